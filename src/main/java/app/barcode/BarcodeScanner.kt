/*
 * Compose function that shows a camera preview and feeds frames to a BarcodeAnalyzer. On first
 * composition it remembers, in slot order, the camera provider future, a single-thread executor, a
 * camera selector, an ImageAnalysis attached to the analyzer on that executor, and a Preview.
 * Later compositions read the same slots in the same order, so the order of rememberedValue calls
 * must stay fixed. A launched effect keyed on enabled receives the provider, lifecycle owner,
 * selector and both use cases. An interop view hosts the preview, and a restart block reruns the
 * function with the same arguments.
 */
package app.barcode

import android.content.Context

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.x_2

import callback.ScanCallback

import camera.AnalyzerAdapter
import camera.CameraContext
import camera.CameraSelector
import camera.ImageAnalysis
import camera.Preview

import cameraconfig.AnalysisConfig
import cameraconfig.ConfigValidator
import cameraconfig.LensFacingFilter
import cameraconfig.OptionsBundle
import cameraconfig.PreviewConfig

import cameraprovider.CallbackAdapter
import cameraprovider.ContextInitializer
import cameraprovider.ProcessCameraProvider

import futures.ListenableFuture

import futureutil.Futures

import handlers.ResultHandler

import lifecyclelocals.LifecycleLocals

import mlkitlog.FutureAdapter

import modifier.EmptyModifier
import modifier.Modifier

import restart.RestartBlock

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Composers
import runtime.Effects
import runtime.FunctionAdapter

import scanresults.OutputCollector
import scanresults.ResultRegistry

import usecase.InitTask
import usecase.UseCaseBuilder

import viewfactory.ViewFactory

import androidx.camera.core.impl.utils.executor.CameraXExecutors

import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * changed carries the caller's change bits. modifier is replaced by EmptyModifier when the body
 * runs, and is otherwise passed on to the restart block.
 */
