package com.alleria.onboarding.base.api

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.messaging.DialogContent
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorInput
import java.util.ArrayList
import javax.inject.Inject

/**
 * Starts the onboarding screens from outside onboarding: the onboarding coordinator itself, the
 * passcode reset and the acceptance of new terms. Also names the result key of the app
 * introduction screen.
 */
class OnboardingBaseNavigator @Inject constructor() {

    /** The fragment-result key the app introduction screen sends its output on. */
    val appIntroductionResultKey: String = AppIntroductionFragment.APP_INTRODUCTION_KEY

    /**
     * Opens onboarding as a new task (clearing the current one), optionally with a deep link to
     * handle and a dialog to show first.
     */
    fun startOnboarding(activity: Activity, dialogContent: DialogContent?, uri: String?) {
        val intent = Intent(activity, UpcOnboardingCoordinatorActivity::class.java)
        intent.putExtra("input_key", UpcOnboardingCoordinatorInput(uri, dialogContent))
        intent.putExtra("animation_type_key", AnimationType.Present)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }

    /** Starts the passcode reset; its outcome comes back through [resultLauncher]. */
    fun navigateToResetPasscode(
        activity: Activity,
        forLogin: Boolean = false,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(activity, ResetPasscodeCoordinatorActivity::class.java)
        intent.putExtra("input_key", ResetPasscodeCoordinatorInput(forLogin))
        intent.putExtra("animation_type_key", AnimationType.Present)
        resultLauncher.launch(intent)
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }

    /** Shows the terms the user has not accepted yet, one after the other. */
    fun showTerms(activity: Activity, terms: List<Term>) {
        val intent = Intent(activity, UnacceptedTermsCoordinatorActivity::class.java)
        intent.putExtra("input_key", UnacceptedTermsCoordinatorInput(ArrayList(terms)))
        intent.putExtra("animation_type_key", AnimationType.Present)
        activity.startActivity(intent)
    }
}
