package app.creators

/**
 * The sub-action of a tab-change deep link (what to open once the tab is shown), under the name
 * the wallet coordinator files import.
 */
typealias DeepLinkSubAction = com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction
