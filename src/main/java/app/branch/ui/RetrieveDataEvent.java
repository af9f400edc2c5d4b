/*
 * Singleton ShareEvent with value-style equality: any RetrieveDataEvent equals any other, hashCode
 * is a fixed constant, and toString gives RetrieveData.
 */
package app.branch.ui;

public final class RetrieveDataEvent implements ShareEvent {
    /**
     * Shared instance, built once in the static block.
     */
    public static final RetrieveDataEvent INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        boolean b = this == obj;
        if (!b) {
            if (obj instanceof RetrieveDataEvent) {
                b = true;
            } else {
                b = false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return -1883475506;
    }

    @Override
    public final String toString() {
        return "RetrieveData";
    }

    static {
        INSTANCE = new RetrieveDataEvent();
    }
}
