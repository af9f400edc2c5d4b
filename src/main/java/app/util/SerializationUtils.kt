package app.util

import app.logging.LogTarget
import app.logging.SdkLogger
import serialization.Serializer

/** Turns an event into the bytes a batch file holds. */
object SerializationUtils {
    /**
     * The serializer's text as UTF-8 bytes; null when serializing fails or gives nothing, and a
     * failure is logged for the user and telemetry.
     */
    fun toBytes(serializer: Serializer, event: Any?, logger: SdkLogger): ByteArray? =
        try {
            serializer.serialize(event)?.toByteArray(Charsets.UTF_8)
        } catch (e: Throwable) {
            logger.log(6, listOf(LogTarget.USER, LogTarget.TELEMETRY), { "Error serializing ${event?.javaClass?.simpleName} model" }, e)
            null
        }
}
