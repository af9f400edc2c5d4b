/*
 * Adds no members to ViewEffect; it only groups implementing types under one type.
 */
package app.rewards2;

import app.coordinator.ViewEffect;

public interface RewardsListener extends ViewEffect {}
