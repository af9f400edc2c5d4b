package app.diskcache

import So.e_2
import java.io.IOException
import jp.D_2
import jp.J_2
import jp.L_2
import jp.j_2
import jp.l

/**
 * A [J_2] that copies everything read from [source] into [body]. A failed read aborts [factory],
 * the end of the data closes [body].
 */
class ClosingSource(
    val source: l,
    val factory: A4.c_2,
    val body: D_2
) : J_2 {

    /**
     * Set once the body is closed or the request aborted, so neither happens twice across a failed
     * read, the end of data and close().
     */
    var closed = false

    override fun u(sink: j_2, byteCount: Long): Long {
        var read: Long
        try {
            read = source.u(sink, byteCount)
        } catch (e: IOException) {
            // A failed read aborts at most once; the exception is always rethrown to the caller.
            if (!closed) {
                closed = true
                factory.b()
            }
            throw e
        }

        if (read == -1L) {
            if (!closed) {
                closed = true
                body.close()
            }
            return -1
        }

        // copy the bytes just read into the body as well
        sink.o(body.b, sink.b - read, read)
        body.a()

        return read
    }

    override fun timeout(): L_2 = source.timeout()

    override fun close() {
        if (!closed) {
            // abort the request unless the source can be finished within 100 ms
            val stillOpen =
                try {
                    e_2.g(this, 100)
                } catch (e: IOException) {
                    false
                }
            if (!stillOpen) {
                closed = true
                factory.b()
            }
        }
        // The source is closed on every call, even when this object is already closed.
        source.close()
    }

}
