/*
 * Marker interface with no members for view states carried as ViewStateParcelable.
 */
package com.alleria.account.updatephone.impl.contactsupport;

import app.coordinator.ViewStateParcelable;

public interface ContactSupportRequiredState extends ViewStateParcelable {
}
