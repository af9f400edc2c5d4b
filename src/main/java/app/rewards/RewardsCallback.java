/*
 * Adapts one RewardsCoordinatorFragment handler to a single-argument function. The index fixed at
 * construction picks which of seven output types the event is cast to and which static dispatch
 * method on the fragment receives it. The dispatch result is returned unchanged. Indices 0 through
 * 5 each have their own case.
 */
package app.rewards;

import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput;
import app.location.LocationStateListener;
import app.map2.MapEffect;
import com.alleria.rewards.impl.details.RewardsDetailsOutput;
import app.rewards2.RewardsEvent;
import app.ui.state.UiStateMarker;
import com.alleria.rewards.impl.blocker.RewardsBlockerOutput;
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment;
import com.alleria.rewards.impl.landing.RewardsLandingOutput;
import com.alleria.rewards.impl.map.RewardsMapOutput;
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput;

public final class RewardsCallback implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final RewardsCoordinatorFragment fragment;

    public RewardsCallback(RewardsCoordinatorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        // For example, new RewardsCallback(fragment, 2) casts every event to RewardsMapOutput and
        // hands it to dispatchLocationState.
        switch (index) {
            case 0:
                RewardsBlockerOutput eventVar = (RewardsBlockerOutput) event;
                return RewardsCoordinatorFragment.dispatchSearchQuery(fragment, eventVar);
            case 1:
                RewardsLandingOutput effectVar = (RewardsLandingOutput) event;
                return RewardsCoordinatorFragment.dispatchMapEffect(fragment, effectVar);
            case 2:
                RewardsMapOutput listenerVar = (RewardsMapOutput) event;
                return RewardsCoordinatorFragment.dispatchLocationState(fragment, listenerVar);
            case 3:
                RewardsEvent rewardsVar = (RewardsEvent) event;
                return RewardsCoordinatorFragment.dispatchRewardsEvent(fragment, rewardsVar);
            case 4:
                RewardsDetailsOutput detailsVar = (RewardsDetailsOutput) event;
                return RewardsCoordinatorFragment.dispatchDetailsOutput(fragment, detailsVar);
            case 5:
                EarnedRewardsOutput lambdaVar = (EarnedRewardsOutput) event;
                return RewardsCoordinatorFragment.dispatchFragmentLambda(fragment, lambdaVar);
            // The default case covers 6 and every other index outside 0 to 5, including negatives.
            // A non-null event of another type throws ClassCastException on the cast before
            // dispatchUiState runs.
            default:
                RewardsHistoryOutput stateVar = (RewardsHistoryOutput) event;
                return RewardsCoordinatorFragment.dispatchUiState(fragment, stateVar);
        }
    }
}
