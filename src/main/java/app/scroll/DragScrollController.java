/*
 * performScroll runs a CardOrderState block, built from the delta, this controller and the scroll
 * scope, under the mutatePriority context.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import Z.DefaultUiState;

public final class DragScrollController implements OnboardingViewModel {
    public DefaultUiState isScrollingState;
    public final SlotTable mutatePriority = androidx.compose.foundation.gestures.a_2.b;

    public DragScrollController(DefaultUiState defaultUiState) {
        this.isScrollingState = defaultUiState;
    }

    @Override
    public Object performScroll(ScrollScope scrollScope, float delta, Continuation continuation) {
        // withContext suspends the caller until the block completes and then returns the block's
        // result.
        return BuildersKt.withContext(this.mutatePriority, new CardOrderState(delta, this, scrollScope, null), continuation);
    }
}