@Suppress("UNCHECKED_CAST")
fun BarcodeScanner(
    changed: Int,
    composer: Composer,
    modifier: Modifier?,
    onBarcodeScanned: Function1<String, Unit>,
    enabled: Boolean,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-705969255)
    // Merges the caller's bits with this call's own. enabled adds 4 if it changed and 2 if not,
    // onBarcodeScanned adds 32 or 16, and 0x180 is always set.
    val dirty = changed or
        (if (composerImpl.changed(enabled)) 4 else 2) or
        (if (composerImpl.changedInstance(onBarcodeScanned)) 32 else 16) or
        0x180
    val resolvedModifier: Modifier?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val defaultModifier = EmptyModifier.instance
        ResultRegistry.entries
        val outputs = OutputCollector()
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        val lifecycleOwner = composerImpl.consume(LifecycleLocals.localLifecycleOwner) as x_2

        // Composers.empty marks a slot that was never written. Each block below fills its slot
        // once, and later compositions reuse the stored value.
        var cameraProviderFuture = composerImpl.rememberedValue()
        val empty = Composers.empty
        if (cameraProviderFuture == empty) {
            val provider = ProcessCameraProvider.instance
            // Provider init is shared across the process. The first caller creates the init future
            // while holding provider.lock, and later callers reuse that future.
            val initFuture = synchronized(provider.lock) {
                var future = provider.initFuture
                if (future == null) {
                    val cameraContext = CameraContext(context)
                    future = FutureAdapter.getFuture(InitTask(21, provider, cameraContext))
                    provider.initFuture = future
                }
                future
            }
            val contextInitializer = ContextInitializer(context, 0)
            val providerCallback = CallbackAdapter(contextInitializer, 0)
            // The transform runs on the thread that completes the init future: the main thread is
            // blocked in get() below and could not run it.
            cameraProviderFuture = Futures.transform(initFuture, FunctionAdapter(providerCallback, 19), CameraXExecutors.directExecutor())
            composerImpl.updateRememberedValue(cameraProviderFuture)
        }
        val providerFuture = cameraProviderFuture as ListenableFuture
        val cameraProvider = providerFuture.get() as ProcessCameraProvider

        var executorValue = composerImpl.rememberedValue()
        if (executorValue == empty) {
            // A single-thread executor runs every analyze call one after another.
            executorValue = Executors.newSingleThreadExecutor()
            composerImpl.updateRememberedValue(executorValue)
        }
        val cameraExecutor = executorValue as ExecutorService

        var selectorValue = composerImpl.rememberedValue()
        if (selectorValue == empty) {
            val filters = LinkedHashSet<LensFacingFilter>()
            filters.add(LensFacingFilter(1))
            val selector = CameraSelector(filters)
            composerImpl.updateRememberedValue(selector)
            selectorValue = selector
        }
        val cameraSelector = selectorValue as CameraSelector

        var analyzerValue = composerImpl.rememberedValue()
        if (analyzerValue == empty) {
            // The analyzer captures the onBarcodeScanned and provider from first composition.
            // Because this slot is only filled when empty, a later lambda does not replace it.
            analyzerValue = BarcodeAnalyzer(ScanCallback(4, onBarcodeScanned, cameraProvider))
            composerImpl.updateRememberedValue(analyzerValue)
        }
        val analyzer = analyzerValue as BarcodeAnalyzer

        var analysisValue = composerImpl.rememberedValue()
        if (analysisValue == empty) {
            val builder = UseCaseBuilder(1)
            // The strategy option is written into the builder, copied into the config bundle and
            // validated before the use case is built.
            builder.options.insertOption(AnalysisConfig.OPTION_STRATEGY, 0)
            val config = AnalysisConfig(OptionsBundle.from(builder.options))
            ConfigValidator.validate(config)
            val imageAnalysis = ImageAnalysis(config)
            analysisValue = imageAnalysis
            // Attach the analyzer so that it runs on the single camera executor.
            synchronized(imageAnalysis.analyzerLock) {
                val holder = imageAnalysis.analyzerHolder
                val adapter = AnalyzerAdapter(analyzer, 0)
                synchronized(holder.lock) {
                    holder.analyzer = adapter
                    holder.executor = cameraExecutor
                }
                if (imageAnalysis.analyzer == null) {
                    imageAnalysis.notifyActive()
                }
                imageAnalysis.analyzer = analyzer
            }
            composerImpl.updateRememberedValue(analysisValue)
        }
        val imageAnalysis = analysisValue as ImageAnalysis

        var previewValue = composerImpl.rememberedValue()
        if (previewValue == empty) {
            val builder = UseCaseBuilder(2)
            val config = PreviewConfig(OptionsBundle.from(builder.options))
            ConfigValidator.validate(config)
            val preview = Preview(config)
            previewValue = preview
            preview.surfaceExecutor = Preview.DEFAULT_SURFACE_EXECUTOR
            composerImpl.updateRememberedValue(previewValue)
        }
        val preview = previewValue as Preview

        // True only when the enabled bits read 4, which is the value set when
        // composer.changed(enabled) returned true.
        val enabledChanged = (dirty and 0xe) == 4
        // Non-short-circuit or runs every changedInstance call on every composition, so each call
        // keeps its slot position.
        val invalid = composerImpl.changedInstance(providerFuture) or
            enabledChanged or
            composerImpl.changedInstance(cameraProvider) or
            composerImpl.changedInstance(lifecycleOwner) or
            composerImpl.changedInstance(cameraSelector) or
            composerImpl.changedInstance(preview) or
            composerImpl.changedInstance(imageAnalysis) or
            composerImpl.changedInstance(outputs) or
            composerImpl.changedInstance(context)
        var effectValue = composerImpl.rememberedValue()
        // The effect is rebuilt whenever any input changed, so it captures the current objects.
        if (invalid || effectValue == empty) {
            val effect = BindCameraEffect(
                enabled,
                providerFuture,
                context,
                cameraProvider,
                lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis,
                outputs,
                null,
            )
            composerImpl.updateRememberedValue(effect)
            effectValue = effect
        }
        // Restarted whenever the enabled flag changes.
        Effects.launchedEffect(composerImpl, effectValue as Function2<Any?, Any?, Any?>, enabled)

        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        var factoryValue = composerImpl.rememberedValue()
        if (factoryValue == empty) {
            factoryValue = ViewFactory(27)
            composerImpl.updateRememberedValue(factoryValue)
        }
        val factory = factoryValue as Function1<Any?, Any?>
        val previewChanged = composerImpl.changedInstance(preview)
        var updateValue = composerImpl.rememberedValue()
        // The update callback is recreated only when the preview instance changes.
        if (previewChanged || updateValue == empty) {
            updateValue = ResultHandler(preview, 26)
            composerImpl.updateRememberedValue(updateValue)
        }
        // Hosts the view that factory creates, fills the available space, and applies the update
        // callback to it.
        androidx.compose.ui.viewinterop.a_2.a(
            factory,
            fillModifier,
            updateValue as Function1<Any?, Any?>,
            composerImpl,
            6,
            0,
        )
        // When the body runs, EmptyModifier is what the restart block receives, whatever modifier
        // was passed in.
        resolvedModifier = defaultModifier
    } else {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    }
    // When a scope is returned, its RestartBlock reruns this function with the same enabled,
    // callback, modifier and changed values.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = RestartBlock(enabled, onBarcodeScanned, resolvedModifier, changed, 1)
    }
}
