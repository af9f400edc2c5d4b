package com.alleria.account.connectedaccounts.impl.connectedaccounts

/**
 * Loads data for the connected accounts screen: [caseIndex] 0 loads the connected accounts
 * (with an empty list as the default), any other value loads from the view model's card info source.
 */
class ConnectedAccountsLoadContinuation(
    private val viewModel: ConnectedAccountsViewModel,
    private val caseIndex: Int,
) : suspend (so.v_2) -> Any? {

    override suspend fun invoke(scope: so.v_2): Any? {
        return if (caseIndex == 0) {
            // Only index 0 loads connected accounts. Any other index reads card info, and the cast
            // throws if the repository is another type.
            G8.d_2.a(viewModel.connectedAccountsRepository.a(), emptyList<Any>())
        } else {
            (viewModel.cardInfoRepository as Gb.S_2).a()
        }
    }
}
