/*
 * Supplies banner button content from one class. Kind 0 hands the whole BannerState to
 * ActionButtonGroup.Content. Any other kind draws a SecondaryButton from bodyText and a
 * PrimaryButton from message, skipping either whose text is null. The second argument is cast to
 * the Composer and the third to the changed-bits int, and the first is ignored. Both kinds run
 * their body only when composer.L returns true, and call composer.O otherwise.
 */
package app.banner

import A0.*
import androidx.compose.runtime.Composer as t_2
import design.ActionButtons
import app.ui2.ActionButtonGroup

class ContentLambda(
  val model: BannerState,
  val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p2 as t_2
        val changed = p3 as Int

        // (changed and 0x11) != 0x10 is false only when bit 4 is set and bit 0 is clear. For
        // example, 0x10 gives false, while 0x11 and 0 give true.
        if (composer.L(changed and 1, (changed and 0x11) != 0x10)) {
          ActionButtonGroup.Content(model, composer, 0)
          return Unit
        }
        composer.O()

        return Unit
      }
      else -> {
        val composer = p2 as t_2
        val changed = p3 as Int

        val band = changed and 0x11
        if (composer.L(changed and 1, band != 0x10)) {
          val bodyText = model.bodyText
          val local = M0.p_2
          val empty = A0.l.a

          // Each optional button sits between U, called with one of two keys depending on whether
          // its text is null, and a q(false) call, so both branches stay paired.
          if (bodyText == null) {
            composer.U(0x74e74470)
          } else {
            composer.U(0x74e74471)
            val weighted = androidx.compose.foundation.layout.c_2.d(local, 1.0f)
            val modelChanged = composer.h(model)
            var function = composer.I()
            // A new ClickHandler is built and passed to f0 only when h(model) returns true or I()
            // returned A0.l.a. Otherwise the value from I() is reused.
            if (modelChanged || function == empty) {
              function = ClickHandler(model, 0)
              composer.f0(function)
            }
            ActionButtons.SecondaryButton(
              bodyText,
              function as () -> Unit,
              weighted,
              false,
              0L,
              composer,
              0x180,
              0xb8,
            )
          }
          composer.q(false)

          val message = model.message
          if (message == null) {
            composer.U(0x74eeceac)
          } else {
            composer.U(0x74eecead)
            val weighted = androidx.compose.foundation.layout.c_2.d(local, 1.0f)
            val detailText = model.detailText
            val dismissible = model.dismissible
            val compact = model.compact
            val modelChanged = composer.h(model)
            var function = composer.I()
            if (modelChanged || function == empty) {
              function = ClickHandler(model, 1)
              composer.f0(function)
            }
            // The primary button also takes detailText, dismissible and compact, read from the
            // model just above.
            ActionButtons.PrimaryButton(
              message,
              function as () -> Unit,
              weighted,
              detailText,
              dismissible,
              compact,
              0L,
              composer,
              0x180,
              0xa0,
            )
          }
          composer.q(false)
          return Unit
        }
        composer.O()
      }
    }

    return Unit
  }
}
