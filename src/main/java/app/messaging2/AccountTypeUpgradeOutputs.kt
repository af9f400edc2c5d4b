package app.messaging2

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput

/**
 * The steps AccountTypeUpgradeViewModel.sendInput runs, each in its own coroutine.
 */
sealed interface ScreenInput

/**
 * Fetches the KYC status of the Persona inquiry [data] (null: the latest one) and goes on by it;
 * [isServerVerified] is passed on to a failure's error.
 */
data class StartVerification(val isServerVerified: Boolean, val data: String?) : ScreenInput

data object LoadTerms : ScreenInput

data object AcceptTerms : ScreenInput

data object LoadCardAccountFeatures : ScreenInput

/*
 * What the view model reports at the end of a step. emitOutput turns the ones the coordinator has a
 * screen for into its accountupgrade effects; the KYC outcomes below are handed on as they are.
 */

/** The identity check needs a manual review. */
data object ShowNeedsReview : ViewEffect

/** The identity check needs more documents. */
data object ShowNeedsAdditionalInfo : ViewEffect

/** The identity check is still running; shown once per run. */
data object ShowStillProcessing : ViewEffect

/** The identity check was never started. */
data object ShowNotStarted : ViewEffect

/** The identity check failed (under age or no status); [details] is the server's message. */
data class ShowKycFailed(val details: String) : ViewEffect

data class ShowError(val dialogContent: DialogContent, val isServerVerified: Boolean) : ViewEffect

data class ShowAccountFeatureList(val input: AccountFeatureListInput) : ViewEffect

data object CloseFlow : ViewEffect
