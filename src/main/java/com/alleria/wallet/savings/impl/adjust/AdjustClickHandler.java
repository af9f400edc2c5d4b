/*
 * Turns a fixed variant number into one event and passes it to the stored callback each time the
 * click fires. This lets a single Function0 class serve the adjust, input, auto-contributions,
 * edit, goal details, intro, landing, dialog and main screens. The variant is set once in the
 * constructor. Each invoke sends one event, except variant 19, which sends two, and then returns
 * Unit. The auto-contributions renderers in this package remember instances built with variants 4,
 * 5 and 6.
 */
package com.alleria.wallet.savings.impl.adjust;

import com.alleria.wallet.savings.impl.edit.SavingsEditOutput;
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Click callback shared by several screens; the variant selects the event sent to the callback.
 */
public final class AdjustClickHandler implements Function0 {
    /**
     * Selects the case in invoke. Values 0 to 28 have their own cases, and every other value,
     * negatives included, goes to the default.
     */
    public final int variant;
    /**
     * Receives each event. If this callback is null, invoke throws NullPointerException on the
     * first click.
     */
    public final Function1 onEvent;

    public AdjustClickHandler(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    onEvent.invoke(AdjustConfirmClicked.INSTANCE);
                    break;
                }
            case 1:
                {
                    // Variants 1 and 2 send the same SavingsInputOutput close event, so a caller
                    // passing either one gets identical behaviour.
                    onEvent.invoke(SavingsInputOutput.CloseClicked.INSTANCE);
                    break;
                }
            case 2:
                {
                    onEvent.invoke(SavingsInputOutput.CloseClicked.INSTANCE);
                    break;
                }
            case 3:
                {
                    // Variant 3 builds a new turn-off action with fromConfirmDialog false on every
                    // click. That class compares by the flag alone, so all of these instances are
                    // equal to each other.
                    com.alleria.wallet.savings.impl.autocontributions.HandleTurnOffAutoContributionsClick click = new com.alleria.wallet.savings.impl.autocontributions.HandleTurnOffAutoContributionsClick(false);
                    onEvent.invoke(click);
                    break;
                }
            case 4:
                {
                    // Variant 4 is the one the save button in AutoContributionsSummaryRenderer
                    // remembers, so that button emits AutoContributionsDismiss.
                    onEvent.invoke(com.alleria.wallet.savings.impl.autocontributions.AutoContributionsDismiss.INSTANCE);
                    break;
                }
            case 5:
                {
                    // Variants 5 and 6 back the primary and secondary buttons remembered in
                    // AutoContributionsToggleRenderer.
                    onEvent.invoke(com.alleria.wallet.savings.impl.autocontributions.AutoContributionsPrimaryActionClicked.INSTANCE);
                    break;
                }
            case 6:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.autocontributions.AutoContributionsSecondaryActionClicked.INSTANCE);
                    break;
                }
            case 7:
                {
                    onEvent.invoke(SavingsEditOutput.CloseClicked.INSTANCE);
                    break;
                }
            case 8:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.goaldetails.GoalDetailsCloseClicked.INSTANCE);
                    break;
                }
            case 9:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.goaldetails.GoalDetailsMenuClicked.INSTANCE);
                    break;
                }
            case 10:
                {
                    // Variant 10 sends a boxed Integer 0 instead of an event object, so its
                    // callback must accept an Integer.
                    Integer integer = 0;
                    onEvent.invoke(integer);
                    break;
                }
            case 11:
                {
                    onEvent.invoke(SavingsIntroOutput.CloseClicked.INSTANCE);
                    break;
                }
            case 12:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.landing.LandingCloseClicked.INSTANCE);
                    break;
                }
            case 13:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.landing.LandingAddGoalClicked.INSTANCE);
                    break;
                }
            case 14:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.landing.LandingAutoContributionsClicked.INSTANCE);
                    break;
                }
            case 15:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.landing.LandingHistoryClicked.INSTANCE);
                    break;
                }
            case 16:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.landing.LandingHelpClicked.INSTANCE);
                    break;
                }
            case 17:
                {
                    onEvent.invoke(com.alleria.wallet.savings.impl.landing.LandingTransferClicked.INSTANCE);
                    break;
                }
            case 18:
                {
                    // Variants 18, 23 and 24 each create a new DismissRequested per click instead
                    // of sharing one instance.
                    dialogs.DismissRequested event = new dialogs.DismissRequested();
                    onEvent.invoke(event);
                    break;
                }
            case 19:
                {
                    dialogs.DismissRequested event = new dialogs.DismissRequested();
                    Function1 callback = onEvent;
                    // Variant 19 sends the dismiss request first and Dismissed second, both to the
                    // same callback. Swapping the two calls changes the order the receiver sees
                    // them in.
                    callback.invoke(event);
                    callback.invoke(dialogs.Dismissed.INSTANCE);
                    break;
                }
            case 20:
                {
                    onEvent.invoke(dialogs.RetryClicked.INSTANCE);
                    break;
                }
            case 21:
                {
                    onEvent.invoke(dialogs.ConfirmClicked.INSTANCE);
                    break;
                }
            case 22:
                {
                    onEvent.invoke(dialogs.CancelClicked.INSTANCE);
                    break;
                }
            case 23:
                {
                    dialogs.DismissRequested event = new dialogs.DismissRequested();
                    onEvent.invoke(event);
                    break;
                }
            case 24:
                {
                    dialogs.DismissRequested event = new dialogs.DismissRequested();
                    onEvent.invoke(event);
                    break;
                }
            case 25:
                {
                    onEvent.invoke(com.alleria.ewa.core.impl.main.MainCloseClicked.INSTANCE);
                    break;
                }
            case 26:
                {
                    // Variants 26 and 28 both send MainRefreshClicked.
                    onEvent.invoke(com.alleria.ewa.core.impl.main.MainRefreshClicked.INSTANCE);
                    break;
                }
            case 27:
                {
                    onEvent.invoke(com.alleria.ewa.core.impl.main.MainHelpClicked.INSTANCE);
                    break;
                }
            case 28:
                {
                    onEvent.invoke(com.alleria.ewa.core.impl.main.MainRefreshClicked.INSTANCE);
                    break;
                }
            default:
                {
                    // Any variant without its own case, for example 29 or -1, sends
                    // MainContinueClicked.
                    onEvent.invoke(com.alleria.ewa.core.impl.main.MainContinueClicked.INSTANCE);
                    break;
                }
        }
        // Returns Unit for every variant, matching the () -> Unit shape of Function0.
        return Unit.INSTANCE;
    }
}
