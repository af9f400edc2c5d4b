package app.signup

import app.introduction.AppIntroductionOutput

/**
 * The output may be null, so handlers must not assume a result arrived.
 */
internal data class HandleAppIntroductionOutput(
    val output: AppIntroductionOutput?,
) : ConversationScreenCoordinator
