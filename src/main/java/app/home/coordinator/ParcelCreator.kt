/*
 * Rebuilds home-coordinator objects from a Parcel, and kind picks the type: 0 gives an input with
 * a location id, 1 a tab-list output, 2 the finish output, and any other value a state holder.
 * Each branch must read values in the same order and types they were written, because a Parcel
 * stores no field names.
 */
package app.home.coordinator

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import com.alleria.home.impl.coordinator.HomeCoordinatorInput
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput.ContinueWithLocationData
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput.FinishHomeActivity
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        0 -> HomeCoordinatorInput(
            locationId = source.readString()
        )
        1 -> {
            // The count is read first and sizes the list, and the loop stops only when the
            // returned index equals it exactly.
            val count = source.readInt()
            val list = ArrayList<BottomNavigationTab>(count)
            var i = 0
            // each step reads one entry into the list and returns the next index
            while (i != count) {
                i = L0_2.f(ContinueWithLocationData::class.java, source, list, i, 1)
            }
            ContinueWithLocationData(list)
        }
        2 -> {
            // The int is read and dropped so the parcel position moves past it, and the shared
            // FinishHomeActivity object is returned.
            source.readInt()
            FinishHomeActivity
        }
        else -> HomeCoordinatorStateHolder(
            source.readString().orEmpty(),
            source.readInt() != 0,
            source.readInt() != 0
        )
    }

    /**
     * Each kind gets an array of its own element type, cast to Array<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<HomeCoordinatorInput>(size)
        1 -> arrayOfNulls<ContinueWithLocationData>(size)
        2 -> arrayOfNulls<FinishHomeActivity>(size)
        else -> arrayOfNulls<HomeCoordinatorStateHolder>(size)
    } as Array<Any?>
}
