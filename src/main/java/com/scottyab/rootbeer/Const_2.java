package com.scottyab.rootbeer;

/**
 * Shim in the served RootBeer's package: hands out the library's package-private constants (the
 * root and dangerous app packages, the paths that must not be writable, the binary paths) for
 * app.rootlists.RootConstants.
 */
public final class Const_2 {
    private Const_2() {
    }

    public static String[] knownRootAppsPackages() {
        return Const.knownRootAppsPackages;
    }

    public static String[] knownDangerousAppsPackages() {
        return Const.knownDangerousAppsPackages;
    }

    public static String[] pathsThatShouldNotBeWritable() {
        return Const.pathsThatShouldNotBeWritable;
    }

    public static String[] getPaths() {
        return Const.getPaths();
    }
}
