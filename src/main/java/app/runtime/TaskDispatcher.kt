/*
 * A Runnable that holds one small deferred action, chosen by the integer taskType and given its
 * arguments through the payload and extra fields set at construction. run switches on taskType,
 * casts both fields to the types that branch expects, and then either acts inline or calls one
 * private helper. The helpers share no state beyond these arguments. The actions include
 * persisting a non-fatal crash event, appending serialized batch events to the current file,
 * chaining serial executors, releasing latches, and camera and preview bookkeeping for surfaces,
 * capture callbacks and use-case attachment. Because the fields are typed Any?, the match between
 * taskType and argument types is checked only when run executes.
 */
package app.runtime

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView
import app.activity.BackHandlingActivity
import androidx.activity.OnBackPressedDispatcher as EventCState
import app.batch.ItemSizeMessage
import app.cache.DeviceCache
import app.camera.CameraHandle
import app.camera.CameraSessionManager
import app.camera.PendingRequest
import app.camera.PendingResultTracker
import androidx.camera.core.SurfaceRequest as AddressSubmitState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher as DispatcherContext
import app.event.LoggedFileStore
import app.executor.SequentialExecutor
import androidx.core.content.res.ResourcesCompat.FontCallback as TypefaceCallback
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import app.futures.FutureChains
import app.logging.LogTarget
import app.logging.SdkLogger
import app.model.BatchEvent
import app.perf.DisconnectAccountOutput
import app.perf.DisconnectCardContinuation
import app.preview.PreviewProvider
import app.preview.PreviewSurfaceState
import com.google.android.datatransport.Priority as UploadPriority
import app.report.EventMetadata
import app.report.SessionStore
import app.request.RequestBuilder
import app.resolve.CaptureResolver
import app.route.RouteHolder
import app.send.ReportSender
import app.serial.SerialRunner
import serialization.Serializer
import app.session.SessionWriter
import app.storage.BatchFileProvider
import app.task.ProviderHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.datatransport.runtime.TransportRuntime as TransportHub
import androidx.camera.core.impl.CameraCaptureCallback as CaptureCallback
import app.usecase.UseCaseAttachInfo
import androidx.camera.core.impl.UseCaseConfig
import app.usecase.UseCaseConfigurer
import androidx.camera.core.impl.utils.executor.CameraXExecutors as ExecutorUtils
import app.util.SerializationUtils
import app.logging.SdkLogs as K1_2
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

