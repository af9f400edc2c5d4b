package app.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.navigation.api.state.NoStateHolder

/**
 * kind selects the singleton: 0 gives NoInput, 1 gives NoOutput, and any other value gives
 * NoStateHolder.
 */
internal class NoStateCreator(
    private val kind: Int,
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> {
                // The int is read only to advance the parcel. Its value is discarded.
                parcel.readInt()
                NoInput
            }
            1 -> {
                parcel.readInt()
                NoOutput
            }
            else -> {
                parcel.readInt()
                NoStateHolder
            }
        }

    override fun newArray(size: Int): Array<out Any?> =
        when (kind) {
            0 -> arrayOfNulls<NoInput>(size)
            1 -> arrayOfNulls<NoOutput>(size)
            else -> arrayOfNulls<NoStateHolder>(size)
        }
}
