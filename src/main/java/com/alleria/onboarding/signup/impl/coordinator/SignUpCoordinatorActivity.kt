package com.alleria.onboarding.signup.impl.coordinator

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import signup.CloseSignUp
import signup.NavigateBack
import app.signup.NavigateToAppIntroduction
import app.signup.NavigateToCardActivation
import app.signup.NavigateToCitySearch
import signup.NavigateToContactSupport
import app.signup.NavigateToDuplicateEmailBottomSheet
import app.signup.NavigateToEmailEntryAction
import signup.NavigateToGenericScreen
import signup.NavigateToHome
import app.signup.NavigateToLocationPasscode
import signup.NavigateToNameEntry
import app.signup.NavigateToOrganizationSearch
import app.signup.NavigateToOrganizationSearchLanding
import signup.NavigateToPasscodeEntry
import app.signup.NavigateToPhoneCodeEntry
import signup.NavigateToPhoneNumberEntry
import app.signup.NavigateToSignUpLocationSelect
import app.signup.NavigateToSignUpRedirect
import signup.NavigateToSignUpStart
import app.signup.NavigateToSsoWebView
import app.signup.NavigateToTerms
import signup.NavigateToUpdatePhone
import app.signup.NavigateToWalletOnboarding
import app.signup.NavigateToWelcome
import app.signup.OnboardingNavigation
import app.signup.SignUpViewModel
import signup.OpenHelpUrl
import signup.OpenSmsTroubleshooting
import signup.OpenSupportLink
import app.signup.PopUpToPhoneEntryTag
import app.signup.SignUpBaseActivity
import app.signup.SignUpConstants
import app.signup.LaunchRedirectUrl
import app.signup.ShowErrorDialog
import app.signup.ShowResendTimeoutToast
import onboarding.OnboardingBaseNavigator
import app.logging.LoggerTagDelegate
import fragments.topNonDialogFragment
import app.home.support.HomeActivityLauncher
import app.location.selection.LocationSelectionLauncher
import app.comparison.ToastPresenter
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.wallet.onboarding.WalletOnboardingNavigator
import navigation.launchForResult
import extensions.provideCallback
import extensions.simpleNameOf
import customtabs.CustomTabsLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.signup.impl.R
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import generic.GenericNavigator
import cardactivation.CardActivationNavigator
import phone.UpdatePhoneNavigator
import support.ContactSupportNavigator

/**
 * Hosts the sign-up flow. Each OnboardingNavigation effect from the view model becomes a fragment
 * push, a bottom sheet, another activity, a URL or a dialog. Screen results come back under
 * fragment result keys and are dispatched to the view model.
 */
@AndroidEntryPoint
class SignUpCoordinatorActivity : SignUpBaseActivity(0) {
  override val viewModel: SignUpViewModel by viewModels()

  @Inject
  lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

  @Inject
  lateinit var onboardingLocationsNavigator: LocationSelectionLauncher

  @Inject
  lateinit var updatePhoneNavigator: UpdatePhoneNavigator

  @Inject
  lateinit var contactSupportNavigator: ContactSupportNavigator

  @Inject
  lateinit var cardActivationNavigator: CardActivationNavigator

  @Inject
  lateinit var genericNavigator: GenericNavigator

  @Inject
  lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

  @Inject
  lateinit var homeNavigator: HomeActivityLauncher

  @Inject
  lateinit var intentLauncher: CustomTabsLauncher

  @Inject
  lateinit var customToast: ToastPresenter

  private val logger by LoggerTagDelegate()

  /**
   * These launchers are created as property initializers because Activity Result launchers must be
   * registered before the activity reaches STARTED. Registering them later, inside handleEffect,
   * would throw.
   */
  private val walletOnboardingLauncher =
    registerActivityResultLauncher { result: OnboardingCoordinatorOutput ->
      handleWalletOnboardingResult(result)
    }

  private val cardActivationLauncher =
    registerActivityResultLauncher { result: CardActivationNavigatorOutput ->
      handleCardActivationResult(result)
    }

