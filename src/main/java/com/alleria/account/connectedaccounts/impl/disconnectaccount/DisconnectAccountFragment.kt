/*
 * Hosts the disconnect-account dialog. The view model's state is collected and drawn by
 * DisconnectAccountDialog, and the dialog's actions go to the view model's handleAction. Effects
 * that come back become a contact-support launch, a child error dialog, or an output sent through
 * sendOutput. System back sends BackClicked.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import support.ContactSupportNavigator
import app.ui2.DisconnectAccountDialog
import androidx.compose.runtime.collectAsState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import javax.inject.Inject

/**
 * Destination Disconnect account dialog
 */
internal class DisconnectAccountFragment :
    Hilt_DisconnectAccountFragment<DisconnectAccountInput, DisconnectAccountOutput>(DISCONNECT_ACCOUNT_KEY),
    ViewEffectHandler {

    /**
     * Set by Hilt injection; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    /**
     * Created on first access. The lazy owner resolves to this fragment, so the store, creation
     * extras and factory all come from it, with CreationExtras.Empty used when the owner offers no
     * defaults.
     */
    override val viewModel: DisconnectAccountViewModel by run {
        // The view model is scoped to this fragment
        val viewModelOwner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            DisconnectAccountViewModel::class,
            { viewModelOwner.value.viewModelStore },
            {
                (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            ViewModelFactoryProvider(this, viewModelOwner)
        )
    }

    /**
     * NavigateToContactSupport opens contact support, ShowErrorDialog shows a dialog, and output effects
     * are passed on unchanged.
     */
    override fun handleEffect(effect: ViewEffect) {
        // An effect that matches no branch is ignored.
        when (effect) {
            is NavigateToContactSupport -> navigateToContactSupport()
            is ShowErrorDialog -> showErrorDialog(effect)
            is OutputEffect -> sendOutput(effect.output)
        }
    }

    private fun navigateToContactSupport() {
        // Throws if the fragment is not attached to a context.
        val context = requireContext()
        contactSupportNavigator.openContactSupport(context, "DisconnectAccountFragment")
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // Shown through the child fragment manager, so the dialog belongs to this fragment; every
        // error dialog shares one tag.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "DisconnectAccountFragment"
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()

        // The cast throws if the view model emits any other state type.
        DisconnectAccountDialog(
            viewState = viewState as DisconnectAccountViewState,
            actionHandler = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(DisconnectAccountOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the superclass constructor as this destination's key.
         */
        const val DISCONNECT_ACCOUNT_KEY = "disconnect_account_key"
    }
}
