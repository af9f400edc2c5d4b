/*
 * Marks one value as both a ViewEffect and an EffectAction, with no members of its own.
 */
package account.updateemail.viewmodel;

import app.coordinator.ViewEffect;

public interface EmailEntryEvent extends ViewEffect, EffectAction {
}
