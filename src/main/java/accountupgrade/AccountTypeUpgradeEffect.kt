package accountupgrade

import androidx.annotation.DrawableRes
import app.coordinator.ViewEffect
import app.onboarding.persona.PersonaFlowMode
import app.terms.TermsState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput

/**
 * What AccountTypeUpgradeViewModel asks AccountTypeUpgradeCoordinatorActivity to do: push one of
 * the flow's screens, pop, finish, or show a dialog.
 */
sealed interface AccountTypeUpgradeEffect : ViewEffect

/** The upgrade introduction screen. */
data object ShowLanding : AccountTypeUpgradeEffect

/** The Persona identity check of the upgrade: the standard one, or the one asking for more documents. */
data class ShowPersona(val viewMode: PersonaFlowMode) : AccountTypeUpgradeEffect

/** One terms page of the upgrade. */
data class ShowTerms(val termsData: TermsState) : AccountTypeUpgradeEffect

/** The features of the upgraded account. */
data class ShowFeatureList(val input: AccountFeatureListInput) : AccountTypeUpgradeEffect

/** A generic message screen with up to two buttons. */
data class ShowGenericSimple(
    val heading: String,
    val description: String,
    val bullets: List<String>,
    val analyticsScreen: String,
    val analyticsClick: String,
    val primaryButton: String,
    @DrawableRes val primaryButtonLeadingIcon: Int?,
    val secondaryButton: String?,
) : AccountTypeUpgradeEffect

data object PopBackStack : AccountTypeUpgradeEffect

data object CloseActivity : AccountTypeUpgradeEffect

/** A dialog; [action] runs on the activity when its button is tapped. */
data class ShowDialog(
    val content: DialogContent,
    val action: (BaseNavigationActivity) -> Unit,
) : AccountTypeUpgradeEffect
