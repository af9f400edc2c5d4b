package com.google.android.gms.internal.measurement

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * R8's name for the app's text line, restarted by app.ui.TextComposable: [text] in [color] and
 * [style], [maxLines] at most, aligned by [textAlign] (TextAlign's value, as app.wallet.ui3.CardText
 * hands the same argument on), in [fontWeight] when given.
 */
object B1_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        text: String,
        color: Color,
        modifier: Modifier = Modifier,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: Int = 5,
        style: TextStyle = LocalTextStyle.current,
        fontWeight: FontWeight? = null,
    ) {
        Text(text = text, color = color, modifier = modifier, maxLines = maxLines,
            textAlign = when (textAlign) { 1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify; 6 -> TextAlign.End; else -> TextAlign.Start },
            style = style, fontWeight = fontWeight)
    }
}
