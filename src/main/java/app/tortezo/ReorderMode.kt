package app.tortezo

/**
 * Which order the reissue flow places: a replacement for the current card, or a personalised card
 * in place of a digital-only or an instant card.
 */
enum class ReorderMode {
    REORDER,
    UPGRADE_FROM_DIGITAL,
    UPGRADE_FROM_INSTANT,
}
