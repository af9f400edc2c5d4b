/*
 * Parcelable creator for three stateless singletons, chosen by kind: 0 gives NoInput, 1 gives
 * NoOutput and any other value gives NoStateHolder.
 */
package app.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.navigation.api.state.NoStateHolder

@Suppress("UNCHECKED_CAST")
internal class NoStateCreator<T>(
    private val kind: Int,
) : Parcelable.Creator<T> {

    /**
     * Each branch reads and discards one int, which advances the parcel's read position, and then
     * returns the shared object instead of building a new one.
     */
    override fun createFromParcel(parcel: Parcel): T =
        when (kind) {
            0 -> {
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
        } as T

    /**
     * The array element type follows the same kind mapping, and the unchecked cast relies on T
     * matching it.
     */
    override fun newArray(size: Int): Array<T?> =
        when (kind) {
            0 -> arrayOfNulls<NoInput>(size)
            1 -> arrayOfNulls<NoOutput>(size)
            else -> arrayOfNulls<NoStateHolder>(size)
        } as Array<T?>
}
