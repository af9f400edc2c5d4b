package app.ui2

import account.model.FlowType

/** The environments the card widgets run in (WidgetScreens.injectWidgetProps sends its name lowercased). */
enum class WidgetEnvironment { PRODUCTION }

/** The widget component a flow shows, as injectWidgetProps names it to the page. */
val FlowType.componentName: String
    get() = when (this) {
        FlowType.SET_PIN -> "setPin"
        FlowType.CARD -> "cardDetails"
    }
