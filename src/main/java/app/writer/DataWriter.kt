package app.writer

/** Writes one serialized item; false when it was not written. */
interface DataWriter {
    fun write(item: ByteArray): Boolean
}
