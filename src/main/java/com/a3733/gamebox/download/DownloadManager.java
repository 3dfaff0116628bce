/*
 * Keeps one process-wide instance with a listener list. getCount counts the entries directly under
 * filesDir/download of the application context, and gives 0 when the folder is missing or cannot
 * be read. Changes are not detected by themselves: listeners run only when notifyChanged is
 * called, which setAllPaused does.
 */
package com.a3733.gamebox.download;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's downloads: the files in its download folder. Listeners hear when they may have
 * changed.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<Runnable> listeners = new ArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public static File getDownloadDir(Context context) {
        // The application context gives the same path whichever Activity asks.
        return new File(context.getApplicationContext().getFilesDir(), "download");
    }

    public int getCount(Context context) {
        String[] names = getDownloadDir(context).list();
        // File.list returns null when the path is not a directory or cannot be read, so a missing
        // folder counts as 0.
        return names == null ? 0 : names.length;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Pauses (or resumes) every download. No download runs in this part of the app, so the
     * listeners only hear that the downloads may have changed.
     */
    public void setAllPaused(boolean paused) {
        notifyChanged();
    }

    public void notifyChanged() {
        // Iterates over a copy, so a listener that removes itself or another during run does not
        // cause a ConcurrentModificationException.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
