package com.alleria.models.api.wallet

/**
 * What the action button of a wallet activity card does. The server sends it as a raw key such as
 * "order-card", matched upper-cased with '-' turned into '_'; an unknown key reads as null.
 */
enum class ActionType {
    ORDER_CARD,
    UPGRADE_CARD,
    UPDATE_PLAID_LINK,
    ADD_BANK,
    COORDINATOR_ROUTE,
    VIEW_ACCOUNT_NUMBER,
    RESUME_CARD_BACKGROUND_CHECK,
    PLAID_EXIT_EBT_CASH,
    CARD_CHANGE_ADD_CARD_APPLE_PAY,
    CARD_CHANGE_ADD_CARD_GOOGLE_PAY,
    CARD_CHANGE_DEACTIVATE_INSTANT_CARD,
    CARD_CHANGE_NOTIFY_NO_REPLACEMENT_CARD_REQUESTED,
    CARD_CHANGE_NOTIFY_REPLACEMENT_CARD_REQUESTED,
    CARD_CHANGE_ORDER_PERSONALIZED_FROM_STANDARD,
    CARD_CHANGE_RESTORE_INSTANT_CARD,
    CARD_CHANGE_RESTORE_STANDARD_CARD,
}

/** The activity-card action type under the name the wallet coordinator uses. */
typealias WalletActivityCardActionType = ActionType
