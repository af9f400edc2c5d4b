/*
 * Converts Dates to and from UTC text. Each call builds a fresh SimpleDateFormat fixed to
 * Locale.US and UTC, so no formatter is shared between calls or threads. Reading tries epoch
 * milliseconds first, then the form with milliseconds, then the form without.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes a [Date] as an ISO-8601 UTC timestamp ("2024-05-01T12:30:00.000Z"); reads that form, the
 * form without milliseconds, or a number of epoch milliseconds.
 */
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("serialization.Date", PrimitiveKind.STRING)

    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value))
    }

    override fun deserialize(decoder: Decoder): Date {
        val text = decoder.decodeString()
        // Text that parses as a Long is taken as epoch milliseconds, so "0" becomes
        // 1970-01-01T00:00:00.000Z.
        text.toLongOrNull()?.let { return Date(it) }
        return try {
            // XXX accepts the written Z as well as an offset such as +02:00. If this pattern
            // fails, the pattern without .SSS is tried, and a ParseException from that second try
            // propagates to the caller.
            format("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(text)!!
        } catch (e: java.text.ParseException) {
            format("yyyy-MM-dd'T'HH:mm:ssXXX").parse(text)!!
        }
    }
}
