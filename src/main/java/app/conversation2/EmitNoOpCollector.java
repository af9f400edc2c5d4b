package app.conversation2;

/**
 * Shared collector that accepts each value and returns immediately.
 */
public final class EmitNoOpCollector implements vo.j_2 {
    public static final EmitNoOpCollector instance = new EmitNoOpCollector();

    @Override
    public final Object emit(Object value, Dm.c_2 completion) {
        // Any value of another type fails here with ClassCastException.
        zm.A_2 unit = (zm.A_2) value;
        return zm.A_2.a;
    }
}
