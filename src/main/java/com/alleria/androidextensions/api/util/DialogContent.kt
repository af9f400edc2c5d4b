package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import app.messaging.TextSource
import com.alleria.androidextensions.R

/**
 * What an error or info dialog shows: a title, a message and, for custom dialogs, a second message
 * and a button text.
 */
sealed class DialogContent(
    open val message2: TextSource? = null,
    open val isMessage2Bold: Boolean = false,
    open val buttonText: TextSource? = null
) : Parcelable {
    abstract val title: TextSource?
    abstract val message: TextSource?

    /** Identifies the dialog, so that the same dialog is not shown twice. */
    abstract fun identifier(): String

    /** The literal error text, where the dialog carries one. */
    open fun errorMessage(): String? = null

    open fun resolvedMessage2(): TextSource? = null

    open fun resolvedIsMessage2Bold(): Boolean = false

    open fun resolvedButtonText(): TextSource? = null

    data class Custom(
        override val title: TextSource,
        override val message: TextSource,
        override val message2: TextSource? = null,
        override val isMessage2Bold: Boolean = false,
        override val buttonText: TextSource? = null
    ) : DialogContent(message2, isMessage2Bold, buttonText) {
        override fun identifier() = Custom::class.java.simpleName

        /**
         * Field order here must match what CREATOR reads back; reordering or adding a field breaks
         * unparceling.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(message, flags)
            // writeParcelable accepts null, so the optional message2 and buttonText need no separate
            // presence flag.
            parcel.writeParcelable(message2, flags)
            // The flag travels as an int: 1 for true, 0 for false.
            parcel.writeInt(if (isMessage2Bold) 1 else 0)
            parcel.writeParcelable(buttonText, flags)
        }

        override fun describeContents() = 0

        override fun resolvedMessage2(): TextSource? = message2

        override fun resolvedIsMessage2Bold(): Boolean = isMessage2Bold

        override fun resolvedButtonText(): TextSource? = buttonText

        override fun toString() =
            "Custom(title=$title, message=$message, message2=$message2, isMessage2Bold=$isMessage2Bold, buttonText=$buttonText)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> = CustomDialogCreator
        }
    }

    data class Error(
        override val title: TextSource? = null,
        override val message: TextSource? = null,
        val responseCode: Int? = null
    ) : DialogContent() {
        /** An error known only by its response code, named errorCode at the call site. */
        constructor(title: TextSource? = null, message: TextSource? = null, errorCode: Int) :
            this(title, message, responseCode = errorCode)

        /** An error known only by its response code, named code at the call site. */
        constructor(code: Int, title: TextSource? = null, message: TextSource? = null) :
            this(title, message, responseCode = code)

        /**
         * A literal-string message doubles as the identifier, so errors with different texts stay
         * distinct; resource-id or missing messages all share the class name.
         */
        override fun identifier() = (message as? StringOrResValue.StringValue)?.value ?: Error::class.java.simpleName

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(message, flags)
            // presence flag, then the value when present
            if (responseCode == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(responseCode)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only a literal-string message yields text; a resource-id message or null gives null.
         */
        override fun errorMessage(): String? = (message as? StringOrResValue.StringValue)?.value

        override fun toString() = "Error(title=$title, message=$message, responseCode=$responseCode)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorDialogCreator
        }
    }

    data class GenericError(
        override val title: StringOrResValue.ResValue = StringOrResValue.ResValue(R.string.something_went_wrong),
        override val message: StringOrResValue.ResValue = StringOrResValue.ResValue(R.string.generic_error_message),
    ) : DialogContent() {
        override fun identifier() = GenericError::class.java.simpleName

        /**
         * Fields are written directly, without the class marker writeParcelable adds, so both must be
         * read back as StringOrResValue.ResValue, title first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            title.writeToParcel(parcel, flags)
            message.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        override fun toString() = "GenericError(title=$title, message=$message)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GenericError> = GenericErrorDialogCreator
        }
    }

    data class NoInternet(
        override val title: StringOrResValue.ResValue = StringOrResValue.ResValue(R.string.no_internet_title),
        override val message: StringOrResValue.ResValue = StringOrResValue.ResValue(R.string.no_internet_message),
    ) : DialogContent() {

        override fun identifier() = NoInternet::class.java.simpleName

        /**
         * Same direct write as the generic error: no class marker, so both fields are read back as
         * StringOrResValue.ResValue, title first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            title.writeToParcel(parcel, flags)
            message.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        override fun toString() = "NoInternet(title=$title, message=$message)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoInternet> = NoInternetDialogCreator
        }
    }
}
