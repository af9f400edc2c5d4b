package account.model

/**
 * Card widget flow; the ordinal picks the props sent to the widget (0: PIN widget with title and
 * description, 1: card view that can change sides).
 */
enum class FlowType {
    SET_PIN,
    CARD,
}
