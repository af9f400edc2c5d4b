/*
 * Base for parcelable options drawn with an icon, background, title and description, whose
 * subclasses supply those resource ids and visibility. Optional label, secondary and tertiary
 * string ids come from the constructor, and the resolve methods turn ids into text through a
 * Context.
 */
package app.ui.option

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class LabelledOption(
    private val primaryResId: Int? = null,
    private val secondaryResId: Int? = null,
    private val tertiaryResId: Int? = null
) : Parcelable {
    @DrawableRes
    abstract fun getIconResId(): Int

    abstract fun getBackgroundResId(): Int

    @StringRes
    abstract fun getTitleResId(): Int

    @StringRes
    abstract fun getDescriptionResId(): Int

    @StringRes
    open fun getLabelResId(): Int? = primaryResId

    @StringRes
    open fun getSecondaryResId(): Int? = secondaryResId

    @StringRes
    open fun getTertiaryResId(): Int? = tertiaryResId

    open fun resolveDescription(context: Context): String {
        return context.getString(getDescriptionResId())
    }

    open fun resolveTitle(context: Context): String {
        return context.getString(getTitleResId())
    }

    /**
     * Uses the label id, not getSecondaryResId, and gives null when no label id is set.
     */
    open fun resolveSecondaryText(context: Context): String? {
        return getLabelResId()?.let { context.getString(it) }
    }

    open val isEnabled: Boolean
        get() = true

    abstract val isVisible: Boolean
}
