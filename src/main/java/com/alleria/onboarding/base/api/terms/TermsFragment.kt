package com.alleria.onboarding.base.api.terms

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import app.terms.LaunchUrl
import app.terms.SendOutput
import app.terms.TermsEffect
import app.terms.TermsFailure
import termsui.TermsResult
import termsui.TermsScreen
import app.terms.TermsState
import app.terms.TermsViewModel
import uiutil.collectAsState

@AndroidEntryPoint
public class TermsFragment : Hilt_TermsFragment<TermsState, TermsResult>(TERMS_KEY),
    ViewEffectHandler {

  override val viewModel: TermsViewModel by viewModels()

  @Inject
  public lateinit var intentLauncher: CustomTabsLauncher

  override fun handleEffect(effect: TermsEffect) {
    when (effect) {
      is LaunchUrl -> {
        intentLauncher.launchUrl(requireActivity(), effect.url, false)
      }

      is SendOutput -> {
        sendOutput(effect.output)
      }
    }
  }

  @Composable
  override fun ScreenContent() {
    val state by viewModel.viewState.collectAsState()
    TermsScreen(state = state, viewModel::handleAction)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Used as a value, this when must cover every TermsFailure; KYC_10565 and PAB_1071 log the
    // same premier pageview.
    val view = when (input.failure()) {
      TermsFailure.KYC_10565 -> "terms:premier|term:pageview"
      TermsFailure.PAYABL_15017 -> "terms:account|term:pageview"
      TermsFailure.KYC_10479 -> "terms:essential|term:pageview"
      TermsFailure.KYC_10415 -> "terms:essentialToPremierUpgrade|term:pageview"
      TermsFailure.GENERIC -> "terms:backfill|term:pageview"
      TermsFailure.PAB_1071 -> "terms:premier|term:pageview"
    }
    // Local copy so the smart cast to Inline holds; only single-term input sends the pageview,
    // tagged with the term name.
    val input = input
    if (input is TermsInput.Inline) {
      eventTracker.sendEvent(
          view,
          mapOf("term_name" to input.term.name),
      )
    }
  }

  override fun onSystemBackClick() {
    // isLoading() returns showBack in every TermsInput, so system back only emits BackClicked when
    // the back option is on.
    if (input.isLoading()) {
      sendOutput(TermsOutput.BackClicked)
    }
  }

  public companion object {
    public const val TERMS_KEY: String = "terms_key"
  }
}
