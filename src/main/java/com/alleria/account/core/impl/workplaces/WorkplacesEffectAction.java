/*
 * Zero-argument callback that turns Compose state into an event for onResult; which event it
 * builds depends on the constructor used, since each constructor fixes variant.
 */
package com.alleria.account.core.impl.workplaces;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.alleria.models.api.location.Location;
import com.alleria.wallet.savings.impl.goaldetails.HandleSetGoalClick;
import java.time.LocalDate;

public final class WorkplacesEffectAction implements Function0 {
    public final int variant;
    public final MutableState state;
    public final Function1 onResult;
    public final MutableState locationState;

    public WorkplacesEffectAction(MutableState state, Function1 onResult, MutableState locationState) {
        // The (state, onResult, locationState) order selects variant 1; here state must hold an
        // Integer or null and locationState a LocalDate, or the casts in invoke throw.
        this.variant = 1;
        this.state = state;
        this.onResult = onResult;
        this.locationState = locationState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 reports the location to delete; any other variant reports a goal amount and date.
        switch (this.variant) {
            case 0: {
                // The visibility flag is set to false before the callback runs, so the callback
                // already sees it cleared.
                Boolean hidden = Boolean.FALSE;
                this.state.setValue(hidden);
                this.onResult.invoke(new HandleDeleteWorkplace((Location) this.locationState.getValue()));
                return Unit.INSTANCE;
            }
            default: {
                Number value = (Integer) this.state.getValue();
                // A null amount sends nothing; example: state 250 with a date in locationState
                // produces HandleSetGoalClick(250, date).
                if (value != null) {
                    int intValue = value.intValue();
                    this.onResult.invoke(new HandleSetGoalClick(intValue, (LocalDate) this.locationState.getValue()));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public WorkplacesEffectAction(Function1 onResult, MutableState state, MutableState locationState) {
        // The (onResult, state, locationState) order selects variant 0, the delete path.
        this.variant = 0;
        this.onResult = onResult;
        this.state = state;
        this.locationState = locationState;
    }
}
