package animation

/**
 * A decay animation over vectors, in the calls app.wallet.util.WalletSyncHelper implements (no
 * served class has these names; the R8-merged original is library code).
 */
interface VectorizedDecaySpec {
    fun absVelocityThreshold(): Float

    fun valueFromNanos(playTimeNanos: Long, initialValue: LazyStringValue, initialVelocity: LazyStringValue): LazyStringValue

    fun targetValue(initialValue: LazyStringValue, initialVelocity: LazyStringValue): LazyStringValue

    fun velocityFromNanos(playTimeNanos: Long, initialValue: LazyStringValue, initialVelocity: LazyStringValue): LazyStringValue

    fun durationNanos(initialValue: LazyStringValue, initialVelocity: LazyStringValue): Long
}
