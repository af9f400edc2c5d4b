/*
 * Adds no members to Parcelable and marks parcelable view states.
 */
package app.coordinator;

import android.os.Parcelable;

public interface ViewStateParcelable extends Parcelable {
}
