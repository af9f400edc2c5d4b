package app.deeplink4

import com.alleria.deeplink.impl.DeepLinkDispatchActivity

/**
 * Supplies a lazily computed value for [target]; [kind] selects which value is computed.
 */
class DeepLinkValueSupplier(
	val target: Any?,
	val kind: Int,
) : () -> Any? {

	/**
	 * Each kind casts target to a different type, so a kind paired with the wrong target throws
	 * ClassCastException. Kinds 1-4 and the PackageScope kind were kotlin-reflect and Compose internals
	 * (R8-merged library lambdas; no app file builds them) and were left out.
	 */
	override fun invoke(): Any? = when (kind) {
		0 -> {
			// Reads the extra that DeepLinkIntentFactory stores under "shortcut_id". A missing or
			// non-String value yields null.
			val shortcutId = (target as DeepLinkDispatchActivity).intent?.extras?.get("shortcut_id")
			shortcutId as? String
		}
		else -> throw IllegalArgumentException("DeepLinkValueSupplier kind $kind")
	}
}
