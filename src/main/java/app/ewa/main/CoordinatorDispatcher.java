/*
 * Lets one Function1 type serve eight different output callbacks of the coordinator fragment. The
 * int chosen at construction decides which static fragment handler receives each value passed to
 * invoke. The value is cast to that handler's input type, so a kind paired with the wrong kind of
 * argument fails with ClassCastException. Whatever the handler returns is passed back unchanged.
 */
package app.ewa.main;

import app.events3.EventMarker;
import app.navigation.fragments.DestinationState;
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput;
import app.ewa.ui.ScreenStep;
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment;
import com.alleria.ewa.core.impl.main.EwaMainOutput;
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput;
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput;
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput;

public final class CoordinatorDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction. Values 0 to 6 select specific handlers, and every other value,
     * including negatives and anything from 7 up, selects the qualifications handler.
     */
    public final int kind;
    public final EwaCoordinatorFragment fragment;

    public CoordinatorDispatcher(EwaCoordinatorFragment ewaCoordinatorFragment, int i) {
        this.kind = i;
        this.fragment = ewaCoordinatorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The switch runs on each call, but kind never changes, so each instance always reaches
        // the same handler.
        switch (this.kind) {
            case 0:
                return EwaCoordinatorFragment.handleDestinationState(this.fragment, (DestinationState) obj);
            case 1:
                return EwaCoordinatorFragment.handleMainViewState(this.fragment, (EwaMainOutput) obj);
            case 2:
                return EwaCoordinatorFragment.handleAgreement(this.fragment, (EwaOrderCardOutput) obj);
            case 3:
                return EwaCoordinatorFragment.handleAddDirectDepositOutput(this.fragment, (EwaAddDirectDepositOutput) obj);
            case 4:
                return EwaCoordinatorFragment.handleScreenStep(this.fragment, (com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput) obj);
            case 5:
                return EwaCoordinatorFragment.handleTransactionDetailsOutput(this.fragment, (EwaTransactionDetailsOutput) obj);
            case 6:
                return EwaCoordinatorFragment.handleEventMarker(this.fragment, (EventMarker) obj);
            // Example: a kind of 7 and a kind of 12 both land here, and obj is cast to
            // QualificationsOutput.
            default:
                return EwaCoordinatorFragment.handleQualificationsOutput(this.fragment, (QualificationsOutput) obj);
        }
    }
}
