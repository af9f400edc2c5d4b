package model

/**
 * The kind of a wallet activity card, read from its raw key (upper-cased, '-' as '_'); a key that
 * names no constant reads as null.
 */
enum class CardType {
    DIGITAL_WALLET_SETUP,
}
