package app.network.response

/**
 * A raw response body with its content type; the API methods that download files (statements,
 * receipts) return ResponseWrapper<ByteArray>.
 */
data class ResponseWrapper<T>(
    val body: T,
    val contentType: String?,
) {
    override fun equals(other: Any?): Boolean =
        other is ResponseWrapper<*> && contentType == other.contentType &&
            (if (body is ByteArray && other.body is ByteArray) body.contentEquals(other.body) else body == other.body)

    override fun hashCode(): Int =
        31 * (if (body is ByteArray) body.contentHashCode() else body.hashCode()) + contentType.hashCode()
}
