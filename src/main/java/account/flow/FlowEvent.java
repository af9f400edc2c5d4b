/*
 * Marker type that groups flow events under the ViewEffect contract and declares no members.
 */
package account.flow;

import app.coordinator.ViewEffect;

public interface FlowEvent extends ViewEffect {
}
