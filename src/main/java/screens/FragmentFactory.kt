package screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.fragments.DestinationState
import app.navigation.fragments.PushDestinationState
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment

/**
 * Takes the push options of [destination] and creates its fragment with its input under
 * "input_key" (for BaseNavigationActivity.pushFragment).
 */
internal fun PushDestinationState.screenOf(destination: DestinationState): Fragment {
    config = destination.config
    cancellable = destination.cancellable
    enabled = destination.enabled
    val fragment = destination.clazz.getDeclaredConstructor().newInstance()
    fragment.arguments = bundleOf("input_key" to destination.input)
    return fragment
}

/**
 * The claim-account screens WeltaFenCoordinatorActivity pushes without input, by [kind]: 9 the app
 * introduction, 10 the claim-account welcome (the first screen: the back stack is cleared), 11 the
 * account-already-active screen (back stack cleared).
 */
class FragmentFactory(private val kind: Int) : (PushDestinationState) -> Fragment {

    override fun invoke(state: PushDestinationState): Fragment {
        val destination = DestinationState()
        when (kind) {
            9 -> {
                destination.clazz = AppIntroductionFragment::class.java
                destination.config = AnimationType.Push
            }
            10 -> {
                destination.clazz = WeltaFenWelcomeFragment::class.java
                destination.clearBackStack = true
            }
            else -> {
                destination.clazz = AccountAlreadyActiveFragment::class.java
                destination.clearBackStack = true
                destination.config = AnimationType.Push
            }
        }
        return state.screenOf(destination)
    }
}
