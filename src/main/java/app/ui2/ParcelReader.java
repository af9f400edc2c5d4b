/*
 * Static pass-throughs to SafeParcelReader, with the parcel moved behind the header for field
 * reads. A reader uses them in the usual safe-parcel order. It calls validateObjectHeader to get
 * the object's end position, then readHeader once per field, followed by a typed read or a skip
 * for that field. It finishes with ensureAtEnd and the end position. Several names are aliases
 * that forward to one another and behave identically.
 */
package app.ui2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the tagged-field ("safe parcel") layout of Play services objects, in the argument order
 * the parcel creators use: a field reader takes the field header first and the parcel second; a
 * creator-based reader takes the parcel, the header and the creator. Everything hands on to
 * {@link SafeParcelReader}.
 */
public final class ParcelReader {
    /**
     * No instances; every member is static.
     */
    private ParcelReader() {
    }

    /** Reads the object header and returns the parcel position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readHeader(Parcel parcel) {
        // Reads one field header at the current position and moves past it; that int is what the
        // typed readers, readFieldSize and skipUnknownField decode to learn the field's size.
        return SafeParcelReader.readHeader(parcel);
    }

    /** Throws when the parcel is not exactly at [end], the end of the object. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * checkEnd, finish and finishHeader are other names for ensureAtEnd and run the same check.
     */
    public static void checkEnd(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }

    public static void finish(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }

    public static void finishHeader(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        // Moves the position past a field whose id the reader does not handle, using the size in
        // its header, so the next readHeader starts at the following field.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(int header, Parcel parcel) {
        skipUnknownField(header, parcel);
    }

    /** The size of the field that [header] starts. */
    public static int readFieldSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Throws when a fixed-size field is not [expected] bytes long. */
    public static void enforceFieldSize(Parcel parcel, int size, int expected) {
        // Worked case: a size of 8 where 4 is expected throws ParseException with the message
        // "Expected size 4 got 8 (0x8)". An equal size returns without touching the parcel.
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException(
                    "Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    /**
     * Each typed read consumes the field its header describes, leaving the position at the next
     * field's header.
     */
    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static int readIntField(int header, Parcel parcel) {
        return readInt(header, parcel);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static long readLongField(int header, Parcel parcel) {
        return readLong(header, parcel);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static boolean readBooleanField(int header, Parcel parcel) {
        return readBoolean(header, parcel);
    }

    public static float readFloatField(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    /**
     * readString and readStringField are aliases of createString.
     */
    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String readString(int header, Parcel parcel) {
        return createString(header, parcel);
    }

    public static String readStringField(int header, Parcel parcel) {
        return createString(header, parcel);
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static int[] createIntArray(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static byte[] readByteArrayField(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Bundle readBundleField(int header, Parcel parcel) {
        return createBundle(header, parcel);
    }

    public static IBinder readIBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    /**
     * Creator-based readers take the parcel first, then the header and the creator that builds
     * each element.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /**
     * readTypedList and readTypedListField both forward to createTypedList.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedListField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }
}