  private val updatePhoneLauncher =
    registerActivityResultLauncher { result: UpdatePhoneNavigatorOutput ->
      handleUpdatePhoneResult(result)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Every key here must match the key its fragment sets its result under, or that result is
    // never delivered. Registering in onCreate means a result stored by FragmentManager while no
    // listener was set is still received after recreation.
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
    listenForFragmentResult("generic_simple_key") { viewModel.dispatch("generic_simple_key", it) }
    listenForFragmentResult("location_passcode_key") { viewModel.dispatch("location_passcode_key", it) }

    listenForFragmentResult("city_search_key") { viewModel.dispatch("city_search_key", it) }
    listenForFragmentResult("sso_webview_key") { viewModel.dispatch("sso_webview_key", it) }
    listenForFragmentResult("passcode_entry_key") { viewModel.dispatch("passcode_entry_key", it) }
    listenForFragmentResult("phone_code_entry_key") { viewModel.dispatch("phone_code_entry_key", it) }
    listenForFragmentResult("duplicate_email_bottom_sheet_key") { viewModel.dispatch("duplicate_email_bottom_sheet_key", it) }
    listenForFragmentResult("phone_number_entry_key") { viewModel.dispatch("phone_number_entry_key", it) }

    setOverlayContent(SignUpConstants.cache)
  }

  override fun renderViewState(state: ViewState) {
    // Throws ClassCastException if the view model emits any state other than CoordinatorViewState.
    val coordinatorState = state as CoordinatorViewState
    setHeaderVisible(coordinatorState.isContentVisible)
    setOverlayVisible(coordinatorState.isOverlayVisible)
  }

