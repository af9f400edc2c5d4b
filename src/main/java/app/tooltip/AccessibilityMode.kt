package app.tooltip

/** How a tour stop is announced to accessibility services. */
interface AccessibilityMode

/** A mode that the stop itself describes (see [ContentDescription]). */
interface CustomAccessibilityMode : AccessibilityMode

/** The stop is announced the default way, from its tooltip's own texts. */
object DefaultAccessibilityMode : AccessibilityMode
