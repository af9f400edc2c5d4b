package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * Layout-id and positioning helpers under the name the shrunk build gives them (callers:
 * app/ui/layout/TopBarMeasurePolicy, AppBarContent, app/ui/TitleSubtitleContent):
 * a(measurable) = measurable.layoutId, c(modifier, id) = modifier.layoutId(id),
 * d(modifier, callback) = modifier.onGloballyPositioned(callback).
 */
object a_2 {
    @JvmStatic
    fun a(measurable: Measurable): Any? = measurable.layoutId

    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    @JvmStatic
    fun d(modifier: Modifier, onPositioned: (Any?) -> Unit): Modifier =
        modifier.onGloballyPositioned { onPositioned(it) }
}
