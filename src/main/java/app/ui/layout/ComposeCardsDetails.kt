package app.ui.layout

import androidx.compose.runtime.Composable
import app.map2.composeWith
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.BodyText
import app.ui3.LabelText

// The label/value lines of a details summary (app/citysearch ScreenContentLambda kind 1), in the
// compiled form its callers use through ComposeCards.detailLabel/detailValue: the composer and the
// defaults mask (bit 2 set: no modifier given) follow the arguments.

/** The caption over a detail value: LabelText. */
internal fun composeDetailLabel(text: String, modifier: Modifier?, composer: Composer, defaults: Int) =
    composeWith(composer) { LabelText(text = text, modifier = detailModifier(modifier, defaults)) }

/** A detail value under its caption: BodyText. */
internal fun composeDetailValue(text: String, modifier: Modifier?, composer: Composer, defaults: Int) =
    composeWith(composer) { BodyText(text = text, modifier = detailModifier(modifier, defaults)) }

private fun detailModifier(modifier: Modifier?, defaults: Int): Modifier =
    if (defaults and 2 != 0) Modifier else modifier ?: Modifier

