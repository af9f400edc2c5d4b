/*
 * Runs one suspending call, chosen by the Actions value given at construction, using collaborators
 * read from the view model. The result type of run depends on the branch: user details, a Boolean
 * verification flag with false as fallback, or a wallet account or null.
 */
package app.editprofile

import auth.SessionManager2
import delegates.resolveOrFallback
import delegates.resolveOrNull

class EditProfileSuspendAction(private val action: Actions, private val viewModel: EditProfileViewModel){

    suspend fun run() = when(action){
        Actions.UPDATE_ACCOUNT -> {
            // Casts authHandler to SessionManager2 to read the user id. Any other handler type
            // throws ClassCastException here.
            val userDetails = viewModel.getAndPersistUserDetails.fetchUserDetails((viewModel.authHandler as SessionManager2).getUserId())
            userDetails
        }
        Actions.CHECK_IF_USER_VERIFIED->{
            viewModel.authRepository.authManager.isEmailVerified().resolveOrFallback(false)
        }
        Actions.FETCH_WALLET->{
            (viewModel.walletAccountRepository as app.preauth.WalletAccountRepository).fetchWalletAccount().resolveOrNull()
        }

    }



    enum class Actions{
      UPDATE_ACCOUNT, CHECK_IF_USER_VERIFIED, FETCH_WALLET
    }
}
