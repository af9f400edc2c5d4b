/*
 * Wraps a no-argument callback as a Function0 whose return value depends on kind. invoke runs the
 * wrapped action, except when kind is 7 and the action is null. It returns Boolean true for kinds
 * 7 and 8 and Unit for every other kind.
 */
package app.ui.compose3;

import com.braze.support.BrazeLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Action runner. Wrapper for callback lambdas.
 */
public final class ActionRunner implements Function0 {
    /**
     * Chooses the branch in invoke; it is fixed at construction.
     */
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind; this.action = action;
    }

    /** Invokes the wrapped action. */
    @Override
    public final Object invoke() {
        // Only kinds 7 and 8 behave differently. Every other kind, including unknown ones,
        // invokes the action and returns Unit.
        switch (kind) {
            // For every kind except 7, a null action makes this call throw NullPointerException.
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                if (this.action != null) this.action.invoke();
                // The literal true is autoboxed to Boolean.TRUE, so callers get a Boolean rather
                // than Unit for this kind.
                return true;
            case 8:
                this.action.invoke();
                return true;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
