package i0

/** Compose's lazy list state, under its shrunk name. */
typealias w_2 = androidx.compose.foundation.lazy.LazyListState
