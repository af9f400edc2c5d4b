/*
 * Wraps persona screen content in SurfaceContent, converts a Compose TextFieldValue into the
 * platform ExtractedText, and strips a prefix from a SymbolName while adjusting the case of what
 * follows. withoutPrefix returns null when the prefix does not end at a boundary or
 * SymbolName.isRequestValid rejects the result.
 */
package app.ui2

import C6.SurfaceContent
import Gn.SymbolName
import Y9.PersonaViewState
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.alleria.onboarding.base.api.persona.PersonaFragment
import app.ui3.isUpperCaseAt
import app.ui3.lowercaseAscii

object PersonaTextUtils {
    @JvmStatic
    @Composable
    fun PersonaTintedSurface(
        viewState: PersonaViewState,
        fragment: PersonaFragment?,
    ) {
        SurfaceContent {
            PersonaScreenContent(
                viewState = viewState,
                fragment = fragment
            )
        }
    }

    @JvmStatic
    fun TextFieldValue.toExtractedText(): ExtractedText {
        return ExtractedText().also { out ->
            val s = text
            out.text = s
            out.startOffset = 0
            out.partialEndOffset = s.length
            // A partialStartOffset of -1 marks the text as the full content rather than a changed
            // range. selection.min and max keep start at or below end even when the selection runs
            // backwards.
            out.partialStartOffset = -1
            out.selectionStart = selection.min
            out.selectionEnd = selection.max

            // If there are no newline characters in the text, add flag
            out.flags = if (!text.contains('\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
        }
    }

    @JvmStatic
    fun SymbolName.withoutPrefix(
        prefix: String,
        endsOnWordBoundary: Boolean = true,
        addsPrefix: String? = null,
    ): SymbolName? {
        if (isInvalid) return null
        val textString = this.asString()

        // the name must start with the prefix and continue after it
        if (!textString.startsWith(prefix, ignoreCase = false) || textString.length == prefix.length) {
            return null
        }

        val charAfterPrefix = textString[prefix.length]
        // A lowercase ASCII letter right after the prefix means the prefix is part of a longer
        // word, so the name is rejected. Any other character, including a digit or underscore,
        // counts as a boundary.
        if (charAfterPrefix !in 'a'..'z') {
            if (addsPrefix != null) {
                return SymbolName.of(addsPrefix + textString.removePrefix(prefix))
            }
            // When the boundary rule is off, the original name comes back unchanged, prefix
            // included.
            if (!endsOnWordBoundary) return this
            var s = textString.removePrefix(prefix)

            if (s.isNotEmpty() && isUpperCaseAt(0, s)) {
                if (s.length != 1 && isUpperCaseAt(1, s)) {
                    // lower the leading run, keeping the last character of the run before the first non-matching one
                    val firstNonUpperIndex = s.indices
                        .firstOrNull { idx -> !isUpperCaseAt(idx, s) }
                    if (firstNonUpperIndex != null) {
                        // If indexes 0 to 3 pass isUpperCaseAt and index 4 does not, characters 0
                        // to 2 go through lowercaseAscii and index 3 onward is kept. The index is
                        // at least 2 here, because indexes 0 and 1 already passed.
                        s = lowercaseAscii(s.substring(0, firstNonUpperIndex - 1)) + s.substring(firstNonUpperIndex - 1)
                    } else {
                        s = lowercaseAscii(s)
                    }
                } else if (s.isNotEmpty()) {
                    // uncapitalize the first letter
                    val firstLetter = s[0]
                    if (firstLetter in 'A'..'Z') {
                        val lower = firstLetter.lowercaseChar()
                        val rest = s.substring(1)
                        s = "$lower$rest"
                    }
                }
            }

            // Every adjusted name must pass isRequestValid. Otherwise control falls through to the
            // final null.
            if (SymbolName.isRequestValid(s)) {
                return SymbolName.of(s)
            }
        }

        return null
    }
}
