package app.account

import android.app.Activity
import auth.AuthHandler
import app.config.AppConfiguration
import com.alleria.onboarding.base.api.OnboardingBaseNavigator
import app.preauth.TermsRepository
import app.transactions.UnacceptedTermsHandler
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the terms screen during onboarding when the user still has unaccepted terms.
 */
class OnboardingFlowLauncher(
  val appConfiguration: AppConfiguration,
  val authHandler: AuthHandler,
  val termsRepository: TermsRepository,
  val onboardingBaseNavigator: OnboardingBaseNavigator,
  val scope: CoroutineDispatcher,
  val fallbackScope: CoroutineDispatcher
) : UnacceptedTermsHandler {

  /**
   * Receives the failures that showTerms reports.
   */
  val logger: BranchLogger by LoggerTagDelegate()

  /**
   * Must be set true before showTerms is called, or no terms are fetched.
   */
  var isEligible = false
  override var hasShownTerms = false

  /** Fetches terms from backend; if unaccepted terms exist, shows the terms screen. */
  override fun showTerms(activity: Activity) {
    // scope is a dispatcher, and each call wraps it in a new CoroutineScope.
    CoroutineScope(scope).launch {
      OnboardingFlowCoroutine.showTerms(this@OnboardingFlowLauncher, activity)
    }
  }
}
