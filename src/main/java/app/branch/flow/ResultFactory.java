/*
 * A ValueProvider whose behaviour depends on which constructor built it. The Function1 form stores
 * a ComputedValueHolder and exposes it as the context. The Function0 form keeps EmptyMarker as its
 * state and leaves the context to the superclass. createResult wraps a value as a required
 * ProvidedValue and flags null values.
 */
package app.branch.flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultFactory extends ValueProvider {
    public final Object state;
    // 0: state is a computed holder, 1: state is the fallback passed to results
    public final int type;

    public ResultFactory(Function0 initializer) {
        super(initializer);
        this.type = 1;
        this.state = EmptyMarker.INSTANCE;
    }

    public ResultFactory(Function1 compute) {
        super(ActionState2.INITIAL);
        this.type = 0;
        this.state = new ComputedValueHolder(compute);
    }

    @Override
    public final ProvidedValue createResult(Object value) {
        ProvidedValue result;
        switch (this.type) {
            case 0:
                // In the Function1 form no fallback is attached to the result.
                result = new ProvidedValue(this, value, value == null, null, true);
                return result;
            default:
                // In the Function0 form state is EmptyMarker.INSTANCE, so this cast works only if
                // EmptyMarker is a ValueFallback.
                result = new ProvidedValue(this, value, value == null, (ValueFallback) this.state, true);
                return result;
        }
    }

    @Override
    public ValueHolder getContext() {
        switch (this.type) {
            case 0:
                return (ComputedValueHolder) this.state;
            default:
                return super.getContext();
        }
    }
}
