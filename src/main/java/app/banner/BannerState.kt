/*
 * Holds a banner's mutable settings: a header and an optional detail fixed at construction, then
 * text, message, body, label, callbacks, a composable accessory and a layout modifier set later.
 * Each setter only assigns fields, so calls may come in any order and a later call overwrites an
 * earlier one, and unset fields keep their defaults.
 */
package app.banner

import androidx.compose.ui.Modifier.Companion as p_2
import androidx.compose.ui.Modifier as s_2
import androidx.compose.foundation.layout.WindowInsets as q0_2
import g0.t0
import androidx.compose.ui.text.TextStyle as M_2

class BannerState(
  val viewHeader: String,
  val headerDetail: String?,
) {
  var label: String? = null
  var onClick: (() -> Unit)? = null
  var text: String? = null
  var highlighted: Boolean = false
  var dismissible: Boolean = true
  var compact: Boolean = false
  var message: String? = null
  var detailText: String? = null
  var direction: M_2? = null
  var hint: String? = null
  var hintAction: (() -> Unit)? = null
  var badgeCount: Int? = null
  /** Drawable of the navigation icon a caller picked for the toolbar. */
  var navigationIconRes: Int? = null
  var primaryAction: (() -> Unit)? = null
  var secondaryAction: (() -> Unit)? = null
  var caption: String? = null
  var bodyText: String? = null
  var bodyAction: (() -> Unit)? = null
  var accessory: ((androidx.compose.runtime.Composer, Int) -> Any?)? = null

  /**
   * Starts from g0.c_2.n applied to the Modifier companion. setWindowInsets then builds a fresh
   * value from the companion, so any earlier modifier is dropped rather than chained.
   */
  var modifier: s_2 = g0.c_2.n(p_2)

  fun setText(
    text: String,
    highlighted: Boolean,
  ) {
    this.text = text
    this.highlighted = highlighted
  }

  fun setWindowInsets(windowInsets: q0_2) {
    modifier = t0.a(p_2, windowInsets)
  }

  /**
   * This defaults to no detail text, not compact and dismissible. onClick has no default and
   * replaces the shared onClick field.
   */
  fun setMessage(
    text: String,
    detailText: String? = null,
    compact: Boolean = false,
    dismissible: Boolean = true,
    onClick: () -> Unit,
  ) {
    this.message = text
    this.detailText = detailText
    this.onClick = onClick
    this.dismissible = dismissible
    this.compact = compact
  }

  fun setBody(
    text: String,
    action: (() -> Unit)?,
  ) {
    bodyText = text
    bodyAction = action
  }

  /**
   * Every argument defaults to null, so calling this with fewer arguments clears the omitted
   * label, actions or accessory.
   */
  fun setLabelAndActions(
    label: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    accessory: androidx.compose.runtime.internal.ComposableLambda? = null,
  ) {
    this.label = label
    this.primaryAction = primaryAction
    this.secondaryAction = secondaryAction
    this.accessory = accessory
  }
}
