/*
 * Response body that wraps an Okio buffered source; closing the body closes that source.
 */
package http

import okio.BufferedSource as l

data class SourceResponseBody
    (
    val source: l,
) : AutoCloseable
{
    override fun close() {
        source.close();
    }
}
