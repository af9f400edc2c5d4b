/*
 * Declares an empty subtype of ViewStateParcelable that adds no members.
 */
package com.alleria.onboarding.weltafen.impl.alreadyactive;

import app.coordinator.ViewStateParcelable;

public interface AccountAlreadyActiveComponent extends ViewStateParcelable {
}
