/*
 * Abstract Parcelable base holding a final name and int code, both set once in the constructor.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelableItem implements Parcelable {
    public final String name;
    public final int code;

    public ParcelableItem(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
