/*
 * One stop: highlight key, tooltip config, outside-touch dismissal and accessibility mode.
 */
package app.tooltip

data class StopData(
    @JvmField val highlightContentKey: String?,
    val tooltipConfig: TooltipConfig,
    val dismissOnOutsideTouch: Boolean,
    val a11yMode: AccessibilityMode
)
