package app.onboarding.navigation

internal class SignOutTask(
    private val viewModel: UpcOnboardingCoordinatorViewModel,
    private val index: Int
) {

    /**
     * The view model's two sign-in reads: index 0 returns loaded auth data; any other index asks the
     * server whether a passcode is set (UpcOnboardingCoordinatorViewModel runs both side by side).
     */
    suspend fun run(): Any? = when (index) {

        0 -> viewModel
            .authRepository
            .loadAuthData()

        else -> {
            viewModel.authRepository.authManager.hasPasscode()
        }
    }
}
