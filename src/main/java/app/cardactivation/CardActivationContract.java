/*
 * Marker type that places card activation effects under ViewEffect without adding any members.
 */
package app.cardactivation;

import app.coordinator.ViewEffect;

public interface CardActivationContract extends ViewEffect {

}
