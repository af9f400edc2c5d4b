/*
 * Packs an action type and step data into a no-argument Kotlin function so the call can run later.
 * invoke() hands both values to one of two static BrazeActionParser methods, picked by kind, and
 * returns that method's result unchanged.
 */
package app.braze;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.BrazeActionParser.ActionType;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class BrazeActionInvoker implements Function0 {

    // Selects which parser message invoke() builds.
    public final int kind;

    /**
     * All three fields are final and set only here, so the chosen branch and its arguments are
     * fixed for the life of the object.
     */
    public BrazeActionInvoker(final ActionType actionType, final StepData stepData, final int kind) {
        this.kind = kind;
        this.actionType = actionType;
        this.stepData = stepData;
    }

    public final ActionType actionType;

    public final StepData stepData;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeActionParser.c(actionType, stepData);
            }
            // Any kind other than 0 takes this branch, including negatives.
            default: {
                return BrazeActionParser.b(actionType, stepData);
            }
        }
    }
}
