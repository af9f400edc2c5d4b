package insets

/** A side of a view that the system bars' insets pad (window.applyInsetsPadding). */
enum class InsetType { TOP, BOTTOM, HORIZONTAL }
