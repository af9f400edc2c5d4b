/*
 * Adds no members; subclasses are ScreenInput implementations.
 */
package providers;

import app.coordinator.ScreenInput;

public abstract class AbstractCardNumberProvider implements ScreenInput {}
