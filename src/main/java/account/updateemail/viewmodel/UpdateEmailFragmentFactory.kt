package account.updateemail.viewmodel

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.fragments.PushDestinationState
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.securitycheck.impl.SecurityCheckFragment

/**
 * The fragment UpdateEmailCoordinatorActivity pushes for [effect]: kind 0 the one-screen message
 * of [ShowGenericSimple] (its result comes back under "generic_simple_key"), any other kind the
 * security check of [PushSecurityCheck] (result under "security_check_key").
 */
class UpdateEmailFragmentFactory(
    val activity: UpdateEmailCoordinatorActivity,
    val effect: EffectAction,
    val kind: Int,
) : (PushDestinationState) -> Fragment {
    override fun invoke(state: PushDestinationState): Fragment = when (kind) {
        0 -> GenericSimpleFragment().apply {
            arguments = bundleOf("input_key" to (effect as ShowGenericSimple).input)
        }
        else -> SecurityCheckFragment().apply {
            arguments = bundleOf("input_key" to (effect as PushSecurityCheck).input)
        }
    }
}
