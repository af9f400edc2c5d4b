package com.alleria.account.connectedaccounts.impl.coordinator

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput

/**
 * Hands the "output_key" output of the coordinator's screens to its view model: [kind] 0 for the
 * connected accounts screen, any other kind for the disconnect screen.
 */
internal class ConnectedAccountsResultListener(
    private val activity: ConnectedAccountsCoordinatorActivity,
    private val kind: Int,
) : FragmentResultListener {
    @Suppress("DEPRECATION")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val output = result.getParcelable<android.os.Parcelable>("output_key") ?: return
        when (kind) {
            0 -> activity.viewModel.handleConnectedAccountsOutput(output as ConnectedAccountsOutput)
            else -> {
                activity.viewModel.handleDisconnectAccountOutput(output as DisconnectAccountOutput)
                // The connected accounts screen reloads its list after the disconnect screen
                // (ConnectedAccountsViewModel.handleAction takes DisconnectAccountOutput).
                activity.supportFragmentManager.fragments.filterIsInstance<ConnectedAccountsFragment>()
                    .forEach { it.viewModel.handleAction(output) }
            }
        }
    }
}
