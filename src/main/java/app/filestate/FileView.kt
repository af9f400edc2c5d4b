/*
 * Builds a clickable row showing a file's name, formatted size and tinted icon, and redraws it
 * from state held in a ValueWrapper. Construction inflates the layout before the child views are
 * looked up, then applies an initial update through bind. Later updates also go through bind, and
 * the views change only when the wrapped value differs from the old one.
 */
package app.filestate

import android.content.Context
import android.graphics.PorterDuff
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.clicks.ViewClickAction
import app.common.DefaultCallback
import app.shared.StateTransform
import app.ui.Bindable
import app.util.ThrottledClickListener

class FileView(
    context: Context
) : RelativeLayout(context, null, 0, 0), Bindable<ValueWrapper> {

    init {
        context.theme.applyStyle(2131952647, false)

        // Inflation must come before the icon, nameView and sizeView initializers below. Kotlin
        // runs init blocks and property initializers in declaration order, so findViewById would
        // find nothing any earlier.
        View.inflate(context, 2131558601, this@FileView)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        with(context.resources) {
            val horizontalPadding = getDimensionPixelSize(2131166139)
            val verticalPadding = getDimensionPixelSize(2131166182)

            // Horizontal padding goes on the start and end sides, so it follows the layout
            // direction.
            setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        isClickable = true
        isFocusable = true
    }

    val icon: ImageView = findViewById(2131362706)
    val nameView: TextView = findViewById(2131362707)
    val sizeView: TextView = findViewById(2131362708)

    var state = ValueWrapper(DefaultCallback(12))

    /**
     * This must run after state is initialized, because bind reads state first.
     */
    init {
        bind(StateTransform(28))
    }

    override fun bind(update: (ValueWrapper) -> ValueWrapper) {
        state.let { old ->
            state = update(state)

            // If an update returns a value equal to the old one, nothing is redrawn and no click
            // listener is set.
            if (old.value != state.value) {
                nameView.text = state.value.fileName
                // The size is scaled by 1000²/1024² with integer division before formatting; for
                // example, 2048 becomes 2048000000/1024/1024 = 1953.
                sizeView.text = Formatter.formatFileSize(
                    context,
                    state.value.fileSize
                        .times(1_000L)
                        .times(1_000L)
                        .div(1_024L)
                        .div(1_024L)
                )

                state.value.backgroundDrawable
                    ?.let { setBackgroundResource(it) }

                // Tints whichever background is now set, including one kept from before when
                // backgroundDrawable is null; with no background this does nothing.
                background?.setTint(state.value.backgroundColor)

                nameView.setTextColor(state.value.textColor)
                sizeView.setTextColor(state.value.textColor)


                icon.setColorFilter(state.value.iconColor, PorterDuff.Mode.SRC_IN)

                // A new listener replaces the previous one on every change.
                setOnClickListener(ThrottledClickListener(500L, ViewClickAction(this, 26)))
            }
        }
    }
}
