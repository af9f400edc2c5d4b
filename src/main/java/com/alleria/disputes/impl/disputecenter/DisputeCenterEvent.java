/*
 * Declares no members; any type implementing it is a ViewEffect under this narrower type.
 */
package com.alleria.disputes.impl.disputecenter;

import app.coordinator.ViewEffect;

public interface DisputeCenterEvent extends ViewEffect {
}
