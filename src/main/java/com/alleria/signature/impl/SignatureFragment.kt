/*
 * Hosts the signature screen. ScreenContent collects the view model's state, renders
 * SignatureContent and routes every user action to viewModel.handleAction, while handleEffect
 * turns effects back into fragment work. An AcceptSignatureIntent saves the bitmap and then
 * reports Accepted. A LaunchBrowserIntent opens its URL in a custom tab. SendOutput or a system
 * back press hands a SignatureOutput to sendOutput. The base class receives SIGNATURE_KEY as its
 * key.
 */
package com.alleria.signature.impl

import android.content.Context.MODE_PRIVATE
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import app.logging.LoggerRegistry
import app.navigation.fragments.ViewEffectHandler
import androidx.compose.runtime.collectAsState
import app.coordinator.ViewEffect
import util.postponeEnterTransitionUntilDrawn

@AndroidEntryPoint
class SignatureFragment : Hilt_SignatureFragment<SignatureInput, SignatureOutput>(SIGNATURE_KEY),
    ViewEffectHandler {

    override val viewModel: SignatureViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    /**
     * Effects of any other type fall to the else branch and are ignored.
     */
    override fun handleEffect(effect: ViewEffect) =
        when (effect) {
            is AcceptSignatureIntent -> acceptSignature(effect.bitmap)
            is LaunchBrowserIntent -> launchBrowserIntent(effect.url)
            is SendOutput -> sendOutput(effect.output)
            else -> Unit
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransitionUntilDrawn(view = view, fragment = this)
    }

    // Stores the signature as a PNG in the app's private files; acceptance is reported even if saving fails.
    private fun acceptSignature(signatureBitmap: Bitmap) {
        val activity = requireActivity()
        try {
            // MODE_PRIVATE creates the file or replaces an earlier signature.png, so only the
            // latest signature is kept.
            val outStream: FileOutputStream = activity.openFileOutput("signature.png", MODE_PRIVATE)
            // PNG is lossless, so the quality value of 100 does not change the output.
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.close()
            // Recycling frees the pixels, so the bitmap must not be drawn or compressed after this
            // point; it runs only when saving succeeded.
            signatureBitmap.recycle()
        } catch (e: IOException) {
            // Each registered logger receives the exception before the error dialog is shown.
            for (logger in LoggerRegistry.loggers) {
                logger.logWithThrowable("Could not resolve calling class name", null, e)
            }
            val dialogMessage = activity.getString(R.string.general_error_message)
            SimpleDialog.show(
                title = "",
                message = dialogMessage,
                positiveButtonText = activity.getString(android.R.string.ok),
                tag = activity.javaClass.simpleName,
                fragmentManager = activity.supportFragmentManager
            )
        }

        // This runs after both the success path and the IOException path, so a failed save still
        // reports Accepted.
        sendOutput(SignatureOutput.Accepted)
    }

    private fun launchBrowserIntent(url: String) {
        val activity = requireActivity()
        intentLauncher.launchUrl(activity, url, true)
    }

    override fun onSystemBackClick() {
        sendOutput(SignatureOutput.BackClicked)
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen whenever viewState emits a new value.
        val viewState by viewModel.viewState.collectAsState()
        SignatureContent(
            viewState = viewState,
            onAction = remember(viewModel) { viewModel::handleAction }
        )
    }

    @Suppress("ConstPropertyName")
    companion object {

        const val SIGNATURE_KEY = "signature_key"
    }
}
