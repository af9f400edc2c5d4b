/*
 * Abstract base for view models whose state implements ViewStateParcelable.
 */
package app.banner;

import app.coordinator.ViewStateParcelable;

public abstract class BaseViewModel implements ViewStateParcelable {}
