package physics

/** The velocity threshold of a decay, as WalletSyncHelper's decay spec reads it. */
interface DecayConfig {
    val threshold: Float
}
