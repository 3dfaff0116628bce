/*
 * Static pass-throughs to the SandboxEngine singleton; each call fetches it again with get() and
 * returns its result unchanged. The two boolean methods pass on the engine's own success flag. The
 * package name and the sandbox user id choose which installed copy is acted on.
 */
package com.a3733.cwbgamebox.utils;

import java.util.List;

import sandbox.SandboxEngine;

/**
 * The box's door to the sandbox engine: the apps installed in it, and stopping, clearing and
 * uninstalling one of them for a sandbox user.
 */
public class SandboxMagic {

    public static List<SandboxEngine.InstalledApp> getInstalledPackages() {
        return SandboxEngine.get().getInstalledApps();
    }

    public static void stopApp(String packageName, int vUserId) {
        SandboxEngine.get().killApp(packageName, vUserId);
    }

    public static boolean ClearData(String packageName, int vUserId) {
        return SandboxEngine.get().clearPackageData(packageName, vUserId);
    }

    public static boolean UninstallApp(String packageName, int vUserId) {
        return SandboxEngine.get().uninstallPackage(packageName, vUserId);
    }
}
