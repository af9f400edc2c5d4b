/*
 * Adds no members; implementers are simply ViewEffect subtypes.
 */
package card.entry;

import app.coordinator.ViewEffect;

public interface ClearCardNumberEvent extends ViewEffect {}
