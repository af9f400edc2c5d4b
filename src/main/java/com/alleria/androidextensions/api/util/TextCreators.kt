package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import app.messaging.TextSource

/*
 * The CREATORs of the text and dialog types. Each reads exactly what the type's writeToParcel
 * writes, in the same order (the merged creators app.contract.SwitchingParcelCreator kinds 25-29
 * and app.messaging.ModelCreator kind 0 read them the same way).
 */

/** A literal text: one non-null string. */
internal object StringValueCreator : Parcelable.Creator<StringOrResValue.StringValue> {
    override fun createFromParcel(source: Parcel) = StringOrResValue.StringValue(source.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<StringOrResValue.StringValue>(size)
}

/** A string resource: its id, the count and each format argument, then the optional quantity. */
internal object ResValueCreator : Parcelable.Creator<StringOrResValue.ResValue> {
    override fun createFromParcel(source: Parcel): StringOrResValue.ResValue {
        val value = source.readInt()
        val size = source.readInt()
        val formatArgs = ArrayList<TextSource>(maxOf(size, 0))
        repeat(size) {
            formatArgs.add(source.readParcelable<TextSource>(StringOrResValue.ResValue::class.java.classLoader)!!)
        }
        // Presence flag: 0 gives null and no further int is read.
        val quantity = if (source.readInt() == 0) null else source.readInt()
        return StringOrResValue.ResValue(value, formatArgs, quantity)
    }

    override fun newArray(size: Int) = arrayOfNulls<StringOrResValue.ResValue>(size)
}

internal object CustomDialogCreator : Parcelable.Creator<DialogContent.Custom> {
    override fun createFromParcel(source: Parcel): DialogContent.Custom {
        val loader = DialogContent.Custom::class.java.classLoader
        return DialogContent.Custom(
            source.readParcelable<TextSource>(loader)!!,
            source.readParcelable<TextSource>(loader)!!,
            source.readParcelable<TextSource>(loader),
            source.readInt() != 0,
            source.readParcelable<TextSource>(loader),
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<DialogContent.Custom>(size)
}

internal object ErrorDialogCreator : Parcelable.Creator<DialogContent.Error> {
    override fun createFromParcel(source: Parcel): DialogContent.Error {
        val loader = DialogContent.Error::class.java.classLoader
        val title = source.readParcelable<TextSource>(loader)
        val message = source.readParcelable<TextSource>(loader)
        // Presence flag, then the value; 0 gives null without reading a second int.
        val responseCode: Int? = if (source.readInt() == 0) null else source.readInt()
        return DialogContent.Error(title, message, responseCode = responseCode)
    }

    override fun newArray(size: Int) = arrayOfNulls<DialogContent.Error>(size)
}

/** Both texts were written directly (no class name first), so both are read as ResValues. */
internal object GenericErrorDialogCreator : Parcelable.Creator<DialogContent.GenericError> {
    override fun createFromParcel(source: Parcel) = DialogContent.GenericError(
        ResValueCreator.createFromParcel(source),
        ResValueCreator.createFromParcel(source),
    )

    override fun newArray(size: Int) = arrayOfNulls<DialogContent.GenericError>(size)
}

internal object NoInternetDialogCreator : Parcelable.Creator<DialogContent.NoInternet> {
    override fun createFromParcel(source: Parcel) = DialogContent.NoInternet(
        ResValueCreator.createFromParcel(source),
        ResValueCreator.createFromParcel(source),
    )

    override fun newArray(size: Int) = arrayOfNulls<DialogContent.NoInternet>(size)
}
