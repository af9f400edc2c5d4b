package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.icons.Icons

/**
 * The screens' top bars, as the merged lambdas call them in compiled form (parameters, then the
 * composer, the changed flags and the defaults mask).
 */
object TopBars {
    /**
     * A bar with one leading [icon] button ([onClick]) and an optional [title]. Parameters 4 and 5
     * are never given by a caller.
     */
    fun IconTopBar(
        icon: Icons, modifier: Modifier?, title: String?, onClick: Function0<*>?, p4: Any?, p5: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val barModifier = argOrDefault(defaults, 1, modifier, null) ?: Modifier
        val barTitle = argOrDefault(defaults, 2, title, null)
        renderComposed(composer) {
            Row(modifier = barModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onClick?.invoke() }) {
                    Icon(icon.imageVector, contentDescription = null)
                }
                if (barTitle != null) Text(text = barTitle)
            }
        }
    }

    /**
     * A bar with an optional back button ([onNavigation]), [title] and [subtitle], an [actions]
     * slot (a composable taking the composer and flags) and an optional close button ([onClose]).
     * Parameter 6 is never given by a caller.
     */
    fun TopBar(
        modifier: Modifier?, title: String?, subtitle: String?, onNavigation: Function0<*>?, onClose: Function0<*>?,
        actions: Any?, p6: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val barModifier = argOrDefault(defaults, 0, modifier, null) ?: Modifier
        val barTitle = argOrDefault(defaults, 1, title, null)
        val barSubtitle = argOrDefault(defaults, 2, subtitle, null)
        val back = argOrDefault(defaults, 3, onNavigation, null)
        val close = argOrDefault(defaults, 4, onClose, null)
        val slot = argOrDefault(defaults, 5, actions, null)
        renderComposed(composer) {
            Row(modifier = barModifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (back != null) {
                    IconButton(onClick = { back.invoke() }) {
                        Icon(Icons.NAVIGATION.imageVector, contentDescription = null)
                    }
                }
                androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1f)) {
                    if (barTitle != null) Text(text = barTitle)
                    if (barSubtitle != null) Text(text = barSubtitle)
                }
                ComposedSlot(slot)
                if (close != null) {
                    IconButton(onClick = { close.invoke() }) {
                        Icon(MaterialIcons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}
