/*
 * Adds no members, so meeting ViewStateParcelable is all an implementer must do.
 */
package app.ui.dispatch2;

import app.coordinator.ViewStateParcelable;

public interface FragmentCallback extends ViewStateParcelable {
}
