/*
 * A shared flow collector that accepts every emitted value and does nothing with it.
 */
package app.conversation2;

public final class EmitNoOpCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final EmitNoOpCollector instance = new EmitNoOpCollector();

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
        // The cast throws ClassCastException for any value that is not Unit; null passes.
        kotlin.Unit unit = (kotlin.Unit) value;
        return kotlin.Unit.INSTANCE;
    }
}
