package http

/**
 * A response's headers: each name with its values in arrival order (names as the server sent
 * them, except where HeaderMerger lower-cases the newer ones).
 */
data class HeaderSet(val values: Map<String, List<String>>) {
    companion object {
        /** No headers. */
        @JvmField
        val DEFAULT = HeaderSet(emptyMap())
    }
}
