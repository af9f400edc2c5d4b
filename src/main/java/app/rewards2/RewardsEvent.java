/*
 * Adds no members to ViewStateParcelable; it only groups implementing types under one type.
 */
package app.rewards2;

import app.coordinator.ViewStateParcelable;

public interface RewardsEvent extends ViewStateParcelable {

}
