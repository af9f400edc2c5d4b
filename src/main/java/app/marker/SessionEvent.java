/*
 * Adds no members to ViewStateParcelable; it only groups implementing types under one type.
 */
package app.marker;

import app.coordinator.ViewStateParcelable;

public interface SessionEvent extends ViewStateParcelable {

}
