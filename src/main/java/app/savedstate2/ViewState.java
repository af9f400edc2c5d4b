/*
 * Parcelable base that holds a parent superState, with the shared EMPTY instance and null mapped
 * onto each other where values enter.
 */
package app.savedstate2;

import Uh.d_2;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate2.a_2;

public abstract class ViewState implements Parcelable {
    public static final a_2 EMPTY = new a_2();
    public static final Parcelable.Creator<ViewState> CREATOR = new d_2(12);
    public final Parcelable superState;

    public ViewState() {
        this.superState = null;
    }

    public ViewState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY stores null, and passing null throws, so a caller with no parent uses the
        // no-arg constructor or EMPTY.
        this.superState = parcelable == EMPTY ? null : parcelable;
    }

    public ViewState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // A null read from the parcel becomes EMPTY, so an object restored from a parcel never has
        // a null superState.
        this.superState = parcelable == null ? EMPTY : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
