/*
 * Marker ViewStateParcelable type for this screen's state; declares no members.
 */
package com.alleria.account.velvinex.impl.controls;

import app.coordinator.ViewStateParcelable;

public interface VelviNexState extends ViewStateParcelable {
}
