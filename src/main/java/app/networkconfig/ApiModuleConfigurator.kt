package app.networkconfig

import app.navigation.fragments.DestinationState

import com.alleria.models.api.common.CommonPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.networking.impl.networkfactory.MoshiBuilder
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.atm.impl.limits.AtmLimitsFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as k_2
import t1.t_2

/** Shared function body; [index] selects the configuration step that runs on the input. */
class ApiModuleConfigurator(
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(
        input: Any?,
    ): Any? = when (index) {
        // Each step casts the input to the type it needs, so the wrong type for an index throws
        // ClassCastException. Steps that change the input in place return Unit. Steps 22, 23, 26
        // and 27 return the copy, and 19 and 20 return whatever those
        // configure calls return. Any unlisted index, including negatives, falls to the
        // ZalroTecFragment destination and needs a DestinationState.
        // The network steps: their bodies stand in MoshiSetup (Moshi steps) and ApiOptionsConfigurator
        // (client options), which the network stack calls without the screen steps below.
        in 0..5, in 7..10 -> MoshiSetup(index)(input as MoshiBuilder)
        6, in 11..15 -> ApiOptionsConfigurator(index)(input as NetworkOptions)
        // Only checks the type: any other type throws, and a k_2 input gives Unit. (Steps 18 and
        // 28, Zendesk's own lambdas that no app file builds, were removed.)
        16 -> {
            input as k_2
            Unit
        }
        // Steps 17 and 24 and the else branch set a root destination with NoInput. Only 17 sets
        // Present. Step 25 uses Push and is not marked root.
        17 -> {
            (input as DestinationState).apply {
                fragmentClass = AtmLimitsFragment::class.java
                isRoot = true
                withInput(NoInput)
                animation = AnimationType.Present
            }
            Unit
        }
        19 -> RewardsCoordinatorFragment.configureEarnedRewards(input as DestinationState)
        20 -> RewardsCoordinatorFragment.configureRewardsLanding(input as DestinationState)
        21 -> {
            t_2.j(input as k_2)
            Unit
        }
        // copy leaves the input unchanged, so callers must use the returned value. The same
        // applies to steps 23, 26 and 27.
        22 -> (input as ZalroTecStateHolder).copy(hasLocationPermission = false)
        23 -> (input as CommonPreferences).copy(madeDecisionAboutLocationPermissions = true)
        24 -> {
            (input as DestinationState).apply {
                fragmentClass = ValsaVexEducationFragment::class.java
                isRoot = true
                withInput(NoInput)
            }
            Unit
        }
        25 -> {
            (input as DestinationState).apply {
                fragmentClass = ValsaVexTransferAgreementFragment::class.java
                withInput(NoInput)
                animation = AnimationType.Push
            }
            Unit
        }
        26 -> (input as ValsaVexCoordinatorStateHolder).copy(
            hasPendingTransfer = true,
        )
        27 -> (input as ValsaVexCoordinatorStateHolder).copy(
            hasPendingTransfer = false,
        )
        else -> {
            (input as DestinationState).apply {
                fragmentClass = ZalroTecFragment::class.java
                isRoot = true
                withInput(NoInput)
            }
            Unit
        }
    }
}
