package com.alleria.scanner.impl.barcodescanner

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput.BarcodeScanned
import app.coordinator.StateHolder
import app.coordinator.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.logDefault
import permissions.PermissionStatus
import com.alleria.scanner.impl.barcodescanner.InstantScannerConfig as InstantScanner
import com.alleria.scanner.impl.barcodescanner.StandardScannerConfig as StandardScanner

class BarcodeScannerViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    suspend fun handleDeepLink(url: String) {
        // Scanning is switched off before the code is parsed and the result emitted.
        updateScanning(false)
        // A scanned link carries the code in its "barcode" or "bc" query parameter.
        val code = try {
            val parsed = Uri.parse(url)
            // "barcode" wins over "bc" when both are present. With neither, the whole url becomes
            // the code: "x?bc=42" gives "42", a plain "42" gives "42".
            parsed.getQueryParameter("barcode") ?: parsed.getQueryParameter("bc") ?: url
        } catch (e: Exception) {
            logger.logDefault(e)
            url
        }

        emitEvent(ScanCompleted(BarcodeScanned(code)))
    }

    suspend fun handleEvent(event: PermissionStatus) {
        when (event) {
            PermissionStatus.GRANTED -> updateScanning(true)
            PermissionStatus.DENIED -> {
                // The error is emitted before the exit event, so it is queued first.
                emitEvent(ScannerPermissionError)
                emitEvent(PermissionDeniedExit)
            }
            PermissionStatus.SHOW_RATIONALE -> {
                // Scanning stops while the rationale dialog explains the camera and offers the settings.
                updateScanning(false)
                emitEvent(BarcodeScannerViewEffect.ShowCameraPermissionRationale)
            }
        }
    }

    suspend fun dispatchIfActive() {
        // The cast holds because createStateHolder and updateScanning only build
        // BarcodeScannerStateHolder.
        if ((getStateHolder() as BarcodeScannerStateHolder).startCameraOnResume) {
            emitEvent(Resume)
        }
    }

    suspend fun showErrorAndFinish() {
        emitEvent(ScannerError)
        emitEvent(Finish)
    }

    fun dispatchAction(action: DetailsAction) {
        // Returns at once. The action runs later on the injected dispatcher (see handleAction) and
        // is dropped once viewModelScope is cancelled.
        handleAction(action)
    }

    /**
     * The screen's and the fragment's actions: a scanned code is read as a link, a pause stops
     * scanning, a resume asks for the camera again, the permission answer is handled as
     * handleEvent handles it, the confirmed rationale opens the app settings and the support
     * number the dialer.
     */
    internal fun handleAction(action: DetailsAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleBarcodeScan -> handleDeepLink(action.barcode)
                ScanningPause -> updateScanning(false)
                ScanningResume -> emitEvent(BarcodeScannerViewEffect.RequestCameraPermission)
                is CameraPermissionResult -> handleEvent(action.status)
                ConfirmationEffect -> emitEvent(BarcodeScannerViewEffect.NavigateToAppSettings)
                SupportNumberClicked -> emitEvent(BarcodeScannerViewEffect.LaunchCallIntent)
                else -> emitEvent(action)
            }
        }
    }

    private suspend fun updateScanning(scanning: Boolean) {
        updateStateHolder {
            BarcodeScannerStateHolder(scanning)
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Any change of loading, in either direction, refreshes the button. The flag itself is
        // ignored.
        dispatchAction(UpdateButtonState)
    }

    override fun createStateHolder(): StateHolder = BarcodeScannerStateHolder(true)

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val state = stateHolder as BarcodeScannerStateHolder
        val input = input as BarcodeScannerInput
        val backIcon = input.showBack

        return when {
            // An instant-card input takes precedence. That layout ignores hideSupportNumber.
            input.forInstantCard -> InstantScanner(state.startCameraOnResume, backIcon)
            else -> StandardScanner(
                /* runScanner = */ state.startCameraOnResume,
                /* showBack = */ backIcon,
                /* hideSupportNumber = */ input.hideSupportNumber
            )
        }
    }
}
