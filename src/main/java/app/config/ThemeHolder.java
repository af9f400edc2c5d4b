package app.config;

/**
 * The colour palette of a theme; each colour is a packed Compose Color value.
 */
public interface ThemeHolder {
    /** Whether a palette is the light or the dark one (provided under ModeKey with the palette). */
    enum Mode { LIGHT, DARK }

    Mode LIGHT = Mode.LIGHT;
    Mode DARK = Mode.DARK;

    long getDarkGray();

    long getCharcoal();

    long getSlate();

    long getSteel();

    long getSilver();

    long getMist();

    long getPaper();

    long getWhite();

    long getPureWhite();

    long getIvory();

    long getInk();

    long getPrimaryDefault();

    long getPrimaryLight();

    long getOcean();

    long getSky();

    long getNavy();

    long getTeal();

    long getAccentBlue();

    long getSnow();

    long getForest();
}
