package accountupgrade

import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment.Companion.UpgradeLandingOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import app.fragment.contracts.ViewContract

/**
 * The outputs of the upgrade flow's screens, as AccountTypeUpgradeCoordinatorActivity hands them
 * to AccountTypeUpgradeViewModel.handleEvent.
 */
sealed interface AccountTypeUpgradeEvent {
    data class UpgradeLanding(val output: UpgradeLandingOutput) : AccountTypeUpgradeEvent
    data class Persona(val output: PersonaOutput) : AccountTypeUpgradeEvent
    /** A terms page's output; null when the page sent none. */
    data class Terms(val output: TermsOutput?) : AccountTypeUpgradeEvent
    data class GenericSimple(val output: GenericSimpleOutput) : AccountTypeUpgradeEvent
    data class FeatureList(val output: ViewContract) : AccountTypeUpgradeEvent
}
