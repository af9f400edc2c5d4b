/*
 * Abstract Parcelable base with no code; subclasses supply describeContents and writeToParcel.
 */
package app.parcel8;

import android.os.Parcelable;

public abstract class ParcelableValue implements Parcelable {
}
