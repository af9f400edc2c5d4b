package app.review

import article.content.OnboardingStateUpdater

class StartupReviewTask(
    private val owner: InAppReviewManager,
    private val index: Int
) {

    suspend fun run() {
        // Index 0 saves onboarding state 15; every other index saves 16.
        when (index) {

            0 -> owner
                .commonRepository
                .saveCommonData(updater = OnboardingStateUpdater(15))

            else -> owner
                .commonRepository
                .saveCommonData(updater = OnboardingStateUpdater(16))
        }
    }
}
