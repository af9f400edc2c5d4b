/*
 * Marker for savings view effects; NavigateToInput, PopUpToLanding and ShowToast implement it.
 */
package savings.coordinator;

import app.coordinator.ViewEffect;

public interface ActionState2 extends ViewEffect
{
}
