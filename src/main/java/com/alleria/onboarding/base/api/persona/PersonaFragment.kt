/*
 * Hosts a web page through renderPersona and acts as its WebViewBridge, routing page callbacks to
 * the view model. A file-chooser request launches an activity for result, and the picked URI or
 * the pending camera path then answers the ValueCallback kept on the view model. Camera permission
 * is requested through the injected PermissionHandler on the view lifecycle scope. View-model
 * effects become outputs or error dialogs, and both an error dialog's callback and the back press
 * send Canceled.
 */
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
import app.coordinator.ViewEffect
import app.onboarding.persona.PersonaViewModel
import app.onboarding.persona.PersonaViewState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.fragments.ViewEffectHandler
import permissions.PermissionHandler
import permissions.PermissionStatus
import persona.webview.WebViewBridge

@AndroidEntryPoint
class PersonaFragment : Hilt_PersonaFragment<PersonaInput, PersonaOutput>(
    PERSONA_KEY
), ViewEffectHandler, WebViewBridge {

    private val personaViewModel by viewModels<PersonaViewModel>()

    override val viewModel: BaseViewModel
        get() = personaViewModel

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate so the handler has this fragment before any permission request can
        // start from the view.
        permissionHandler.attachFragment(this)
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val imageSelectionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleImageSelectionResult(it)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        when (val effect = viewEffect) {
            is PersonaEffectListener.Output -> sendOutput(effect.output)
            is PersonaEffectListener.Error -> showErrorDialog(effect.dialogContent)
        }
    }

    private fun handleImageSelectionResult(it: ActivityResult) {
        val vm = personaViewModel
        // Does nothing if no chooser request is pending. Results stay null unless RESULT_OK; then
        // the returned intent's dataString wins, and the pending camera path is used only without
        // it. For example, RESULT_OK with no intent data and a stored path yields a one-element
        // array of that path.
        vm.filePathCallback?.let { callback ->
            var results: Array<Uri>? = null
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data?.dataString != null) {
                    results = arrayOf(Uri.parse(data.dataString))
                } else {
                    vm.pendingUploadUri?.let { path ->
                        results = arrayOf(Uri.parse(path))
                    }
                }
            }
            // The callback is answered even with null on cancel, then cleared so the next chooser
            // request starts fresh.
            callback.onReceiveValue(results)
            vm.filePathCallback = null
        }
    }

    override fun onPermissionRequestCanceled() {
        SimpleDialog.show(
            title = "",
            message = getString(R.string.camera_permissions_rationale),
            positiveButtonText = getString(R.string.got_it),
            fragmentManager = childFragmentManager,
            tag = "PersonaFragment",
        )
    }

    override fun onProcessPersonaUrl(request: WebResourceRequest?) {
        personaViewModel.processUrl(request?.url)
    }

    override fun checkAndRequestCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // viewLifecycleOwner throws if no view exists. The scope is cancelled with the view, so
        // neither callback runs after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            when (permissionHandler.requestPermissions(arrayOf(Manifest.permission.CAMERA))) {
                // Every status other than GRANTED, not just a denial, goes to onDenied.
                PermissionStatus.GRANTED -> onGranted()
                else -> onDenied()
            }
        }
    }

    /**
     * These accessors read and write the view model's fields, so the bridge and
     * handleImageSelectionResult share one callback and one path.
     */
    override fun getFilePathCallback(): ValueCallback<Array<Uri>>? = personaViewModel.filePathCallback

    override fun setFilePathCallback(valueCallback: ValueCallback<Array<Uri>>?) {
        personaViewModel.filePathCallback = valueCallback
    }

    override fun getCameraPhotoPath(): String? = personaViewModel.pendingUploadUri

    override fun setCameraPhotoPath(path: String?) {
        personaViewModel.pendingUploadUri = path
    }

    // Re-declared so the bridge method is exposed to JavaScript.
    @JavascriptInterface
    override fun hideLoader() {
        // JavaScript calls this on a WebView background thread, not the main thread.
        personaViewModel.onPageShown()
    }

    override fun onCancelWithErrorShown() {
        showErrorDialog(DialogContent.Error())
    }

    override fun onLaunchImageSelection(
        intent: Intent,
        valueCallback: ValueCallback<Array<Uri>>?,
        path: String?,
    ) {
        // Both are stored before launching so handleImageSelectionResult can find them when the
        // result arrives.
        personaViewModel.filePathCallback = valueCallback
        personaViewModel.pendingUploadUri = path

        imageSelectionResult.launch(intent)
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.show(
            dialogContent = dialogContent,
            fragmentManager = childFragmentManager,
            tag = "PersonaFragment"
        ) {
            // Whatever content is shown, this trailing lambda ends the screen with Canceled.
            sendOutput(PersonaOutput.Canceled)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by personaViewModel.viewState.collectAsState()

        renderPersona(viewState as PersonaViewState, webViewBridge = this)
    }

    override fun onSystemBackClick() {
        sendOutput(PersonaOutput.Canceled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view tracks the page view again.
        eventTracker.trackEvent("onboardingV2:kyc|personaIntro:pageview")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity also counts as not changing configuration. On a configuration change,
        // the callback and path stay on the view model for the recreated fragment.
        if (activity?.isChangingConfigurations != true) {
            personaViewModel.pendingUploadUri = null
            personaViewModel.filePathCallback = null
        }
    }

    companion object {
        const val PERSONA_KEY = "persona_key"

        // The image-selection launcher's result, as a static entry for R.CallbackDispatcher kind 4.
        fun handleActivityResult(fragment: PersonaFragment, result: ActivityResult) = fragment.handleImageSelectionResult(result)
    }
}
