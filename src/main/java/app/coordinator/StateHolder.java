package app.coordinator;

import android.os.Parcelable;

/**
 * A screen's saved state. BaseViewModel keeps it in the SavedStateHandle under "state_holder_key",
 * so it must be Parcelable.
 */
public interface StateHolder extends Parcelable {
}
