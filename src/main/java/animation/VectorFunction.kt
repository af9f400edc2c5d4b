package animation

/** A value as a function of time, as WalletSyncHelper's decay spec reads it. */
interface VectorFunction {
    fun valueAt(time: Float): Any?
}
