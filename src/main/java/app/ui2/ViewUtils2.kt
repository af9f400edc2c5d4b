/*
 * View helpers: finding a view's parent with a tag fallback, a Modifier adding a color-change
 * element, and a zero flag constant.
 */
package app.ui2

import android.view.View
import android.view.ViewParent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.modifier.ColorChangeElement

object ViewUtils2 {

  fun findViewParent(view: View): ViewParent? {
    val viewParent = view.parent
    if (viewParent != null) {
      return viewParent
    }
    // When detached, a ViewParent stored under this tag id is returned; any other tag gives null.
    val rootView = view.getTag(2131362557)
    if (rootView is ViewParent) {
      return rootView
    }
    return null
  }

}

fun Modifier.colorChange(color: Color): Modifier = this.then(ColorChangeElement(color))

const val DefaultFlag = 0
