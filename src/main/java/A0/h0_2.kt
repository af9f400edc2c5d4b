package A0

/** The snapshot state type as the shrunk build names it (casts of remembered states, RewardOffersKt). */
typealias h0_2 = androidx.compose.runtime.MutableState<Any?>
