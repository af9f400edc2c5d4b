package app.size

import app.imagesize.UndefinedDimension

/**
 * One side of an image request's [Size]: a pixel count ([app.imagesize.PxDimension]) or undefined
 * ([UndefinedDimension], meaning the image's own size).
 */
abstract class Dimension {
    companion object {
        /** Undefined: the side keeps the image's own size. */
        @JvmField
        val DEFAULT: Dimension = UndefinedDimension.INSTANCE
    }
}
