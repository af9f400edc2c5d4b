package com.alleria.rewards.impl.blocker

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import blocker.BlockerContent
import blocker.CardActionState
import blocker.DisconnectAccountOutput
import blocker.HandlePermissionResult
import blocker.LogTabError
import blocker.RewardsBlockerViewAction
import blocker.RewardsBlockerViewModel
import blocker.RewardsBlockerViewState
import blocker.SendOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import permissions.PermissionHandler

/**
 * Shows why the rewards tab can't open yet (account setup, location access or an error) and hands
 * the user's answer back to the rewards coordinator under [REWARDS_BLOCKER_KEY].
 */
@AndroidEntryPoint
internal class RewardsBlockerFragment :
    Hilt_RewardsBlockerFragment<RewardsBlockerInput, RewardsBlockerOutput>(REWARDS_BLOCKER_KEY),
    ViewEffectHandler {

    override val viewModel: RewardsBlockerViewModel by viewModels()

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the fragment is started, so the location request can be registered.
        permissionHandler.attachFragment(this)
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        BlockerContent(viewState as RewardsBlockerViewState, ::handleViewAction)
    }

    private fun handleViewAction(action: RewardsBlockerViewAction) {
        when (action) {
            RewardsBlockerViewAction.BeginLocationAccess -> requestLocationPermission()
            RewardsBlockerViewAction.StartAccountSetup -> sendOutput(RewardsBlockerOutput.Finish)
            RewardsBlockerViewAction.DismissError -> sendOutput(RewardsBlockerOutput.ErrorTryAgain)
            else -> viewModel.sendAction(action)
        }
    }

    /** Fine and coarse location are asked together; the answer goes to the view model. */
    private fun requestLocationPermission() {
        lifecycleScope.launch {
            val status = permissionHandler.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            )
            viewModel.sendAction(HandlePermissionResult(status))
        }
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        when (val effect = viewEffect as CardActionState) {
            is SendOutput -> sendOutput(effect.output)
            // Denied: the blocker stays up and no output is sent.
            is DisconnectAccountOutput -> Unit
            is LogTabError -> SimpleDialog.show(
                dialogContent = effect.dialogContent,
                fragmentManager = childFragmentManager,
                tag = RewardsBlockerFragment::class.java.simpleName,
            )
        }
    }

    override fun onSystemBackClick() {
        sendOutput(RewardsBlockerOutput.Finish)
    }

    companion object {
        /** Must match the key RewardsCoordinatorFragment registers for the blocker output. */
        const val REWARDS_BLOCKER_KEY = "REWARDS_BLOCKER_KEY"
    }
}
