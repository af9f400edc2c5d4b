package app.util

/** Checks shared by the image size classes (app.size, app.imagesize). */
object DimensionChecks {
    /** A pixel dimension must be positive, as app.imagesize.PxDimension requires. */
    @JvmStatic
    fun checkPixels(px: Int) {
        require(px > 0) { "px must be > 0." }
    }
}
