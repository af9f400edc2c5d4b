/*
 * Empty interface that marks support events as ViewEffect values.
 */
package app.support.contact;

import app.coordinator.ViewEffect;

public interface SupportEvent extends ViewEffect {
}
