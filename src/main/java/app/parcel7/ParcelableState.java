/*
 * Marker interface that adds no members to Android's Parcelable.
 */
package app.parcel7;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
