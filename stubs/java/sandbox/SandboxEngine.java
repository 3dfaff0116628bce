package sandbox;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the virtual-app sandbox engine that com.a3733.cwbgamebox.utils.SandboxMagic hands
 * on to (the engine that installs and runs games inside the box; no registry serves it). It keeps
 * the packages installed in the sandbox, per sandbox user, and each one's data: uninstall removes
 * a package, clear data empties its data. No app process runs here, so killApp has nothing to stop.
 */
public class SandboxEngine {

    public static class InstalledApp {
        public final ApplicationInfo info;
        public final int userId;
        public final Map<String, String> data = new HashMap<>();

        InstalledApp(ApplicationInfo info, int userId) {
            this.info = info;
            this.userId = userId;
        }
    }

    private static final SandboxEngine INSTANCE = new SandboxEngine();
    private final List<InstalledApp> apps = new ArrayList<>();

    public static SandboxEngine get() {
        return INSTANCE;
    }

    public synchronized InstalledApp installPackage(ApplicationInfo info, int userId) {
        InstalledApp app = new InstalledApp(info, userId);
        apps.add(app);
        return app;
    }

    public synchronized List<InstalledApp> getInstalledApps() {
        return new ArrayList<>(apps);
    }

    public synchronized void killApp(String packageName, int userId) {
    }

    public synchronized boolean clearPackageData(String packageName, int userId) {
        InstalledApp app = find(packageName, userId);
        if (app == null) {
            return false;
        }
        app.data.clear();
        return true;
    }

    public synchronized boolean uninstallPackage(String packageName, int userId) {
        return apps.remove(find(packageName, userId));
    }

    private InstalledApp find(String packageName, int userId) {
        for (InstalledApp app : apps) {
            if (app.userId == userId && app.info.packageName.equals(packageName)) {
                return app;
            }
        }
        return null;
    }
}
