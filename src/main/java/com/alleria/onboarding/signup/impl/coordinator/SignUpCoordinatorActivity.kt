/*
 * Runs the sign-up flow by turning navigation effects from SignUpViewModel into fragment pushes, a
 * bottom sheet, dialogs, external links and launches of other activities. Screens report back
 * through fragment result keys that onCreate forwards, with the same key, to the view model's
 * dispatch. The view model answers with further effects, which handleEffect maps to destinations,
 * while renderViewState only sets the header and the loading overlay. Card activation and phone
 * update results return through activity result launchers and go to the view model, but the wallet
 * onboarding result is acted on here directly.
 */
package com.alleria.onboarding.signup.impl.coordinator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.comparison.FadeAnimation
import app.comparison.ToastPresenter
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.home.support.HomeActivityLauncher
import app.location.selection.LocationSelectionLauncher
import app.logging.LoggerTagDelegate
import app.logging.logError
import app.onboarding.navigation.WalletOnboardingResultContract
import app.onboarding.navigation.pushDestination
import app.signup.HandleCardActivationOutput
import app.signup.LaunchRedirectUrl
import app.signup.NavigateToAppIntroduction
import app.signup.NavigateToCardActivation
import app.signup.NavigateToCitySearch
import app.signup.NavigateToDuplicateEmailBottomSheet
import app.signup.NavigateToEmailEntryAction
import app.signup.NavigateToLocationPasscode
import app.signup.NavigateToOrganizationSearch
import app.signup.NavigateToOrganizationSearchLanding
import app.signup.NavigateToPhoneCodeEntry
import app.signup.NavigateToSignUpLocationSelect
import app.signup.NavigateToSignUpRedirect
import app.signup.NavigateToSsoWebView
import app.signup.NavigateToTerms
import app.signup.NavigateToWalletOnboarding
import app.signup.NavigateToWelcome
import app.signup.OnboardingNavigation
import app.signup.PopUpToPhoneEntryTag
import app.signup.ShowErrorDialog
import app.signup.ShowResendTimeoutToast
import app.signup.SignUpBaseActivity
import app.signup.SignUpViewModel
import app.wallet.onboarding.WalletOnboardingNavigator
import cardactivation.CardActivationNavigator
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.impl.R
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.OnboardingBaseNavigator
import signup.CloseSignUp
import signup.NavigateBack
import signup.NavigateToContactSupport
import signup.NavigateToGenericScreen
import signup.NavigateToHome
import signup.NavigateToNameEntry
import signup.NavigateToPasscodeEntry
import signup.NavigateToPhoneNumberEntry
import signup.NavigateToSignUpStart
import signup.NavigateToUpdatePhone
import signup.OpenHelpUrl
import signup.OpenSmsTroubleshooting
import signup.OpenSupportLink
import support.ContactSupportNavigator
import updatephone.UpdatePhoneNavigator

