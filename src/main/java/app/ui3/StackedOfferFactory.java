package app.ui3;

import kotlin.jvm.functions.Function0;

/**
 * Optional actions of the screen headers: each method returns the action when its condition holds
 * and null otherwise, so the matching button is only shown when it should be.
 */
public final class StackedOfferFactory {
    private StackedOfferFactory() {
    }

    public static Function0 ifTrue(boolean condition, Function0 action) {
        return condition ? action : null;
    }

    public static Function0 actionIf(boolean condition, Function0 action) {
        return ifTrue(condition, action);
    }

    public static Function0 create(boolean condition, Function0 action) {
        return ifTrue(condition, action);
    }

    public static Function0 wrapAction(boolean condition, Function0 action) {
        return ifTrue(condition, action);
    }
}