// Runs one deferred action; taskType selects it, payload and extra carry its arguments. Kinds 5/6 (Plaid),
// 8 (Zendesk receipt fade-in) and 14/15 (SEON location) were SDK lambdas R8 merged in; no app file builds
// them, so they were removed.
class TaskDispatcher(
    val taskType: Int,
    val payload: Any?,
    val extra: Any?,
) : Runnable {

    /**
     * Shortcut for kind 0: the view model becomes payload and the throwable becomes extra.
     */
    constructor(processor: ConfirmationViewModel, event: Throwable) : this(0, processor, event)

    /**
     * Each branch casts payload and extra to the types of its kind, so a mismatched argument
     * throws ClassCastException here rather than at construction.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val processor = payload as ConfirmationViewModel
                val event = extra as Throwable?
                val customAttributes = Collections.emptyMap<String, String>()
                val crashlyticsId = processor.controller
                // The block receives the thread running this task, so the persisted event records
                // that thread.
                Thread.currentThread().let { t ->
                    val now = System.currentTimeMillis()
                    val current = crashlyticsId.crashHandler
                    val handlingCrash = current != null && current.isHandlingCrash.get()
                    // If a crash handler exists and reports that it is handling a crash, the
                    // non-fatal event is neither written nor logged.
                    if (handlingCrash) return@let
                    // Integer division truncates, so a clock reading of 12345 ms becomes a
                    // timestamp of 12 s.
                    val timestampSeconds = now / 1000
                    val sessionId = crashlyticsId.currentSessionId()
                    // Without an open session the event cannot be persisted, so it is only warned
                    // about and discarded.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, customAttributes)
                        val writer = crashlyticsId.sessionWriter
                        val message = "Persisting non-fatal event for session ".plus(sessionId)
                        // The message is logged only when the tag allows VERBOSE (2). Persistence
                        // happens either way.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        writer.persistEvent(event, t, "error", metadata, false)
                    }
                }
            }

            1 -> {
                val processor = payload as ProviderHolder
                val event = extra as AddressSubmitState?

                this.notifySurfaceRequest(processor, event)


            }

            2 -> {
                val processor = payload as PreviewSurfaceState
                val event = extra as AddressSubmitState?

                this.clearPendingRequest(processor, event)

            }

            3 -> {
                val processor = payload as SessionWriter
                val event = extra as List<*>?

                this.writeSessionEntries(processor, event)


            }

            4 -> {
                val processor = payload as RouteHolder
                val event = extra as BatchEvent?

                this.writeEvent(processor, event)

            }

            7 -> {
                val processor = payload as ReportSender
                val event = extra as CountDownLatch

                this.sendPendingReports(processor, event)

            }

            9 -> {
                val task = payload as Runnable
                val callback = extra as SequentialExecutor

                this.runAndScheduleNext(task, callback)

            }

            10 -> {
                com.braze.images.f_2.a(payload as Bitmap?, extra as ImageView?)
            }

            11 -> {
                val recorder = payload as com.google.firebase.messaging.o_2
                val task = extra as TaskCompletionSource<Any?>

                this.completeTask(recorder, task)

            }

            12 -> {
                val payLoad = payload as BackHandlingActivity
                val bitmap = extra as EventCState?


                this.addBackObserver(payLoad, bitmap)


            }

            // A null Typeface throws NullPointerException before the callback sees it.
            13 -> {
                val processor = payload as TypefaceCallback
                val action = extra as Typeface?

                processor.onFontRetrieved(action!!)
            }

            16 -> {
                val processor = payload as Runnable
                val future = extra as CountDownLatch

                this.runAndCountDown(processor, future)
            }

            17 -> {
                val box = payload as SerialRunner
                val event = extra as Runnable

                this.runInSerial(box, event)

            }

            18 -> {
                val provider = payload as DeviceCache
                val item = extra as Context?

                this.loadPreferences(provider, item)


            }

            19 -> {
                val header = payload as CancellableContinuation<Unit>
                val payLoad = extra as DispatcherContext?

                this.resumeContinuation(header, payLoad)

            }

            // Removing a callback that was never registered leaves both collections unchanged.
            20 -> {
                val loggerTag = payload as CameraHandle
                val contentLength = extra as CaptureCallback?

                // Unregister the callback together with its executor.
                val registry = loggerTag.captureCallbacks
                (registry.callbacks as HashSet<Any?>).remove(contentLength)
                (registry.executors as ArrayMap<Any?, Any?>).remove(contentLength)
            }

            21 -> {
                val domain = payload as CameraHandle
                val action = extra as FutureAdapter.Completer<Any?>?

                this.propagateCapture(domain, action)

            }

            22 -> {
                val provider = payload as PendingResultTracker
                val action = extra as TotalCaptureResult?

                this.removeMatchedRequests(provider, action)

            }

            23 -> {

                this.releaseSurface(payload as Surface, extra as SurfaceTexture)
            }

            24 -> {
                val provider = payload as CameraSessionManager
                val future = extra as FutureAdapter.Completer<Any?>

                this.checkAttached(provider, future)

            }

            25 -> {
                val domain = payload as CameraSessionManager
                val useCaseId = extra as String?

                this.deactivateUseCase(domain, useCaseId)

            }

            26 -> {
                val resources = payload as UseCaseConfigurer
                val config = extra as UseCaseConfig<*>?

                this.applyUseCaseConfig(resources, config)


            }


            else -> {
                // Every taskType without its own branch arrives here, so payload must then be an
                // AppStartTrace and extra a DisconnectCardContinuation.
                val domain = payload as AppStartTrace
                val action = extra as DisconnectCardContinuation
                domain.b.c(action.build(), DisconnectAccountOutput.FOREGROUND_BACKGROUND)
            }

        }
    }

    /**
     * Requires a non-null request, which the listener receives directly on the thread running this
     * task.
     */
    private fun notifySurfaceRequest(processor: ProviderHolder, event: AddressSubmitState?) {
        val provider = processor.provider as PreviewProvider
        provider.listener.onSurfaceRequested(event!!)
    }

    /**
     * The stored request and surface are cleared only when that same request instance (by
     * identity, not equals) is still pending, so a newer request is kept. Any pending release runs
     * in either case and is then cleared, so it cannot run twice.
     */
    private fun clearPendingRequest(processor: PreviewSurfaceState, event: AddressSubmitState?) {
        val pending = processor.pendingRequest
        if (pending != null && pending === event) {
            processor.pendingRequest = null
            processor.pendingSurface = null
        }
        val currentTask = processor.pendingRelease
        if (currentTask != null) {
            currentTask.release()
            processor.pendingRelease = null
        }
    }

    /**
     * Writes the entries under the writer's current session id. A null list or id is passed on to
     * the store unchanged.
     */
    private fun writeSessionEntries(processor: SessionWriter, event: List<*>?) {
        val store = processor.store as SessionStore
        store.writeEntries(processor.sessionId as String?, event)
    }

    /**
     * Serialization happens before taking the lock, so only the size check and the append are held
     * under the owner's monitor. A null serialization result ends the call without writing.
     */
    private fun writeEvent(processor: RouteHolder, event: BatchEvent?) {
        val owner = processor.target as RequestBuilder

        // Serialize the event to a byte array.
        val serialized = SerializationUtils.toBytes(
            owner.serializer as Serializer,
            event,
            owner.logger as SdkLogger
        ) ?: return

        // The lock keeps the size check and the append together with other code that locks the
        // same RequestBuilder. When currentFile returns null, the event is discarded.
        synchronized(owner) {
            // Example: a 600000-byte event is above 524288 and is never written, while exactly
            // 524288 bytes still passes.
            val size = serialized.size
            // Items above 512 KiB are dropped with a warning.
            if (size > 524288L) {
                K1_2.d(
                    owner.logger as SdkLogger,
                    5,
                    setOf(
                        LogTarget.USER,
                        LogTarget.TELEMETRY
                    ),
                    ItemSizeMessage(size, owner, 1),
                    null,
                    56
                )
                // Returning inside synchronized releases the monitor, so a dropped event does not
                // block later writers.
                return
            }

            (owner.fileProvider as BatchFileProvider).currentFile()?.let { file ->
                (owner.fileStore as LoggedFileStore).writeBytes(file, false, serialized)
            }
        }
    }

    /**
     * Asks the shared TransportRuntime uploader to process the transport target at HIGHEST
     * priority, then counts the latch down for whichever thread awaits it.
     */
    private fun sendPendingReports(processor: ReportSender, event: CountDownLatch) {
        try {
            val transport = processor.transport
            val target = transport.target.withPriority(UploadPriority.HIGHEST)
            TransportHub.getInstance().uploader.logAndUpdateState(target, 1)
        } catch (e: Exception) {
            // Failures are ignored; the latch is released either way.
        }
        event.countDown()
    }

    /**
     * The finally block keeps the executor's queue moving. scheduleNext runs after the task
     * whether it returns or throws, and a thrown exception still propagates afterwards.
     */
    private fun runAndScheduleNext(task: Runnable, callback: SequentialExecutor) {
        try {
            task.run()
        } finally {
            callback.scheduleNext()
        }
    }

    /**
     * Completes the task exactly once. The value returned by the recorder call becomes its result,
     * and any Exception from that call fails the task instead.
     */
    private fun completeTask(recorder: com.google.firebase.messaging.o_2, task: TaskCompletionSource<Any?>) {
            try {
                task.setResult(recorder.a())
            } catch (exception: Exception) {
                task.setException(exception)
            }
    }

    private fun addBackObserver(payLoad: BackHandlingActivity, bitmap: EventCState?) {
        payLoad.addObserverForBackInvoker(bitmap)
    }

    /**
     * countDown runs only after run returns normally. If run throws, the exception leaves this
     * method before the latch is touched.
     */
    private fun runAndCountDown(processor: Runnable, future: CountDownLatch) {
        (processor as Runnable).run()
        future.countDown()
    }

    /**
     * Same contract as runAndScheduleNext, applied to a SerialRunner.
     */
    private fun runInSerial(box: SerialRunner, event: Runnable) {
        try { event.run() } finally { box.scheduleNext() }
    }

    /**
     * Loads at most once: after sharedPreferences is set, later calls do nothing. A null context
     * leaves it unset, so a later call can still load it.
     */
    private fun loadPreferences(provider: DeviceCache, item: Context?) {

        // Load the shared preferences once, if a context is available.
        if (provider.sharedPreferences == null && item != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            provider.sharedPreferences = item.getSharedPreferences("FirebasePerfSharedPrefs", 0)
        }

    }

    /**
     * Resumes the continuation with Unit directly on the calling thread instead of dispatching it
     * through payLoad. A null dispatcher throws NullPointerException.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun resumeContinuation(header: CancellableContinuation<Unit>, payLoad: DispatcherContext?) {
        with(header) { payLoad!!.resumeUndispatched(Unit) }
    }

    /**
     * Reads the elapsed time once and wraps a CaptureResolver holding it in a future. It then
     * passes that future and the completer to FutureChains.propagate with the direct executor,
     * which runs work on whichever thread invokes it.
     */
    private fun propagateCapture(domain: CameraHandle, action: FutureAdapter.Completer<Any?>?) {
        val elapsed = domain.elapsedTime()
        val future = FutureAdapter.getFuture(CaptureResolver(domain, elapsed))
        FutureChains.propagate(true, future, action, ExecutorUtils.directExecutor())
    }

    /**
     * Matches are first gathered into a separate set, because removing from the HashSet while
     * iterating over it would throw ConcurrentModificationException. A null result is passed to
     * matches as it is.
     */
    private fun removeMatchedRequests(provider: PendingResultTracker, action: TotalCaptureResult?) {
        val canceledSessionTokens = HashSet<PendingRequest>()
        val pending = provider.pendingRequests as HashSet<PendingRequest>
        for (pendingRequest in pending) {
            if (pendingRequest.matches(action)) {
                canceledSessionTokens.add(pendingRequest)
            }
        }

        // Drop the requests this result satisfied.
        if (!canceledSessionTokens.isEmpty()) {
            pending.removeAll(canceledSessionTokens)
        }
    }

    /**
     * Releases the Surface first, then the SurfaceTexture. Both must be non-null, because run
     * casts them to non-null types.
     */
    private fun releaseSurface(provider: Surface, action: SurfaceTexture) {
        provider.release()
        action.release()

    }

    /**
     * Completes the future with false when no output is active. Otherwise it completes with
     * whether the attach state reports that output's use-case id as attached.
     */
    private fun checkAttached(provider: CameraSessionManager, future: FutureAdapter.Completer<Any?>) {
        val output = provider.activeOutput
        if (output == null) {
            future.set(false)
        } else {
            val useCaseKey = CameraSessionManager.useCaseId(output)
            future.set(provider.attachState.isAttached(useCaseKey))
        }
    }

    /**
     * Marks a known use case inactive and removes its entry only when it is also detached, so an
     * entry stays while either flag is set. An unknown id is only logged. updateSession runs in
     * every case, including unknown ids.
     */
    private fun deactivateUseCase(domain: CameraSessionManager, useCaseId: String?) {
        domain.log("Use case $useCaseId INACTIVE", null)
        val attachInfos = domain.attachState.attachInfos as LinkedHashMap<String?, UseCaseAttachInfo?>
        if (attachInfos.containsKey(useCaseId)) {
            val info = attachInfos[useCaseId] as UseCaseAttachInfo
            info.active = false
            if (!info.attached) {
                attachInfos.remove(useCaseId)
            }
        }
        domain.updateSession()
    }

    private fun applyUseCaseConfig(resources: UseCaseConfigurer, config: UseCaseConfig<*>?) {
        resources.applyConfig(config)
    }


}
