package app.ui2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes the tagged-field ("safe parcel") layout that {@link ParcelReader} reads: an object header
 * (id, then the object's size, filled in when it is finished), then one field per value, each with
 * a header holding the field id in the low 16 bits and the size in the high 16 bits (or, for sizes
 * of 0xFFFF and more, a 0xFFFF marker followed by the size as a separate int). Absent (null) values
 * are left out, so the reader keeps its default for them.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the header of an object with id [id]; returns the position its data starts at. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        // the size, filled in by finishObjectHeader
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(int id, Parcel parcel) {
        return beginObjectHeader(id, parcel);
    }

    /** Fills in the size of the object whose data starts at [start] (what beginObjectHeader returned). */
    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void endHeader(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    /** The header of field [id] holding [size] bytes; the caller writes the value after it. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeStringField(Parcel parcel, int id, String value) {
        writeString(parcel, id, value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags) {
        writeParcelable(parcel, id, value, flags);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> values) {
        SafeParcelWriter.writeTypedList(parcel, id, values, false);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> values) {
        SafeParcelWriter.writeIntegerList(parcel, id, values, false);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> values) {
        SafeParcelWriter.writeStringList(parcel, id, values, false);
    }

    /** A nullable boolean: left out when null, else a 4-byte int, 1 or 0. */
    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        SafeParcelWriter.writeBooleanObject(parcel, id, value, false);
    }
}
