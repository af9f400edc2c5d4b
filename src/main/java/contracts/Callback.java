/*
 * Adds no members; implementers are simply ViewStateParcelable subtypes.
 */
package contracts;

import app.coordinator.ViewStateParcelable;

public interface Callback extends ViewStateParcelable {}
