package transfer

/**
 * The step that com.alleria.signature.impl.SignatureEffect (kind 2) runs with its flag once its
 * effect is launched. No file shows a class behind it; the effect's owner hands one in.
 */
fun interface RunTransferContinuation {
    fun run(flag: Boolean)
}
