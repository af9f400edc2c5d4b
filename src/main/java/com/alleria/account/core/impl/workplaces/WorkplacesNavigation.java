/*
 * Marker ViewEffect type for workplace navigation; it declares no members.
 */
package com.alleria.account.core.impl.workplaces;

public interface WorkplacesNavigation extends app.coordinator.ViewEffect {
}
