package savings.coordinator

/**
 * An event the savings coordinator view model handles: the outputs of the savings screens.
 */
interface SavingsEvent
