/*
 * Renders a one-line title and a subtitle as composable content, taking the scope, composer and
 * change flags as three untyped arguments. Before drawing, it writes to the state holder and moves
 * the loading state from Unknown to Content. The title's semantics modifier is chosen by whether
 * the title text is empty. The title shows the fallback text whenever showTitle is true.
 */
package app.ui

import A0.*
import app.ui.interaction.SlideTransition

import app.ui3.TextComponents

import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.runtime.Composer as t_2

import P1.E_2
import P1.s_2

import androidx.compose.ui.Modifier.Companion as p_2

import l1.s0_2

internal class TitleSubtitleContent(
  private val stateHolder: h0_2<Unit>,
  private val scope: s_2,
  private val loadingState : s0_2,
  private val title: String?,
  private val fallbackTitle: String,
  private val subtitle: String,
  private val showTitle: h0_2<Boolean>
) : Function3<Any?, Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    p1 as E_2
    val composer = p2 as A0.m
    (p3 as Number).toInt()
    stateHolder.value = Unit
    // Moves Unknown to Content and leaves any other state as it is.
    if (loadingState.a === P1.a_2.Unknown) {
      loadingState.a = P1.a_2.Content
    }
    val current = p2 as t_2
    current.U(-1762254979)
    val modifier = p_2.b
    // Both modifiers start from the empty Modifier and each gets its own string tag. Only the
    // title also gets the extra 1.0f step.
    val titleModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.layout.a_2.c(modifier, "title"), 1.0f)
    val subtitleModifier = androidx.compose.ui.layout.a_2.c(modifier, "subtitle")
    var isEmpty = false
    val titleValue = title
    // A null or zero-length title counts as empty, so "" gives isEmpty = true.
    if (titleValue == null || titleValue.length == 0) {
      isEmpty = true
    }
    // remembered once per composition
    var semanticsBlock = current.I()
    // The no-op block is stored only when I() returns A0.l.a, and the stored block is reused
    // otherwise.
    if (semanticsBlock === A0.l.a) {
      semanticsBlock = EmptySemanticsBlock
      current.f0(semanticsBlock)
    }
    // picks the semantics modifier depending on whether the title is empty
    val slideModifier = SlideTransition.chooseModifier(
      titleModifier,
      isEmpty,
      t1.m.a(modifier, semanticsBlock as (t1.k_2) -> Unit),
      modifier
    )
    // When showTitle is true, fallbackTitle always wins. Otherwise the title is used, with null
    // shown as "", so showTitle false with a null title gives "".
    val titleActual = if (showTitle.value as Boolean) fallbackTitle else if (titleValue == null) "" else titleValue
    TextComponents.TitleText(
      text = titleActual,
      modifier = slideModifier,
      color = 0L,
      alpha = H1.k_2(3),
      maxLines = 1,
      maxWidth = 2,
      fontWeight = null,
      textAlign = null,
      mask = null,
      marqueeConfig = null,
      composer = composer,
      changed = 221184,
      changed1 = 964
    )
    // The subtitle uses its own modifier, so the empty-title handling above does not affect it.
    TextComponents.CounterText(
      text = subtitle,
      modifier = subtitleModifier,
      color = 0L,
      relativeTextSize = null,
      index = 0,
      endIndex = 0,
      font = null,
      fontStyle = null,
      textAlign = null,
      composer = composer,
      changed = 48,
      changed1 = 0x3FC
    )
    current.q(false)
  }
}
