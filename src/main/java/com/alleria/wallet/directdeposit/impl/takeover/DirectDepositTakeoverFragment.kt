/*
 * Shows the direct deposit takeover screen in Compose and keeps its logic in
 * DirectDepositTakeOverViewModel. Taps become actions sent to the view model, and the view model's
 * view state drives a loading overlay. Effects from the view model arrive in handleEffect, which
 * either sends the Finish output or opens the direct deposit form through the navigator. The
 * form's result comes back through an activity-result launcher and is sent to the view model as
 * DirectDepositFormResult.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.comparison.FadeAnimation
import app.coordinator.ViewEffect
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorContract
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen
import directdeposit.DirectDepositNavigator
import javax.inject.Inject
import app.navigation.fragments.ViewEffectHandler

@AndroidEntryPoint
internal class DirectDepositTakeoverFragment :
  Hilt_DirectDepositTakeoverFragment<DirectDepositTakeOverInput, DirectDepositTakeOverOutput>(
    DIRECT_DEPOSIT_TAKE_OVER_KEY,
  ),
  ViewEffectHandler {

  @Inject
  lateinit var directDepositNavigator: DirectDepositNavigator

  /**
   * This is registered while the fragment is being constructed, since AndroidX only accepts
   * registration before the fragment is created. A null result is dropped and no action is sent.
   */
  private val directDepositFormActivityResult =
    registerForActivityResult(DirectDepositCoordinatorContract()) { output: DirectDepositCoordinatorOutput? ->
      output?.let { viewModel.handleAction(DirectDepositFormResult(it)) }
    }

  override val viewModel: DirectDepositTakeOverViewModel by viewModels()

  @Composable
  override fun ScreenContent() {

    val viewState by viewModel.viewState.collectAsState()
    // The cast throws ClassCastException if the view model ever emits another view state type.
    val isLoading = (viewState as DirectDepositTakeoverViewState).isLoading

    val directDepositTakeoverCtaTitle = stringResource(R.string.directDepositTakeover)
    val directDepositTakeoverCtaMessage = stringResource(
      R.string.directDepositTakeoverCtaMessage,
    )
    // Both texts are format strings that take the "beta" string as their argument.
    val directDepositTakeoverCtaTitle1 = stringResource(
      R.string.directDepositTakeoverCtaTitle,
      stringResource(R.string.beta),
    )
    val directDepositTakeoverCtaTitle2 = stringResource(
      R.string.directDepositTakeoverCtaButtonText,
      stringResource(R.string.beta),
    )

    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.TopStart,
    ) {

      GenericScreen(
        title = directDepositTakeoverCtaTitle1,
        subtitle = stringResource(R.string.whatIsDirectDeposit),
      ) {
          badgeCount = 2131231177

          setText(
            text = directDepositTakeoverCtaTitle2,
            highlighted = false,
          )

          // Tapping the message sends AgreementCompanion, the same action onFirstButtonClick
          // sends.
          setMessage(
            text = directDepositTakeoverCtaTitle,
            onClick = { viewModel.handleAction(AgreementCompanion) },
          )

          // The body's action sends BackPress, the same action onSecondButtonClick sends.
          setBody(
            text = directDepositTakeoverCtaMessage,
            action = { viewModel.handleAction(BackPress) },
          )
      }

      // It is declared after GenericScreen inside the Box, so it draws on top and fades with
      // isLoading.
      FadeAnimation(
        visible = isLoading,
      )
    }
  }

  private fun navigateToDirectDepositForm(effect: NavigateToDirectDepositFormEffect) {
    // requireActivity throws if the fragment is not attached. The login flag is passed negated,
    // and the other flags are passed as given.
    directDepositNavigator.navigateToDirectDepositForm(
      requireActivity(),
      directDepositFormActivityResult,
      effect.cardAccount,
      !effect.orgHasLogin,
      effect.orgHasAutoEmail,
      effect.onboardingIncludeDirectDepositSubmission,
    )
  }

  override fun onSystemBackClick() {
    // no-op
  }

  override fun handleEffect(effect: ViewEffect) {

    // Because this when is a statement over ViewEffect, any other effect type falls through and is
    // ignored.
    when (effect) {
      is OutputEffect ->
        sendOutput(DirectDepositTakeOverOutput.Finish)

      is NavigateToDirectDepositFormEffect ->
        navigateToDirectDepositForm(
          effect = effect,
        )
    }
  }

  companion object {
    /**
     * This key is passed to the base class constructor.
     */
    const val DIRECT_DEPOSIT_TAKE_OVER_KEY = "DIRECT_DEPOSIT_TAKE_OVER_KEY"

    /** The argument that asks for the close button (the wallet onboarding coordinator sets it). */
    const val ARG_SHOW_CLOSE = "show_close"

    /** The screen's first button (DirectDepositTakeoverAction 0): the message's click, as ScreenContent sends it. */
    @JvmStatic
    fun onFirstButtonClick(fragment: DirectDepositTakeoverFragment): Any =
      fragment.viewModel.handleAction(AgreementCompanion)

    /** The screen's second button (DirectDepositTakeoverAction 1): the body's action, as ScreenContent sends it. */
    @JvmStatic
    fun onSecondButtonClick(fragment: DirectDepositTakeoverFragment): Any =
      fragment.viewModel.handleAction(BackPress)
  }
}
