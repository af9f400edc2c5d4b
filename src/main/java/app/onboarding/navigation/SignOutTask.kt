package app.onboarding.navigation

class SignOutTask(
    private val viewModel: UpcOnboardingCoordinatorViewModel,
    private val index: Int
) {

    /**
     * Index 0 returns loaded auth data; any other index executes dispatchers, returning Unit.
     */
    suspend fun run(): Any? = when (index) {

        0 -> viewModel
            .authRepository
            .authManager
            .loadAuthData()

        else -> {
            viewModel.dispatchers.execute()
            Unit
        }
    }
}
