/*
 * getSize measures a folder with FileUtils and formats the byte count with the unit Android's
 * Formatter picks. The clear methods empty each folder but keep the folder itself. The download
 * folder's location comes from DownloadManager.
 */
package aq;

import android.content.Context;
import android.text.format.Formatter;

import com.a3733.gamebox.download.DownloadManager;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Sizes (human-readable) and clearing of the app's cache folder and of its download folder.
 */
public class CacheUtil {

    public static String getCacheSize(Context context) {
        return getSize(context, context.getCacheDir());
    }

    public static String getDownloadDirSize(Context context) {
        return getSize(context, DownloadManager.getDownloadDir(context));
    }

    public static void clearCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
    }

    public static void clearDownloadDir(Context context) {
        FileUtils.deleteAllInDir(DownloadManager.getDownloadDir(context));
    }

    private static String getSize(Context context, File dir) {
        // A negative length is shown as zero.
        return Formatter.formatFileSize(context, Math.max(0, FileUtils.getLength(dir)));
    }
}
