/*
 * Groups the coordinator's effects, such as ShowToast and PopUpToLanding, under ViewEffect.
 */
package app.valsavex.navigation;

import app.coordinator.ViewEffect;

public interface CoordinatorEffect extends ViewEffect {
}
