/*
 * Turns a parameterless click handler into one that emits a fixed event. Each invoke passes a
 * single singleton event to the stored Function1 and returns Unit. The int given at construction
 * picks the event, so one class can serve buttons on the card controls, direct deposit, landing,
 * PIN entry, transfer confirmation and savings adjust screens. Several event classes share simple
 * names such as BackClicked and CloseClicked but live in different packages, so the package path,
 * not the name, decides which screen's handler recognises the event.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionCardRouter implements Function0 {
    // Selects which event is sent to the callback.
    public final int mode;

    /**
     * Called exactly once per invoke with the chosen event; whatever it returns is ignored.
     */
    public final Function1 callback;

    /**
     * The count argument is stored as mode without a range check, so an out-of-range value still
     * yields an event through default rather than an exception.
     */
    public ActionCardRouter(Function1 callback, int count) {
        this.mode = count;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Modes 0 and 1 both send DismissClicked from this class's own package.
            case 0: {
                callback.invoke(DismissClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(DismissClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                // Modes 2 to 7 send card-controls events, written with full package paths because
                // other packages declare classes with the same names.
                callback.invoke(com.alleria.wallet.card.impl.cardcontrols.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                callback.invoke(com.alleria.wallet.card.impl.cardcontrols.ActivateCardClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                callback.invoke(com.alleria.wallet.card.impl.cardcontrols.LockCardClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                callback.invoke(com.alleria.wallet.card.impl.cardcontrols.ChangePinClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                callback.invoke(com.alleria.wallet.card.impl.cardcontrols.ReplaceCardClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                callback.invoke(com.alleria.wallet.card.impl.cardcontrols.DoneClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                // Modes 8 and 9 belong to direct-deposit email entry, and 10 to 14 to employer
                // selection, where 11 and 14 send the same CloseClicked.
                callback.invoke(com.alleria.wallet.directdeposit.impl.emailentry.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                callback.invoke(com.alleria.wallet.directdeposit.impl.emailentry.SubmitClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                callback.invoke(com.alleria.wallet.directdeposit.impl.employerselection.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                callback.invoke(com.alleria.wallet.directdeposit.impl.employerselection.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                callback.invoke(com.alleria.wallet.directdeposit.impl.employerselection.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                callback.invoke(com.alleria.wallet.directdeposit.impl.employerselection.SkipClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                callback.invoke(com.alleria.wallet.directdeposit.impl.employerselection.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                // Modes 15 to 21 target the valsavex landing screen; 20 and 21 both send its
                // CloseClicked.
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.TransferClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.AddCardClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.LearnMoreClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.HelpClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                callback.invoke(com.alleria.wallet.valsavex.impl.landing.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                // Modes 22 and 23 both send the PIN-entry CloseClicked, and 24 sends its
                // SubmitClicked.
                callback.invoke(com.alleria.wallet.valsavex.impl.pinentry.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                callback.invoke(com.alleria.wallet.valsavex.impl.pinentry.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                callback.invoke(com.alleria.wallet.valsavex.impl.pinentry.SubmitClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                // Modes 25 to 27 send transfer-confirmation events.
                callback.invoke(com.alleria.wallet.valsavex.impl.transfer.confirmation.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                callback.invoke(com.alleria.wallet.valsavex.impl.transfer.confirmation.DoneClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                callback.invoke(com.alleria.wallet.valsavex.impl.transfer.confirmation.CancelClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                // Mode 28 is the last explicit case.
                callback.invoke(com.alleria.wallet.savings.impl.adjust.SaveClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // For example, mode 29 or -1 both reach this branch and send savings-adjust
            // BackClicked.
            default: {
                callback.invoke(com.alleria.wallet.savings.impl.adjust.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