  override fun handleEffect(effect: ViewEffect) {
    // Throws ClassCastException if the view model emits any effect other than
    // OnboardingNavigation.
    val coordinatorEffect = effect as OnboardingNavigation

    when (coordinatorEffect) {
      is NavigateBack -> {
        popBackStackOrFinish()
      }
      is PopUpToPhoneEntryTag -> supportFragmentManager.popBackStack(
        "PhoneNumberEntryFragment",
        0
      )
      is NavigateToAppIntroduction ->
        pushFragment {
          AppIntroductionFragment.newInstance(coordinatorEffect)
        }
      is NavigateToSignUpStart ->
        pushFragment {
          SignUpStartFragment()
        }

      is NavigateToOrganizationSearch ->
        pushFragment {
          OrganizationSearchFragment.newInstance(coordinatorEffect)
        }

      is NavigateToOrganizationSearchLanding ->
        pushFragment {
          OrganizationSearchLandingFragment.newInstance(coordinatorEffect)
        }

      is NavigateToCitySearch ->
        pushFragment {
          CitySearchFragment.newInstance(coordinatorEffect)
        }
      is NavigateToSignUpLocationSelect ->
        pushFragment {
          SignUpLocationSearchFragment.newInstance(coordinatorEffect)
        }
      is NavigateToLocationPasscode -> pushFragment {
        LocationPasscodeFragment.newInstance(coordinatorEffect)
      }

      is NavigateToSignUpRedirect ->
        pushFragment {
          SignUpRedirectFragment.newInstance(coordinatorEffect)
        }
      is NavigateToNameEntry ->
        pushFragment {
          NameEntryFragment()
        }
      is NavigateToEmailEntryAction -> {
        // This is null when no fragment has this tag or when the tagged fragment is not an
        // EmailEntryFragment. In either case a fresh one is pushed.
        val emailEntryFragmentInBackStack =
          supportFragmentManager.findFragmentByTag("EmailEntryFragment") as? EmailEntryFragment

        // POP_BACK_STACK_INCLUSIVE also pops the entry named "EmailEntryFragment", not just the
        // entries above it. The pop runs only when the effect asks for it and the fragment exists.
        if (coordinatorEffect.popBackToEmailEntry && emailEntryFragmentInBackStack != null) {
          supportFragmentManager.popBackStack(
            "EmailEntryFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
          )
        } else {
          // Reached when popBackToEmailEntry is false, or when no EmailEntryFragment is found to
          // return to.
          pushFragment {
            EmailEntryFragment()
          }
        }
      }

      is NavigateToTerms ->
        pushFragment {
          TermsFragment.newInstance(coordinatorEffect)
        }
      is NavigateToPasscodeEntry ->
        pushFragment {
          PasscodeEntryFragment()
        }
      is NavigateToPhoneNumberEntry ->
        pushFragment {
          PhoneNumberEntryFragment()
        }

      is NavigateToPhoneCodeEntry ->
        pushFragment {
          PhoneCodeEntryFragment.newInstance(coordinatorEffect)
        }

      is ShowResendTimeoutToast -> {
        customToast.showToast(this, R.string.resend_otp_timeout_toast)
        // Shows the toast, then tells the phone code screen about the timeout so it can apply it.
        PhoneCodeEntryFragment.setResendTimeout(supportFragmentManager)
      }

      is NavigateToDuplicateEmailBottomSheet ->
        showBottomSheet {
          DuplicateEmailBottomSheetFragment.newInstance(coordinatorEffect.email)
        }

      is NavigateToGenericScreen -> {
        // Only the top non-dialog fragment is checked. A GenericSimpleFragment lower in the stack
        // does not stop another one from being pushed.
        val topFragment = supportFragmentManager.topNonDialogFragment
        // Repeated NavigateToGenericScreen effects while that screen is already on top leave the
        // stack unchanged.
        if (topFragment !is GenericSimpleFragment) {
          pushFragment {
            GenericSimpleFragment()
          }
        }
      }

      is NavigateToWelcome ->
        pushFragment {
          WelcomeFragment.newInstance(coordinatorEffect)
        }

      is NavigateToSsoWebView -> pushFragment {
        SsoWebViewFragment.newInstance(coordinatorEffect)
      }

      is NavigateToWalletOnboarding -> {
        // Copies the three flags from the effect into the wallet onboarding input. Its result
        // comes back through walletOnboardingLauncher.
        val walletOnboardingCoordinatorInput = WalletOnboardingCoordinatorInput(
          instantCardLookupResult = coordinatorEffect.instantCardLookUpResult,
          usingLocationLink = coordinatorEffect.isUsingLocationLink,
          isPasscodeConfirmed = coordinatorEffect.isPasscodeConfirmed
        )
        walletOnboardingNavigator.launchOnboarding(
          this,
          walletOnboardingLauncher,
          walletOnboardingCoordinatorInput
        )
      }

      is NavigateToCardActivation -> {
        cardActivationNavigator.launchCardActivation(
          this,
          coordinatorEffect.activationType,
          cardActivationLauncher
        )
      }

      is NavigateToUpdatePhone -> {
        updatePhoneNavigator.launchForResult(this, updatePhoneLauncher)
      }

      is NavigateToContactSupport -> {
        contactSupportNavigator.launchContactSupport(this, "SignUpCoordinatorActivity")
      }

      is NavigateToHome -> {
        homeNavigator.startHomeActivity(this)
      }

      is LaunchRedirectUrl -> {
        val url = coordinatorEffect.url
        // A null, empty or whitespace-only URL skips launching and shows the help dialog instead.
        if (url.isNullOrBlank()) {
          showErrorDialog(coordinatorEffect)
        } else {
          try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
              data = Uri.parse(url)
              // FLAG_ACTIVITY_NEW_TASK opens the handling app in its own task instead of on top of
              // the sign-up stack.
              flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Throws ActivityNotFoundException when no installed app can handle the URI. Only that
            // exception is caught here.
            startActivity(intent)
          } catch (exception: ActivityNotFoundException) {
            logger.e(exception)
            // The user sees the same dialog as for a blank URL.
            showErrorDialog(coordinatorEffect)
          }
        }
      }
      // The launch result is ignored here, and the activity stays open either way.
      is OpenSmsTroubleshooting -> intentLauncher.launchUrl(this, getString(2131887910), false)
      is OpenHelpUrl -> {
        val url = getString(R.string.sign_up_org_search_landing_help_url)
        intentLauncher.launchUrl(this, url, false)
      }

      is ShowErrorDialog -> {
        SimpleDialog.showDialogContent(
          content = coordinatorEffect.dialogContent,
          fragmentManager = supportFragmentManager,
          callerTag = simpleNameOf(),
          callback = coordinatorEffect.closeOnDismiss.provideCallback { finish() }
        )
      }
      is CloseSignUp -> {
        finish()
      }
      is OpenSupportLink -> {
        val url = getString(R.string.sign_up_name_entry_lets_go_text_button_url)
        intentLauncher.launchUrl(this, url, false)
      }
    }
  }

  private fun showErrorDialog(coordinatorEffect: LaunchRedirectUrl) {
    val title = getString(R.string.help)
    // Falls back to the default card name when the effect carries no organization name, so the
    // formatted description always has a value.
    val orgName = coordinatorEffect.orgName ?: getString(R.string.instant_card_default_name)
    val description =
      getString(R.string.sign_up_org_search_landing_redirect_error_description_format, orgName)
    SimpleDialog.showSimpleDialog(
      title = title,
      description = description,
      positiveButton = getString(R.string.tasks_error_ok),
      callerTag = "SignUpCoordinatorActivity",
      fragmentManager = supportFragmentManager
    )
  }
}
