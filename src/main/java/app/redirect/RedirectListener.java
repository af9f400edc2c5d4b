/*
 * Adds no members to ViewStateParcelable; it only groups implementing types under one type.
 */
package app.redirect;

import app.coordinator.ViewStateParcelable;

public interface RedirectListener extends ViewStateParcelable {

}
