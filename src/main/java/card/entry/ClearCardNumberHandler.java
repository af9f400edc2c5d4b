package card.entry;

import app.coordinator.ViewStateParcelable;

/**
 * Adds no members; implementers are simply ViewStateParcelable subtypes.
 */
public interface ClearCardNumberHandler extends ViewStateParcelable {}
