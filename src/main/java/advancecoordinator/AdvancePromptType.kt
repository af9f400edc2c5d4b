package advancecoordinator

/**
 * Which terms the pay advance signature screen shows: the 1099 advance terms, the business
 * deduction terms, or the default terms. Stored by name in the coordinator's state holder.
 */
enum class AdvancePromptType {
    ADVANCE_1099,
    BUSINESS_DEDUCTION,
    DEFAULT,
}