/**
 * Hilt fills the lateinit fields below when onCreate runs. The launcher callbacks may refer to
 * them because those callbacks only run later, after a result arrives; reading a field from a
 * property initializer would throw UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class SignUpCoordinatorActivity : SignUpBaseActivity(0) {
  /**
   * The view model is scoped to the activity and survives configuration changes. That is why
   * onCreate skips start() on recreation without losing the flow's state.
   */
  override val viewModel: SignUpViewModel by viewModels()

  @Inject
  lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

  @Inject
  lateinit var onboardingLocationsNavigator: LocationSelectionLauncher

  @Inject
  lateinit var updatePhoneNavigator: UpdatePhoneNavigator

  @Inject
  lateinit var contactSupportNavigator: ContactSupportNavigator

  /**
   * Used only by NavigateToCardActivation, whose result comes back through cardActivationLauncher.
   */
  @Inject
  lateinit var cardActivationNavigator: CardActivationNavigator

  /**
   * Used only by NavigateToWalletOnboarding, whose result is handled by walletOnboardingLauncher.
   */
  @Inject
  lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

  /**
   * Called both from the wallet onboarding result and from the NavigateToHome effect.
   */
  @Inject
  lateinit var homeNavigator: HomeActivityLauncher

  /**
   * Opens the troubleshooting and help URLs for OpenSmsTroubleshooting, OpenHelpUrl and
   * OpenSupportLink, always passing false as the last argument.
   */
  @Inject
  lateinit var intentLauncher: CustomTabsLauncher

  /**
   * Used only to show the OTP resend timeout toast.
   */
  @Inject
  lateinit var customToast: ToastPresenter

  /**
   * Records only the failure to open a redirect URL, before the fallback dialog is shown.
   */
  private val logger by LoggerTagDelegate()

  /**
   * These launchers are created as property initializers because Activity Result launchers must be
   * registered before the activity reaches STARTED. Registering them later, inside handleEffect,
   * would throw.
   */
  // Wallet onboarding ends the sign-up: a completed onboarding goes home, any other result closes.
  private val walletOnboardingLauncher =
    registerForActivityResult(WalletOnboardingResultContract()) { result ->
      if (result.resultCode == Activity.RESULT_OK) homeNavigator.startHomeActivity(this) else finish()
    }

  /**
   * The output is read from the "output_key" extra. If there is no result data or no such extra,
   * HandleCardActivationOutput(null) is still sent, so the view model hears about every return,
   * including a cancelled one. The suppression covers the deprecated getParcelableExtra(String)
   * overload.
   */
  @Suppress("DEPRECATION")
  private val cardActivationLauncher =
    registerActivityResultLauncher { result ->
      viewModel.sendEvent(HandleCardActivationOutput(result.data?.getParcelableExtra<CardActivationCoordinatorOutput>("output_key")))
    }

  /**
   * Unlike card activation, a return without an UpdatePhoneCoordinatorOutput under "output_key" is
   * dropped, and the view model is not called at all.
   */
  @Suppress("DEPRECATION")
  private val updatePhoneLauncher =
    registerActivityResultLauncher { result ->
      result.data?.getParcelableExtra<UpdatePhoneCoordinatorOutput>("output_key")?.let { viewModel.onUpdatePhoneResult(it) }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // super.onCreate must run first so that Hilt injection and the base activity's setup are done
    // before listeners and the overlay are configured.
    super.onCreate(savedInstanceState)

    // Each listener hands the bundle to dispatch under the same key it listened on, so the view
    // model tells screens apart by key alone. Adding a screen that reports a result needs a
    // listener here and matching handling in dispatch.
    listenForFragmentResult("app_introduction_key") { viewModel.dispatch("app_introduction_key", it) }

    listenForFragmentResult("sign_up_instant_card_prompt_key") { viewModel.dispatch("sign_up_instant_card_prompt_key", it) }

    listenForFragmentResult("organization_search_key") { viewModel.dispatch("organization_search_key", it) }

    listenForFragmentResult("location_search_key") { viewModel.dispatch("location_search_key", it) }

    listenForFragmentResult("organization_search_landing_key") { viewModel.dispatch("organization_search_landing_key", it) }

    listenForFragmentResult("sign_up_redirect_key") { viewModel.dispatch("sign_up_redirect_key", it) }
    listenForFragmentResult("name_entry_key") { viewModel.dispatch("name_entry_key", it) }
    listenForFragmentResult("email_entry_key") { viewModel.dispatch("email_entry_key", it) }
    listenForFragmentResult("terms_key") { viewModel.dispatch("terms_key", it) }
    listenForFragmentResult("welcome_key") { viewModel.dispatch("welcome_key", it) }
    // Results under this key are forwarded like the others; the pushed GenericSimpleFragment
    // carries its own key of "could_not_verify_employment_key" in its input.
    listenForFragmentResult("generic_simple_key") { viewModel.dispatch("generic_simple_key", it) }
    listenForFragmentResult("location_passcode_key") { viewModel.dispatch("location_passcode_key", it) }

    listenForFragmentResult("city_search_key") { viewModel.dispatch("city_search_key", it) }
    listenForFragmentResult("sso_webview_key") { viewModel.dispatch("sso_webview_key", it) }
    listenForFragmentResult("passcode_entry_key") { viewModel.dispatch("passcode_entry_key", it) }
    listenForFragmentResult("phone_code_entry_key") { viewModel.dispatch("phone_code_entry_key", it) }
    listenForFragmentResult("duplicate_email_bottom_sheet_key") { viewModel.dispatch("duplicate_email_bottom_sheet_key", it) }
    listenForFragmentResult("phone_number_entry_key") { viewModel.dispatch("phone_number_entry_key", it) }

    // The overlay is the loading animation.
    setOverlayContent { FadeAnimation() }
    // A recreated activity keeps the screens it had.
    if (savedInstanceState == null) viewModel.start()
  }

  /**
   * The cast throws ClassCastException for any ViewState that is not a CoordinatorViewState, so
   * the view model must emit only that type.
   */
  override fun renderViewState(viewState: ViewState) {
    val coordinatorState = viewState as CoordinatorViewState
    // The header follows isContentVisible, so the header can be hidden while the overlay is shown,
    // and the other way round.
    setHeaderVisible(coordinatorState.isContentVisible)
    setOverlayVisible(coordinatorState.isOverlayVisible)
  }

  /**
   * Every effect must be an OnboardingNavigation, or the cast throws. Most cases push a fragment
   * through pushDestination with a class, an input and an animation. The remaining cases pop the
   * back stack, launch other activities through the injected navigators, open URLs, or show a
   * toast, a bottom sheet or a dialog.
   */
  override fun handleEffect(viewEffect: ViewEffect) {
    val coordinatorEffect = viewEffect as OnboardingNavigation

    when (coordinatorEffect) {
      is NavigateBack -> {
        popBackStackOrFinish()
      }
      // With flags 0, this pops down to the named entry and leaves it on top.
      is PopUpToPhoneEntryTag -> supportFragmentManager.popBackStack(
        "PhoneNumberEntryFragment",
        0
      )
      is NavigateToAppIntroduction -> pushDestination {
        it.clazz = AppIntroductionFragment::class.java
        it.input = NoInput
        // A null animationType falls back to Present, so an effect without one looks the same as
        // NavigateToSignUpStart.
        it.config = coordinatorEffect.animationType ?: AnimationType.Present
      }
      // The sign-up starts at the app introduction.
      is NavigateToSignUpStart -> pushDestination {
        // Same screen as NavigateToAppIntroduction, but the animation is always Present, whatever
        // the effect carries.
        it.clazz = AppIntroductionFragment::class.java
        it.input = NoInput
        it.config = AnimationType.Present
      }

      is NavigateToOrganizationSearch -> pushDestination {
        it.clazz = OrganizationSearchFragment::class.java
        // The effect's input is passed through unchanged, as it is for the terms, phone code,
        // welcome and SSO web view screens.
        it.input = coordinatorEffect.input
        it.config = AnimationType.Push
        // As the root of the flow, back leaves the sign-up from here.
        it.cancellable = coordinatorEffect.addAsRoot
      }

      is NavigateToOrganizationSearchLanding -> pushDestination {
        it.clazz = OrganizationSearchLandingFragment::class.java
        // Only the chosen organization from the effect is wrapped into the landing screen's input.
        it.input = OrganizationSearchLandingInput(coordinatorEffect.organization)
        it.config = AnimationType.Push
      }

      is NavigateToCitySearch -> pushDestination {
        it.clazz = CitySearchFragment::class.java
        // Only the organization id and name come from the effect; the last argument is always
        // false here.
        it.input = CitySearchInput(coordinatorEffect.orgId, coordinatorEffect.orgName, false)
        it.config = AnimationType.Push
      }
      is NavigateToSignUpLocationSelect -> pushDestination {
        it.clazz = LocationSearchFragment::class.java
        // The effect's search string and locations are passed along with the organization id, so
        // the screen opens with them already set.
        it.input = LocationSearchInput(
          LocationSelectionFlow.LOGIN,
          coordinatorEffect.orgId,
          coordinatorEffect.searchString,
          coordinatorEffect.locations,
        )
        it.config = AnimationType.Push
      }
      is NavigateToLocationPasscode -> pushDestination {
        it.clazz = LocationPasscodeFragment::class.java
        // Only the location id comes from the effect; the flag is always false.
        it.input = LocationPasscodeInput(coordinatorEffect.locationId, false)
        it.config = AnimationType.Push
      }

      is NavigateToSignUpRedirect -> pushDestination {
        it.clazz = SignUpRedirectFragment::class.java
        // The header is built from a format resource with the organization name filled in. The
        // rest of the input (no image, no bullets, the fixed button text and the help button
        // shown) is the same on every redirect.
        it.input = SignUpRedirectInput(
          imageRes = null,
          orgName = coordinatorEffect.orgName,
          headerText = getString(R.string.sign_up_redirect_header_format, coordinatorEffect.orgName),
          bulletTexts = emptyList(),
          redirectButtonText = getString(R.string.sign_up_redirect_button),
          logoUrl = coordinatorEffect.logoUrl,
          showGetHelpButton = true,
        )
        it.config = AnimationType.Push
      }
      is NavigateToNameEntry -> pushDestination {
        it.clazz = NameEntryFragment::class.java
        it.input = NoInput
        it.config = AnimationType.Push
      }
      is NavigateToEmailEntryAction -> {
        // The as? cast gives null when no fragment has that tag or when the tagged fragment is not
        // an EmailEntryFragment.
        val emailEntryFragmentInBackStack =
          supportFragmentManager.findFragmentByTag("EmailEntryFragment") as? EmailEntryFragment

        // With flags 0, this pops only the entries above "EmailEntryFragment" and leaves it on
        // top. The pop runs only when the effect asks for it and the fragment exists.
        if (coordinatorEffect.popBackToEmailEntry && emailEntryFragmentInBackStack != null) {
          supportFragmentManager.popBackStack(
            "EmailEntryFragment",
            0
          )
        } else {
          // Reached when no pop was asked for, or when one was asked for but no EmailEntryFragment
          // was found. For example, popBackToEmailEntry = true with the fragment absent pushes a
          // fresh screen. With popBackToEmailEntry = false, a second EmailEntryFragment is pushed
          // even if one is already in the stack.
          pushDestination {
            it.clazz = EmailEntryFragment::class.java
            it.input = EmailEntryInput.Onboarding
            it.config = AnimationType.Push
          }
        }
      }

      is NavigateToTerms -> pushDestination {
        it.clazz = TermsFragment::class.java
        it.input = coordinatorEffect.input
        it.config = AnimationType.Push
      }
      // The new account sets its passcode.
      is NavigateToPasscodeEntry -> pushDestination {
        it.clazz = PasscodeEntryFragment::class.java
        it.input = PasscodeEntryInput(PasscodeEntryFlow.Add(), true, false)
        it.config = AnimationType.Push
      }
      is NavigateToPhoneNumberEntry -> pushDestination {
        it.clazz = PhoneNumberEntryFragment::class.java
        it.input = PhoneNumberEntryInput()
        it.config = AnimationType.Push
      }

      is NavigateToPhoneCodeEntry -> pushDestination {
        it.clazz = PhoneCodeEntryFragment::class.java
        it.input = coordinatorEffect.input
        it.config = AnimationType.Push
      }

      is ShowResendTimeoutToast -> {
        // The toast is shown first. setResendTimeout then gets the fragment manager so it can find
        // the phone code screen itself and apply the timeout there.
        customToast.showToast(this, R.string.resend_otp_timeout_toast)
        PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
      }

      is NavigateToDuplicateEmailBottomSheet ->
        showBottomSheet {
          // The input is set inside the builder before the fragment is returned, so the bottom
          // sheet is created with the effect's input attached.
          input = coordinatorEffect.input
          DuplicateEmailBottomSheetFragment() as DialogFragment
        }

      is NavigateToGenericScreen -> {
        // Only the top fragment is checked. A GenericSimpleFragment lower in the stack does not
        // stop another one from being pushed.
        val topFragment = supportFragmentManager.fragments.lastOrNull { it !is DialogFragment }
        // Dialogs are skipped when looking for the top fragment, so an open dialog or bottom sheet
        // cannot hide the current screen. For example, with a GenericSimpleFragment on top and a
        // SimpleDialog showing, topFragment is still the GenericSimpleFragment and nothing is
        // pushed. This keeps a repeated effect from stacking the same screen twice.
        if (topFragment !is GenericSimpleFragment) {
          // The employer's roster does not list the user: the screen offers a retry.
          pushDestination {
            it.clazz = GenericSimpleFragment::class.java
            it.input = GenericSimpleInput(
              key = "could_not_verify_employment_key",
              title = StringOrResValue.ResValue(R.string.sign_up_could_not_verify_employment_title),
              subtitle = StringOrResValue.ResValue(R.string.sign_up_could_not_verify_employment_subtitle),
              showBackButton = true,
            )
            it.config = AnimationType.Push
          }
        }
      }

      is NavigateToWelcome -> pushDestination {
        it.clazz = WelcomeFragment::class.java
        it.input = coordinatorEffect.input
        it.config = AnimationType.Push
        // The sign-up is done: back must not return to its screens.
        it.cancellable = true
      }

      is NavigateToSsoWebView -> pushDestination {
        it.clazz = SsoWebViewFragment::class.java
        it.input = coordinatorEffect.input
        it.config = AnimationType.Push
      }

      is NavigateToWalletOnboarding -> {
        // All three values are copied straight from the effect into the wallet onboarding input.
        val walletOnboardingCoordinatorInput = WalletOnboardingCoordinatorInput(
          instantCardLookUpResult = coordinatorEffect.instantCardLookUpResult,
          usingLocationLink = coordinatorEffect.isUsingLocationLink,
          passcodeConfirmed = coordinatorEffect.isPasscodeConfirmed
        )
        // The result of this launch is handled by walletOnboardingLauncher: RESULT_OK starts home,
        // and anything else finishes this activity.
        walletOnboardingNavigator.launchOnboarding(
          this,
          walletOnboardingLauncher,
          walletOnboardingCoordinatorInput
        )
      }

      is NavigateToCardActivation -> {
        // The activation type comes from the effect. The result is forwarded by
        // cardActivationLauncher as HandleCardActivationOutput.
        cardActivationNavigator.launchCardActivation(
          this,
          coordinatorEffect.activationType,
          cardActivationLauncher
        )
      }

      // The user no longer has the number: nothing is known to pre-fill.
      is NavigateToUpdatePhone -> {
        updatePhoneNavigator.launchUpdatePhone(this, updatePhoneLauncher, null, null)
      }

      is NavigateToContactSupport -> {
        // The activity's name is passed as a fixed string, not derived from the class, so renaming
        // the class leaves it unchanged.
        contactSupportNavigator.launchContactSupport(this, "SignUpCoordinatorActivity")
      }

      is NavigateToHome -> {
        // Home is started, but this activity is not finished here; any finish must come from
        // another effect.
        homeNavigator.startHomeActivity(this)
      }

      is LaunchRedirectUrl -> {
        val url = coordinatorEffect.url
        // A null or blank URL goes straight to the error dialog without any attempt to open it.
        if (url.isNullOrBlank()) {
          showErrorDialog(coordinatorEffect)
        } else {
          try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
              // Uri.parse does not validate the string, so a malformed but non-blank URL is still
              // sent to startActivity.
              data = Uri.parse(url)
              flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW for
            // this URI; that case is logged and gets the same dialog as a blank URL.
            startActivity(intent)
          } catch (exception: ActivityNotFoundException) {
            logger.logError(exception)
            showErrorDialog(coordinatorEffect)
          }
        }
      }
      is OpenSmsTroubleshooting -> intentLauncher.launchUrl(this, getString(2131887910), false)
      is OpenHelpUrl -> {
        // Opens the troubleshooting URL from resources through the custom tabs launcher rather
        // than a plain ACTION_VIEW intent.
        val url = getString(R.string.getHelp_troubleshoot_url)
        intentLauncher.launchUrl(this, url, false)
      }

      // A dialog that closes the sign-up on dismiss finishes the activity from its button.
      is ShowErrorDialog -> SimpleDialog.show(
        coordinatorEffect.dialogContent,
        supportFragmentManager,
        "SignUpCoordinatorActivity",
        if (coordinatorEffect.closeOnDismiss) ({ finish() }) else null,
      )
      is CloseSignUp -> {
        // Closes the sign-up directly, without popping fragments first.
        finish()
      }
      is OpenSupportLink -> {
        // Opens the same troubleshooting URL resource as OpenHelpUrl, in the same way.
        val url = getString(R.string.getHelp_troubleshoot_url)
        intentLauncher.launchUrl(this, url, false)
      }
    }
  }

  /**
   * Builds the dialog shown when a redirect URL is missing or cannot be opened.
   */
  private fun showErrorDialog(coordinatorEffect: LaunchRedirectUrl) {
    val title = getString(R.string.help)
    // A null orgName falls back to the default instant card name, so the description format always
    // gets a name to fill in.
    val orgName = coordinatorEffect.orgName ?: getString(R.string.instant_card_default_name)
    val description =
      getString(R.string.sign_up_org_search_landing_redirect_error_description_format, orgName)
    // This dialog has no dismiss callback, so the activity stays open after it closes. It uses the
    // same tag as the ShowErrorDialog dialogs.
    SimpleDialog.show(
      title = title,
      message = description,
      positiveButtonText = getString(R.string.tasks_error_ok),
      fragmentManager = supportFragmentManager,
      tag = "SignUpCoordinatorActivity",
    )
  }
}
