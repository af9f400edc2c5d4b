/*
 * Marker ViewEffect type for this screen's navigation; declares no members.
 */
package com.alleria.account.velvinex.impl.controls;

import app.coordinator.ViewEffect;

public interface VelviNexNavigation extends ViewEffect {
}
