package i0

/** Compose's LazyListScope (the receiver of LazyRow/LazyColumn content), under its shrunk name. */
typealias g_2 = androidx.compose.foundation.lazy.LazyListScope
