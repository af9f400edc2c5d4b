/*
 * Wraps the nullable app introduction output as a LoginPhoneAction, compared by value.
 */
package app.onboarding.navigation

import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput

data class HandleAppIntroductionOutput(val output: AppIntroductionOutput?) : LoginPhoneAction
