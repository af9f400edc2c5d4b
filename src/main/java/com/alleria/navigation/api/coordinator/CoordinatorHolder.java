/*
 * Wraps a single BaseCoordinatorFragment in an immutable holder; the reference is set once in the
 * constructor and never changes.
 */
package com.alleria.navigation.api.coordinator;

// ── Coordinator holder ───────────────────────────────────────────────────────
public final class CoordinatorHolder {
    public final BaseCoordinatorFragment coordinatorFragment;

    public CoordinatorHolder(BaseCoordinatorFragment coordinatorFragment) {
        super();
        this.coordinatorFragment = coordinatorFragment;
    }
}
