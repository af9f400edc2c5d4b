/*
 * Draws a camera barcode scanner in Compose. invoke casts the generic state and action types and
 * hands off to scannerContent, which tracks the camera permission and composes CameraScanner only
 * while the permission is held. CameraScanner waits for the process camera provider, binds a
 * preview and an image analysis use case to the lifecycle owner, and feeds each frame to the ML
 * Kit barcode client. The permission is read again on every ON_RESUME, so a grant made in the
 * system dialog or in settings brings the camera up when the screen returns.
 */
package com.alleria.scanner.impl.barcodescanner

import android.Manifest
import android.content.pm.PackageManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.coordinator.ViewState
import com.alleria.scanner.impl.R
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * The barcode scanner screen (the fragment names it by this name): the camera preview while the
 * camera permission is held, the scanner's message and, unless hidden, the support number. A
 * scanned code goes to the view model as [HandleBarcodeScan].
 */
internal object ConfettiEventState {

    /** The dimming drawn outside the scan window (RoundedBorderDrawer). */
    val overlayColor: Color = Color.Black.copy(alpha = 0.6f)

    @Composable
    operator fun invoke(state: ViewState, onAction: (DetailsAction) -> Unit) {
        // Both casts throw ClassCastException on a mismatch, so the state must be a ScannerConfig
        // and every value passed to actions must implement DetailsAction.
        scannerContent(state as ScannerConfig) { onAction(it as DetailsAction) }
    }

    @JvmStatic
    @Composable
    fun scannerContent(config: ScannerConfig, actions: (Any?) -> Unit) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        fun cameraGranted() =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // remember keeps the first check across recompositions; after that, only the resume
        // observer below updates it.
        var granted by remember { mutableStateOf(cameraGranted()) }
        // The permission may change while the screen is away (the request dialog, the settings).
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) granted = cameraGranted()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer when the effect leaves composition stops it from writing to
            // granted after the screen is gone.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // Keyed on Unit, so this runs once each time the screen enters composition; it asks the
        // view model to check and request the permission only when the permission was missing at
        // that point.
        LaunchedEffect(Unit) { if (!granted) actions(ScanningResume) }
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // When granted turns false, CameraScanner leaves composition and its onDispose
                // unbinds the camera.
                if (granted) CameraScanner { code -> actions(HandleBarcodeScan(code)) }
            }
            Text(
                text = stringResource(config.messageResId),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(16.dp),
            )
            if (!config.hideSupportNumber) {
                Text(
                    text = stringResource(R.string.barcode_scanner_help),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.clickable { actions(SupportNumberClicked) }.padding(16.dp),
                )
            }
        }
    }

    /** The back camera's preview, each frame read by ML Kit; the first code found goes to [onBarcode]. */
    @Composable
    private fun CameraScanner(onBarcode: (String) -> Unit) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val previewView = remember { PreviewView(context) }
        DisposableEffect(lifecycleOwner) {
            val scanner = BarcodeScanning.getClient()
            val executor = ContextCompat.getMainExecutor(context)
            val providerFuture = ProcessCameraProvider.getInstance(context)
            var provider: ProcessCameraProvider? = null
            // These locals are captured by the listener closures; the provider listener and the
            // analyzer both run on the main executor.
            var found = false
            var disposed = false
            providerFuture.addListener({
                // Stops the camera from binding if the screen left composition before the provider
                // future completed.
                if (disposed) return@addListener
                val cameraProvider = providerFuture.get()
                provider = cameraProvider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor) { proxy ->
                    val image = InputImage.fromBitmap(proxy.toBitmap(), proxy.imageInfo.rotationDegrees)
                    scanner.process(image)
                        .addOnSuccessListener { codes ->
                            val code = codes.firstNotNullOfOrNull { it.rawValue }
                            // With found set, onBarcode fires once for this composition even
                            // though later frames are still analyzed.
                            if (code != null && !found) {
                                found = true
                                onBarcode(code)
                            }
                        }
                        .addOnCompleteListener { proxy.close() }
                }
                // Clears use cases bound earlier to the process-wide provider before this screen's
                // preview and analysis are bound.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }, executor)
            onDispose {
                disposed = true
                provider?.unbindAll()
                // Releases the ML Kit client; the camera was already unbound on the line above, if
                // the provider had been obtained.
                scanner.close()
            }
        }
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
    }
}
