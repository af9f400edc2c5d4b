/*
 * Defers a call on one StepData value behind a no-argument Kotlin function. invoke() switches on
 * kind and returns the result of one of six static methods, spread over BrazeActionParser, the two
 * subscription step classes and StepData itself. The step data is passed unchanged and nothing is
 * cached, so each invoke() repeats the call.
 */
package app.braze;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class BrazeStepInvoker implements Function0 {

    // Selects which step message invoke() builds.
    public final int kind;

    /**
     * Kind comes first and step data second here, unlike BrazeActionInvoker, which takes kind
     * last.
     */
    public BrazeStepInvoker(final int kind, final StepData stepData) {
        this.kind = kind;
        this.stepData = stepData;
    }

    public final StepData stepData;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeActionParser.a(stepData);
            }
            case 1: {
                return SetEmailSubscriptionStep.b(stepData);
            }
            case 2: {
                return SetPushNotificationSubscriptionStep.a(stepData);
            }
            case 3: {
                return StepData.c(stepData);
            }
            case 4: {
                return StepData.a(stepData);
            }
            // Reached for kind 5 and for any value outside 0 to 4.
            default: {
                return StepData.d(stepData);
            }
        }
    }
}
