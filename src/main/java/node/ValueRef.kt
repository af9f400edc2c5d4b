package node

import androidx.compose.runtime.MutableState

/** A state slot read and written untyped (app.comparison.DotIndicatorContent's content state). */
typealias ValueRef = MutableState<Any?>
