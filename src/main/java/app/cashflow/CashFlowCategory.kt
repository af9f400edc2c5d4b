package app.cashflow

/**
 * How a cash-flow top-spend list is grouped. The API groups spending by merchant category code
 * ("MCC", see the wallet model's WalletType); the wallet shows that list as its spending categories.
 */
enum class CashFlowCategory {
    CATEGORIES,
}
