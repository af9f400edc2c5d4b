/*
 * Empty interface that marks support UI events as ViewStateParcelable values.
 */
package app.support.ui;

import app.coordinator.ViewStateParcelable;

public interface SupportUiEvent extends ViewStateParcelable {
}
