package app.terms;

import app.coordinator.ViewStateParcelable;

/**
 * Marker for terms effects, which must stay parcelable as view state.
 */
public interface TermsEffect extends ViewStateParcelable {
}
