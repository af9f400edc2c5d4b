package app.onboarding.navigation

import app.introduction.AppIntroductionOutput

/**
 * Action wrapping app introduction output; null must be handled as no result.
 */
data class HandleAppIntroductionOutput(val output: AppIntroductionOutput?) : LoginPhoneAction
