/*
 * Hosts the direct deposit share screen: Compose renders the view model's state and forwards user
 * actions to it, and the view model's effects come back through handleEffect. Each effect becomes
 * a fragment-side step: handing the cache directory and app signature to the view model, sharing a
 * PDF through a FileProvider URI and the system chooser, showing a dialog, or emitting output.
 * When the user picks a chooser target, ShareBroadcastReceiver sets a static flag. onResume reads
 * that flag, emits ShareOptionSelected and clears it.
 */
package com.alleria.wallet.directdeposit.impl.share

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.directdeposit.impl.R
import config.BranchBuildConfig
import dagger.hilt.android.AndroidEntryPoint
import app.branch.ui.DirectDepositShareViewModel
import app.branch.ui.InitializeAction
import app.branch.ui.RetrieveDataEvent
import app.branch.ui.SendOutputAction
import app.branch.ui.ShareEvent
import app.branch.ui.ShareFileAction
import app.coordinator.ViewEffect
import app.branch.ui.ShowAlreadySentDialogEvent
import app.branch.ui.ShowErrorDialogAction
import app.branch.ui.SubmitFileEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messaging.DialogContent
import app.navigation.fragments.ViewEffectHandler
import screens.DirectDepositShareView
import app.util.postponeEnterTransitionUntilDrawn
import androidx.compose.runtime.collectAsState
import util.SignatureUtil

@AndroidEntryPoint
class DirectDepositShareFragment : Hilt_DirectDepositShareFragment<DirectDepositShareInput, DirectDepositShareOutput>(DIRECT_DEPOSIT_SHARE_KEY),
    ViewEffectHandler {

    /**
     * Supplies applicationId, which forms the FileProvider authority in shareFile.
     */
    @Inject
    lateinit var branchBuildConfig: BranchBuildConfig

    override val viewModel by viewModels<DirectDepositShareViewModel>()
    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the view each time the view model publishes a new state.
        val viewState by viewModel.viewState.collectAsState()
        DirectDepositShareView(
            viewState = viewState,
            onAction = viewModel::sendAction,
        )
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // An effect that is not a ShareEvent returns early and is ignored; a SendOutputAction
        // whose output is not a DirectDepositShareOutput throws ClassCastException at the cast.
        when (val effect = viewEffect as? ShareEvent ?: return) {
            is RetrieveDataEvent -> {
                // Answers RetrieveDataEvent with values only a Context or Activity can provide,
                // which the view model needs before it can continue.
                viewModel.sendAction(
                    InitializeAction(
                        cacheDir = requireContext().cacheDir,
                        signature = SignatureUtil.getSignature(requireActivity()),
                    ),
                )
            }
            is ShareFileAction -> shareFile(effect)
            is ShowAlreadySentDialogEvent -> showAlreadySentDialog(effect)
            is SendOutputAction -> sendOutput(effect.output as DirectDepositShareOutput)
            is ShowErrorDialogAction -> {
                showErrorDialog(effect.dialogContent)
            }
        }
    }

    private fun shareFile(effect: ShareFileAction) {
        // The authority is applicationId plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException if pdfFile lies outside the paths configured for that provider.
        val uri: Uri? = FileProvider.getUriForFile(
            requireActivity(),
            "${branchBuildConfig.applicationId}.fileprovider",
            effect.pdfFile,
        )

        // A null URI skips sharing silently.
        uri?.let { shareUri ->
            val share = Intent()
            share.action = Intent.ACTION_SEND
            // Assigning flags replaces any others; the read grant lets the chosen app open the
            // content URI.
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The MIME type comes from the content resolver querying the FileProvider for this
            // URI.
            share.setDataAndType(shareUri, requireActivity().contentResolver.getType(shareUri))
            share.putExtra(Intent.EXTRA_STREAM, shareUri)
            val intent = Intent(requireContext(), ShareBroadcastReceiver::class.java)
            // FLAG_IMMUTABLE is required when targeting Android 12 or later; FLAG_UPDATE_CURRENT
            // reuses the same PendingIntent for the fixed request code on every share.
            val sender =
                PendingIntent.getBroadcast(
                    requireContext(),
                    -1,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                        or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            // Passing the IntentSender makes the system broadcast to ShareBroadcastReceiver once
            // the user chooses a target.
            startActivity(
                Intent.createChooser(
                    share,
                    getString(R.string.share_share),
                    sender.intentSender,
                ),
            )
        }
    }

    /**
     * Only the positive button reaches the view model, sending SubmitFileEvent; the negative
     * button has no callback.
     */
    private fun showAlreadySentDialog(effect: ShowAlreadySentDialogEvent) {
        SimpleDialog.show(
            title = getString(R.string.share_share_amount_warning_already_shared),
            message = effect.message1StringOrResValue.resolve(requireContext()),
            message2 = effect.message2StringOrResValue.resolve(requireContext()),
            positiveButtonText = getString(R.string.share_share_amount_warning_yes),
            negativeButtonText = getString(R.string.spin_transaction_cancel_transaction_no_button),
            onPositiveButtonClick = {
                viewModel.sendAction(SubmitFileEvent())
            },
            onNegativeButtonClick = null,
            tag = ShowAlreadySentDialogEvent::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    private fun showErrorDialog(
        dialogContent: DialogContent,
    ) {
        // Tagged with this fragment's simple name, unlike the already-sent dialog, which uses the
        // event's name.
        SimpleDialog.show(
            dialogContent = dialogContent,
            fragmentManager = childFragmentManager,
            tag = DirectDepositShareFragment::class.java.simpleName,
        )
    }

    /**
     * Instantiated by the system for each broadcast, so it cannot reach the fragment and signals
     * through a static flag; the flag lives only as long as the process.
     */
    class ShareBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            shareOptionSelected = true
        }

        companion object {
            // Set once the user picks a target in the share chooser
            @JvmField
            var shareOptionSelected = false
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on returning from the chooser or the chosen app, which is when a selection
        // made there becomes visible.
        if (ShareBroadcastReceiver.shareOptionSelected) {
            sendOutput(DirectDepositShareOutput.ShareOptionSelected)
            // Clearing the flag after sending keeps a later resume from emitting
            // ShareOptionSelected again.
            ShareBroadcastReceiver.shareOptionSelected = false
        }
    }

    override fun onSystemBackClick() {
        // System back always emits BackClicked to the coordinator.
        sendOutput(DirectDepositShareOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the view has drawn.
        postponeEnterTransitionUntilDrawn(view, this)
        // Effects reach handleEffect through BaseFragment, which collects the view model's effects
        // while the view is at least STARTED.
    }

    companion object {
        const val DIRECT_DEPOSIT_SHARE_KEY = "direct_deposit_share_key"
    }
}
