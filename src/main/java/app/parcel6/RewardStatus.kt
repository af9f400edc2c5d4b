package app.parcel6

/**
 * The state of one reward in the app's rewards models. RewardsManager maps the server's
 * DetailedRewardsHistoryStatus onto it: pending and processing become PENDING, paid PAID,
 * withdrawn and cancelled WITHDRAWN. Parcels store it by name.
 */
enum class RewardStatus {
    PENDING,
    PAID,
    WITHDRAWN,
}
