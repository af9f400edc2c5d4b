package com.alleria.onboarding.base.api.persona

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.fragments.ViewEffectHandler
import permissions.PermissionHandler
import persona.webview.WebViewBridge

@AndroidEntryPoint
class PersonaFragment : Screen<PersonaInput, PersonaOutput>(
    PERSONA_KEY
), ViewEffectHandler, WebViewBridge {

    override val viewModel by viewModels<PersonaViewModel>()

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler needs this fragment to request permissions, so it is attached in onCreate.
        permissionHandler.attachFragment(this)
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * result API requires.
     */
    private val imageSelectionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleImageSelectionResult(it)
    }

    override fun handleEffect(effect: PersonaEffect) {
        when (effect) {
            is PersonaEffectListener.Output -> sendOutput(effect.output)
            is PersonaEffectListener.Error -> showErrorDialog(effect.dialogContent)
        }
    }

    /**
     * A pending WebView file chooser must always get an answer: null on cancel or failure,
     * otherwise one Uri. The callback is then cleared so it is never answered twice.
     */
    private fun handleImageSelectionResult(it: ActivityResult) {
        val vm = viewModel
        vm.filePathCallback?.let { callback ->
            var results: Array<Uri>? = null
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                // A picked file comes back as the intent's data; a camera capture returns no data,
                // so the path stored before launch is used.
                if (data?.dataString != null) {
                    results = arrayOf(Uri.parse(data.dataString))
                } else {
                    vm.pendingUploadUri?.let { path ->
                        results = arrayOf(Uri.parse(path))
                    }
                }
            }
            callback.onReceiveValue(results)
            vm.filePathCallback = null
        }
    }

    override fun onPermissionRequestCanceled() {
        SimpleDialog.showMessage(
            message = getString(R.string.camera_permissions_rationale),
            positiveText = getString(R.string.got_it),
            childFragmentManager
        )
    }

    override fun onProcessPersonaUrl(request: WebResourceRequest?) {
        viewModel.processUrl(request)
    }

    override fun checkAndRequestCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // Tied to the view lifecycle so a pending request is cancelled when the view goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            permissionHandler.requestPermission(
                permission = Manifest.permission.CAMERA,
                onGranted = onGranted,
                onDenied = onDenied
            )
        }
    }

    /**
     * The bridge reads and writes the same view-model fields as the result handler, so both see
     * one pending selection.
     */
    override var filePathCallback: ValueCallback<Array<Uri>>?
        get() = viewModel.filePathCallback
        set(value) {viewModel.filePathCallback = value}

    override var cameraPhotoPath: String?
        get() = viewModel.pendingUploadUri
        set(path) {viewModel.pendingUploadUri = path}

    // Re-declared so the bridge method is exposed to JavaScript.
    @JavascriptInterface
    override fun hideLoader() {
        super.hideLoader()
    }

    override fun onCancelWithErrorShown() {
        showErrorDialog(DialogContent.Error())
    }

    override fun onLaunchImageSelection(
        intent: Intent,
        filePathCallback: ValueCallback<Array<Uri>>?,
        cameraPhotoPath: String?,
    ) {
        // Kept in the view model so the callback and camera path are still there when the result
        // arrives.
        viewModel.filePathCallback = filePathCallback
        viewModel.pendingUploadUri = cameraPhotoPath

        imageSelectionResult.launch(intent)
    }

    /**
     * Dismissing any error dialog ends the flow with Canceled.
     */
    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.show(
            dialogContent = dialogContent,
            fragmentManager = childFragmentManager,
            tag = "PersonaFragment"
        ) {
            sendOutput(PersonaOutput.Canceled)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()

        renderPersona(viewState, webViewBridge = this)
    }

    override fun onSystemBackClick() {
        sendOutput(PersonaOutput.Canceled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventTracker.trackEvent("onboardingV2:kyc|personaIntro:pageview")
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.pendingUploadUri = null
        viewModel.filePathCallback = null
    }

    companion object {
        const val PERSONA_KEY = "persona_key"
    }
}
