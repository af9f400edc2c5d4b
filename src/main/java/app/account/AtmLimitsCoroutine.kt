package app.account

import app.config.AppFlavor
import delegates.EitherNullResolver
import app.model.Success
import app.preauth.WalletManagerRepository
import app.theme.AppTheme

// caseId 0 loads the domestic ATM limits, any other value loads the in-network ATM fee info.
class AtmLimitsCoroutine(
    private val caseId: Int,
    private val repositories: GaldaVoStateResolver,
) {
    suspend fun invokeSuspend(): Any? {
        return if (caseId == 0) {
            // Both limit names go out in one comma-joined request. WalletManager.getAtmLimits takes
            // no limit names (it asks for the domestic ATM limits), so the list is not sent.
            val limitTypes = listOf("Dom_ATM_Per_Day", "Dom_ATM_Per_Month")
            (repositories.walletRepository as WalletManagerRepository).walletManager
                .getAtmLimits()
        } else if ((repositories.appConfiguration as AppTheme).brand == AppFlavor.UberProCard) {
            // Succeeds with no fee info for this brand instead of calling the fee service.
            Success(null)
        } else {
            EitherNullResolver.resolveOrNull(repositories.galdaVoRepository.getInNetworkGaldaVoInfo())
        }
    }
}
