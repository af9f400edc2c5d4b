package app.coordinator;

import android.os.Parcelable;

/**
 * The input a screen (fragment, bottom sheet or coordinator activity) is started with. It travels
 * in the arguments/intent under "input_key" and is read back from the SavedStateHandle, so it must
 * be Parcelable.
 */
public interface ScreenInput extends Parcelable {
}
