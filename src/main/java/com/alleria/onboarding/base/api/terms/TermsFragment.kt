/*
 * Hosts the terms screen by rendering the view model's state and passing user actions to
 * viewModel.handleAction. View-model effects become browser launches or sendOutput calls. After
 * the view is created, an Inline input logs a pageview chosen by input.failure(), tagged with the
 * term name.
 */
package com.alleria.onboarding.base.api.terms

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.coordinator.ViewEffect
import app.terms.TermsContent
import androidx.fragment.app.viewModels
import customtabs.CustomTabsLauncher
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import app.terms.LaunchUrl
import app.terms.SendOutput
import app.terms.TermsFailure
import termsui.TermsResult
import app.terms.TermsScreen
import app.terms.TermsState
import app.terms.TermsViewModel

public class TermsFragment : Hilt_TermsFragment<TermsState, TermsResult>(TERMS_KEY),
    ViewEffectHandler {

  /**
   * Lazily created view model scoped to this fragment; ScreenContent reads its viewState and
   * routes actions to it.
   */
  override val viewModel: TermsViewModel by viewModels()

  @Inject
  public lateinit var intentLauncher: CustomTabsLauncher

  /**
   * Effects other than LaunchUrl and SendOutput match no branch and are dropped without error.
   */
  override fun handleEffect(viewEffect: ViewEffect) {
    when (val effect = viewEffect) {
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
    // viewState must hold a TermsContent whenever this composes; any other TermsState makes the
    // cast throw ClassCastException.
    TermsScreen(viewState = state as TermsContent, actionHandler = viewModel::handleAction)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Used as a value, this when must cover every TermsFailure; PREMIER and BUSINESS log the
    // same premier pageview.
    val view = when (input.failure()) {
      TermsFailure.PREMIER -> "terms:premier|term:pageview"
      TermsFailure.ACCOUNT -> "terms:account|term:pageview"
      TermsFailure.ESSENTIAL -> "terms:essential|term:pageview"
      TermsFailure.ESSENTIAL_TO_PREMIER_UPGRADE -> "terms:essentialToPremierUpgrade|term:pageview"
      TermsFailure.BACKFILL -> "terms:backfill|term:pageview"
      TermsFailure.BUSINESS -> "terms:premier|term:pageview"
    }
    // Copying the property into a local lets the is-check below smart-cast it, so input.term
    // compiles.
    val input = input
    if (input is TermsInput.Inline) {
      eventTracker.trackEvent(
          view,
          mapOf("term_name" to input.term.name),
      )
    }
  }

  override fun onSystemBackClick() {
    // When isLoading() is false, the back press does nothing here.
    if (input.isLoading()) {
      sendOutput(TermsOutput.BackClicked)
    }
  }

  public companion object {
    public const val TERMS_KEY: String = "terms_key"
  }
}
