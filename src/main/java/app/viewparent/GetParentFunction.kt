/*
 * A function that returns a view parent's own parent, which may be null, through one shared
 * instance.
 */
package app.viewparent

import android.view.ViewParent

class GetParentFunction : Function1<ViewParent, ViewParent?> {

  override fun invoke(viewParent: ViewParent): ViewParent? {
    return viewParent.parent
  }

  companion object {
    val instance = GetParentFunction()
  }
}
