/*
 * Rebuilds DatePickerDateType values from a Parcel, with the variant fixed by the type index given
 * at construction. Index 0 gives All, 1 gives Future, and any other value gives Past. newArray
 * follows the same mapping.
 */
package app.codeinput

import android.os.Parcel
import android.os.Parcelable
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import java.time.LocalDate

class DatePickerDateTypeCreator<T : Any>(private val type: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        0 -> {
            // All carries no date, but one int is still read and discarded so the parcel's read
            // position moves past it.
            DatePickerDateType.All.also { parcel.readInt() }
        }

        // Future and Past each read one serializable LocalDate.
        1 -> DatePickerDateType.Future(parcel.readSerializable() as LocalDate)
        else -> DatePickerDateType.Past(parcel.readSerializable() as LocalDate)
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<DatePickerDateType.All>(size)
        1 -> arrayOfNulls<DatePickerDateType.Future>(size)
        else -> arrayOfNulls<DatePickerDateType.Past>(size)
    } as Array<T?>
}
