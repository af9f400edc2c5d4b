/*
 * Immutable value, implementing ConversationScreenCoordinator, that wraps an
 * AppIntroductionOutput, which may be null.
 */
package app.signup

import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput

internal data class HandleAppIntroductionOutput(
    val output: AppIntroductionOutput?,
) : ConversationScreenCoordinator
