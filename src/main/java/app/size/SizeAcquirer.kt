package app.size

/**
 * Supplies the [Size] an image is loaded at; [acquire] may suspend until the size is known (see
 * app.graphics.TimeoutSemaphore, which waits for its first measurement).
 */
interface SizeAcquirer {
    suspend fun acquire(): Size
}
