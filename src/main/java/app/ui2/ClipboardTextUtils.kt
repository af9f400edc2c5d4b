/*
 * Turns styled text into a clipboard payload that keeps each span's style as text. For every span,
 * the style attributes are written into a fresh Parcel as records of a tag byte followed by the
 * value. The Parcel's bytes are then Base64-encoded and attached as an Annotation over the span's
 * range in a SpannableString. Text with no spans goes to the clipboard unchanged.
 */
package app.ui2

import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import clipboard.ClipPayload
import colors.ColorValue
import app.timefilter.ContextHelper
import members.SignatureKey
import signatures.FieldSignature
import signatures.MethodSignature
import textlayout.StyledText
import units.UnitValue

const val DEFAULT_INDEX = 0


fun MemberSignature.toJvmSignature(): SignatureKey {
    val string = when (this) {
        is MethodSignature -> {
            name + desc
        }
        is FieldSignature -> {
            "$name#$desc"
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return SignatureKey(string)
}


fun StyledText.toClipboardText(): ClipPayload {
    // A null span list is treated like an empty one, so the text is copied with no annotations.
    val currentSpans = spans ?: emptyList()
    var map = text
    if (currentSpans.isNotEmpty()) {
        val str = SpannableString(map)
        val dataWriter = ContextHelper()
        // This first Parcel is recycled at the top of the first pass, so each span writes into its
        // own Parcel and its encoding holds only that span's attributes.
        dataWriter.parcel = Parcel.obtain()
        val size = currentSpans.size
        for (i in DEFAULT_INDEX until size) {
            val item = currentSpans[i]
            val spanStyle = item.value
            val start = item.start
            val end = item.end
            (dataWriter.parcel as Parcel).recycle()
            dataWriter.parcel = Parcel.obtain()
            val textForegroundStyle = spanStyle.foreground
            val localFontSize = spanStyle.backgroundColor
            val localLetterSpacing = spanStyle.letterSpacing
            val style3 = spanStyle.textSize
            // An attribute is written only when it is set, as a tag byte from 1 to 12 followed by
            // its value. Unspecified colors and units and null fields leave no record.
            if (!ColorValue.isSame(textForegroundStyle.color(), ColorValue.UNSPECIFIED)) {
                dataWriter.writeByte(1)
                val b = spanStyle.foreground.color()
                (dataWriter.parcel as Parcel).writeLong(b)
            }
            if (!UnitValue.isSame(style3, UnitValue.UNSPECIFIED)) {
                dataWriter.writeByte(2)
                dataWriter.writeLong(style3)
            }
            val fontWeight = spanStyle.fontWeight
            if (fontWeight != null) {
                dataWriter.writeByte(3)
                (dataWriter.parcel as Parcel).writeInt(fontWeight.value)
            }
            val fontStyle = spanStyle.fontStyle
            if (fontStyle != null) {
                val number = fontStyle.value
                dataWriter.writeByte(4)
                // Font style values other than 0 and 1 are written as 0; for example, a value of 2
                // is stored as 0.
                val i8 = if (number == DEFAULT_INDEX) {
                    DEFAULT_INDEX
                } else if (number == 1) {
                    1
                } else {
                    DEFAULT_INDEX
                }
                dataWriter.writeByte(i8.toByte())
            }
            val fontSynthesis = spanStyle.fontSynthesis
            if (fontSynthesis != null) {
                val number = fontSynthesis.value
                dataWriter.writeByte(5)
                // Maps the synthesis value to a byte: 0 gives 0, 65535 gives 1, 1 gives 2, 2 gives
                // 3, and anything else gives 0.
                val i10 = if (number != 0) {
                    if (number != 65535) {
                        if (number != 1) {
                            if (number == 2) 3 else DEFAULT_INDEX
                        } else 2
                    } else 1
                } else DEFAULT_INDEX
                dataWriter.writeByte(i10.toByte())
            }
            val fontFamily = spanStyle.fontFamily
            if (fontFamily != null) {
                dataWriter.writeByte(6)
                (dataWriter.parcel as Parcel).writeString(fontFamily)
            }
            if (!UnitValue.isSame(localLetterSpacing, UnitValue.UNSPECIFIED)) {
                dataWriter.writeByte(7)
                dataWriter.writeLong(localLetterSpacing)
            }
            val baselineShift = spanStyle.baselineShift
            if (baselineShift != null) {
                val value = baselineShift.value
                dataWriter.writeByte(8)
                dataWriter.writeFloat(value)
            }
            val textGeometricTransform = spanStyle.geometricTransform
            if (textGeometricTransform != null) {
                dataWriter.writeByte(9)
                dataWriter.writeFloat(textGeometricTransform.scale)
                dataWriter.writeFloat(textGeometricTransform.skew)
            }
            // localFontSize holds the span's backgroundColor, not a size, and is written as a Long
            // under tag 10.
            if (!ColorValue.isSame(localFontSize, ColorValue.UNSPECIFIED)) {
                dataWriter.writeByte(10)
                (dataWriter.parcel as Parcel).writeLong(localFontSize)
            }
            val localeList = spanStyle.decoration
            if (localeList != null) {
                dataWriter.writeByte(11)
                (dataWriter.parcel as Parcel).writeInt(localeList.value)
            }
            val background = spanStyle.shadow
            if (background != null) {
                dataWriter.writeByte(12)
                val backgroundColor = background.color
                (dataWriter.parcel as Parcel).writeLong(backgroundColor)
                // The shadow offset is packed in one Long, with x in the upper 32 bits and y in
                // the lower 32, each as raw float bits. For example, 0x3F80000040000000 unpacks to
                // x 1.0 and y 2.0.
                val point = background.offset
                dataWriter.writeFloat(Float.fromBits((point shr 32).toInt()))
                dataWriter.writeFloat(Float.fromBits((point and 0xffffffffL).toInt()))
                dataWriter.writeFloat(background.blur)
            }
            val arr1 = (dataWriter.parcel as Parcel).marshall()
            map = Base64.encodeToString(arr1, DEFAULT_INDEX)
            str.setSpan(Annotation("androidx.compose.text.SpanStyle", map), start, end, 33)
        }
        (dataWriter.parcel as Parcel).recycle()
        map = str
    }
    // When spans exist, map is the annotated SpannableString; otherwise it is still the plain
    // text. Either way it is wrapped as plain-text ClipData.
    val clipData = ClipData.newPlainText("plain text", map)
    return ClipPayload(clipData)
}
