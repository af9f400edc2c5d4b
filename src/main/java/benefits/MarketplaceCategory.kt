package benefits

/**
 * The category of a benefits-marketplace (GalveMex) offer, as the API names it. Only personal loans
 * and savings accounts have a detail screen; a category the app does not know reads as [UNKNOWN].
 */
enum class MarketplaceCategory {
    PERSONAL_LOANS,
    SAVINGS_ACCOUNTS,
    UNKNOWN,
}
