/*
 * Adds no members; implementers are simply ViewStateParcelable subtypes.
 */
package providers;

import app.coordinator.ViewStateParcelable;

public interface CardNumberProvider extends ViewStateParcelable {}
