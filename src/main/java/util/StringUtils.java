package util;

/** Names of the emulator engines the device checks can recognise, by engine number. */
public final class StringUtils {
    private static final String[] ENGINE_NAMES = {
        "Unknown", "MUMU", "MEMU", "BlueStacks", "Genymotion", "Titan_Engine", "QEMU", "Andy", "NOX",
        "Droid4X", "LDPlayer", "Windroy", "Android_x86", "VirtualBox", "Other",
    };

    private StringUtils() {
    }

    /** The name of engine number {@code engine}; numbers outside the table give "Unknown". */
    public static String engineName(int engine) {
        return engine >= 0 && engine < ENGINE_NAMES.length ? ENGINE_NAMES[engine] : ENGINE_NAMES[0];
    }
}
