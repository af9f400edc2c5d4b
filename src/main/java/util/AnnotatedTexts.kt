@file:JvmName("AnnotatedTexts")

package util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * The text as an AnnotatedString, with its HTML markup (<b>, <i>, <u>, links ...) turned into
 * styles, e.g. "<b>Ends:</b> 5:00 PM" shows "Ends:" in bold.
 */
fun annotatedText(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
