package factory

import defaults.FallbackDefault
import defaults.PrimaryDefault

/**
 * kind is fixed at construction and picks the branch on every call: 27 gives the theme key's
 * default (PrimaryDefault.instance), and any other value, including a negative one, returns
 * FallbackDefault.instance (the palette key's default, kind 28).
 *
 * The build had merged into this class the default-value lambdas of the served libraries too
 * (Braze's content cards and actions, kotlinx-datetime's format builders, the analytics
 * serializers, the service loader); the libraries keep their own, and nothing in the app builds
 * those kinds, so they are not repeated here.
 */
class ServiceFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            27 -> PrimaryDefault.instance
            else -> FallbackDefault.instance
        }
    }
}
