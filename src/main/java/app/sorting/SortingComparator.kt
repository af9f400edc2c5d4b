/*
 * Orders values by one of several rules chosen by kind. The target supplies the reference each
 * rule needs: a map point, a ratio, a toggle group, a key function, a tracking key or an inner
 * comparator. Every compare call casts both arguments and the target to the types its branch
 * expects, so a kind paired with the wrong target throws ClassCastException during the sort. Kinds
 * 2 and above fall back to a second field whenever the first comparison returns zero.
 */
package app.sorting

import android.util.Rational
import app.sortable.SortableItem
import app.sortentry.SortableEntry
import app.sortkeys.SortKeys
import app.tracking.TrackingSortKey
import com.google.maps.android.SphericalUtil
import com.alleria.account.core.impl.main.EmployerVO
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class SortingComparator(
    private val target: Any?,
    private val kind: Int
) : java.util.Comparator<Any?> {
    /**
     * Wraps a plain comparator as kind 6, so entries it reports as equal are then ordered by their
     * sort keys.
     */
    constructor(c: Comparator<Any?>) : this(c, 6)

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            val aa = a as InStoreOffer
            // Kind 0 measures the great-circle distance in metres from each offer to the target
            // point, so nearer offers sort first.
            val d1 = SphericalUtil.computeDistanceBetween(LatLng(aa.latitude, aa.longitude), target as LatLng)
            val bb = b as InStoreOffer
            compareValues(d1, SphericalUtil.computeDistanceBetween(LatLng(bb.latitude, bb.longitude), target))
        }
        1 -> {
            val aa = a as Rational
            val bb = b as Rational
            val tt = target as Rational
            // How close each ratio is to the target ratio (1 means equal); closer ones sort first
            val ratioA = if (aa.toFloat() > tt.toFloat()) {
                tt.toFloat() / aa.toFloat()
            } else {
                aa.toFloat() / tt.toFloat()
            }
            val ratioB = if (bb.toFloat() > tt.toFloat()) {
                tt.toFloat() / bb.toFloat()
            } else {
                bb.toFloat() / tt.toFloat()
            }
            // Each ratio is at most 1, so comparing B to A puts the higher one first. With target
            // 4/3, the ratio 3/2 scores 0.89 and 16/9 scores 0.75, so 3/2 sorts ahead.
            ratioB.compareTo(ratioA)
        }
        2 -> {
            val aa = a as MaterialButton
            val bb = b as MaterialButton
            // False sorts before true, so unchecked buttons come first, then unpressed ones. Any
            // remaining tie follows the buttons' positions inside the toggle group.
            val tt = target as MaterialButtonToggleGroup
            (aa.isChecked.compareTo(bb.isChecked)).takeIf { it != 0 }
                ?: (aa.isPressed.compareTo(bb.isPressed)).takeIf { it != 0 }
                ?: tt.indexOfChild(aa).compareTo(tt.indexOfChild(bb))
        }
        3 -> {
            val aa = a as SortableItem
            val bb = b as SortableItem
            val f = target as (SortableItem) -> Any
            // Keys are compared as text, so numeric keys order by their digits: 10 sorts before 9.
            compareValues(f(aa).toString(), f(bb).toString())
        }
        4 -> {
            val aa = a as EmployerVO
            val bb = b as EmployerVO
            val tt = target as TrackingSortKey
            tt.compare(aa, bb).takeIf { it != 0 }
                ?: compareValues(aa.location.name, bb.location.name)
        }
        5 -> {
            val aa = a as EmployerVO
            val bb = b as EmployerVO
            val tt = target as TrackingSortKey
            tt.compare(aa, bb).takeIf { it != 0 }
                ?: compareValues(aa.location.name, bb.location.name)
        }
        6 -> {
            val aa = a as SortableEntry<*>
            val bb = b as SortableEntry<*>
            val c = target as Comparator<Any?>
            c.compare(aa, bb).takeIf { it != 0 }
                ?: SortKeys.COMPARATOR.compare(aa.sortKeys, bb.sortKeys)
        }
        else -> {
            val aa = a as SortableEntry<*>
            val bb = b as SortableEntry<*>
            val c = target as SortingComparator
            c.compare(aa, bb).takeIf { it != 0 }
                ?: compareValues(aa.order, bb.order)
        }
    }
}
