/*
 * Value type with no fields whose toString, hashCode and equals ignore instance state, so every
 * instance prints the same four resource ids and has the same hash.
 */
package app.config;


// Data class describing the font resource ids of the four font weights.
public final class FontResources {

    @Override
    public String toString() {
        return "FontResources(lightFontRes=2131296268, regularFontRes=2131296270, mediumFontRes=2131296269, boldFontRes=2131296267)";
    }

    @Override
    public int hashCode() {
        // Combines the four ids in the order toString lists them, multiplying by 31 between steps;
        // the result is the same constant for every instance.
        int x = Integer.hashCode(2131296268) * 31;
        int result = (x + Integer.hashCode(2131296270)) * 31;
        int result2 = (result + Integer.hashCode(2131296269)) * 31;
        return Integer.hashCode(2131296267) + result2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontResources)) {
            return false;
        }
        // With no fields to compare, any FontResources equals any other.
        return true;
    }
}
