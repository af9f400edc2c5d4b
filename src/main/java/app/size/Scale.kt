package app.size

/**
 * How an image is fitted to a requested [Size] (util.toBitmap): FILL covers the whole size (the larger
 * of the two side ratios), FIT stays inside it (the smaller one).
 */
enum class Scale {
    FILL,
    FIT,
}
