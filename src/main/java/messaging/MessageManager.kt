package messaging

/** Braze's in-app message manager, which HomeActivity holds. */
typealias MessageManager = com.braze.ui.inappmessage.BrazeInAppMessageManager
