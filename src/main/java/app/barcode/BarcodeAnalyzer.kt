/*
 * Accepts at most one camera frame per second and runs barcode detection on it. The init block
 * builds one Scanner from the shared MlKitContext factory, and every frame reuses it. For each
 * accepted frame, analyze wraps the media image in an InputImage: a JPEG frame is decoded and
 * rotated into a bitmap, and a YUV frame is passed on with its rotation. It then logs an
 * image-construction event at most every 30 seconds and submits the image to the scanner's task
 * queue. The resulting task reports success and failure on the main thread, and its completion
 * listener receives the ImageProxy; skipped frames are closed at once.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock

import callback.ScanCallback

import camera.ImageAnalyzer
import camera.ImageProxy

import cameraprovider.CallbackAdapter

import com.google.mlkit.common.MlKitException

import common.LibraryVersion
import common.Preconditions

import continuation.ScanContinuation

import detection.DetectCallable
import detection.LogEventTask

import eventconfig.EventConfig

import gmscore.LoggerFactory
import gmscore.Tasks

import handlers.ResultHandler

import image.InputImage

import lazycache.InstanceCache

import logging.LogEvent

import metadata.MetadataBuilder

import mlkit.BackgroundExecutor
import mlkit.MlKitContext

import mlkitlog.EventType
import mlkitlog.ImageFormat
import mlkitlog.ImageInfo
import mlkitlog.ImageSource
import mlkitlog.LogSession
import mlkitlog.LoggerHolder
import mlkitlog.LoggerOptions
import mlkitlog.VisionLogger

import options.ScannerOptions

import scanning.Scanner
import scanning.ScannerFactory
import scanning.ScannerModules
import scanning.ScannerTask

import scanresults.OutputCollector
import scanresults.ResultRegistry

import serial.SerialExecutor

import tasks.TaskExecutors

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * listener is only stored here; analyze passes this analyzer itself to the success and failure
 * adapters.
 */
class BarcodeAnalyzer(
    val listener: ScanCallback,
) : ImageAnalyzer {
    /**
     * Starts at 0, so the first frame always passes the one-second check. The check uses
     * wall-clock time, so changing the device clock can shorten the gap.
     */
    var lastAnalyzedTimeMillis: Long = 0L
    /**
     * Built once in init and shared by every frame. analyze reads its closed flag, task queue and
     * cancellation source while holding a lock on it.
     */
    val detector: Scanner
    val outputs: OutputCollector

    init {
        // Scanner restricted to the single barcode format 256.
        val options = ScannerOptions(256)
        // The scanner task is fetched from the factory's instanceMap with these options as the
        // key, and the executor comes from the factory's provider.
        val factory = MlKitContext.getInstance().get(ScannerFactory::class.java)
        val scannerTask = factory.instanceMap.get(options) as ScannerTask
        val executor = factory.executorSelector.provider.get() as Executor
        // The logger name depends on ScannerModules.isBundled(): the unbundled case uses the Play
        // services library name.
        val eventLogger = LoggerFactory.getLogger(
            if (!ScannerModules.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning",
        )
        detector = Scanner(options, scannerTask, executor, eventLogger)
        ResultRegistry.entries
        outputs = OutputCollector()
    }

    override fun analyze(imageProxy: ImageProxy) {
        // Throttling uses wall-clock time. The second condition admits a frame when the clock has
        // gone backwards: with last=2000 and now=500, the difference alone would block frames
        // until the clock caught up.
        val now = System.currentTimeMillis()
        // At most one frame per second is analyzed; frames in between are released right away.
        if (now - lastAnalyzedTimeMillis >= 1000L || now < lastAnalyzedTimeMillis) {
            // With no media image the proxy is closed straight away, but the timestamp below still
            // advances.
            val mediaImage = imageProxy.delegate.getImage()
            if (mediaImage != null) {
                val rotation = imageProxy.imageInfo.getRotationDegrees()
                // Start of the construction timing that the log event reports; elapsedRealtime is
                // monotonic, unlike the throttle clock.
                val startTimeMs = SystemClock.elapsedRealtime()
                InputImage.checkRotation(rotation)
                Preconditions.checkArgument(
                    mediaImage.format == 256 || mediaImage.format == 35,
                    "Only JPEG and YUV_420_888 are supported now",
                )
                val planes = mediaImage.planes
                val image: InputImage
                val rawSize: Int
                if (mediaImage.format == 256) {
                    // For JPEG the logged original size is the buffer limit, that is, the encoded
                    // byte count.
                    rawSize = mediaImage.planes[0].buffer.limit()
                    Preconditions.checkArgument(
                        mediaImage.format == 256,
                        "Only JPEG is supported now",
                    )
                    val jpegPlanes = mediaImage.planes
                    if (jpegPlanes == null || jpegPlanes.size != 1) {
                        throw IllegalArgumentException(
                            "Unexpected image format, JPEG should have exactly 1 image plane",
                        )
                    }
                    val buffer = jpegPlanes[0].buffer
                    // The buffer is rewound so the whole encoded stream is copied even if it was
                    // read before; remaining() then covers position 0 up to the limit.
                    buffer.rewind()
                    val remaining = buffer.remaining()
                    val bytes = ByteArray(remaining)
                    buffer.get(bytes)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                    val width = bitmap.width
                    val height = bitmap.height
                    // With rotation 0 the full bitmap is copied as is. Otherwise postRotate turns
                    // it, so a 90-degree turn of a 640x480 frame gives a 480x640 bitmap. The
                    // InputImage gets no separate rotation because the pixels are already upright.
                    val rotatedBitmap =
                        if (rotation == 0) {
                            Bitmap.createBitmap(bitmap, 0, 0, width, height)
                        } else {
                            val matrix = Matrix()
                            matrix.postRotate(rotation.toFloat())
                            Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                        }
                    image = InputImage(rotatedBitmap)
                } else {
                    // YUV planes are rewound so the detector reads each one from the start; the
                    // InputImage keeps the media image and its rotation rather than a copy.
                    for (mediaImagePlane in planes) {
                        if (mediaImagePlane.buffer != null) {
                            mediaImagePlane.buffer.rewind()
                        }
                    }

                    image =
                        InputImage(
                            mediaImage,
                            mediaImage.width,
                            mediaImage.height,
                            rotation,
                        )
                    // The logged YUV size is 1.5 times the first plane's limit. For example,
                    // 307200 gives 460800, which adds the two quarter-size chroma planes.
                    rawSize = mediaImage.planes[0].buffer.limit() * 3 / 2
                }

                val format = mediaImage.format
                val height = mediaImage.height
                val width = mediaImage.width
                // Fetches a VisionLogger from a process-wide cache while holding the LoggerHolder
                // class lock. The cache is created on first use and looked up with a fresh
                // LoggerOptions.
                val logger = synchronized(LoggerHolder::class.java) {
                    // Both required logger options are always set here.
                    val setProperties = (1 or 2).toByte()
                    // Each missing property bit would add its name to the error message. With bits
                    // 1 and 2 both set the value is 3, and nothing is thrown.
                    if (setProperties.toInt() != 3) {
                        val builder = StringBuilder()
                        if ((setProperties.toInt() and 1) == 0) {
                            builder.append(" enableFirelog")
                        }
                        if ((setProperties.toInt() and 2) == 0) {
                            builder.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + builder.toString())
                    }
                    val loggerOptions = LoggerOptions()
                    synchronized(LoggerHolder::class.java) {
                        if (LoggerHolder.cache == null) {
                            LoggerHolder.cache = InstanceCache(2)
                        }
                        LoggerHolder.cache.get(loggerOptions) as VisionLogger
                    }
                }

                // Milliseconds spent building the InputImage, measured from startTimeMs.
                val inputImageConstructionTask = SystemClock.elapsedRealtime() - startTimeMs
                val eventType = EventType.INPUT_IMAGE_CONSTRUCTION
                val versionTask = logger.versionTask
                val currentTimeMs = SystemClock.elapsedRealtime()
                // lastLogTimes is keyed by event type, and the first event of a type always logs.
                // With last=10000 and now=40001 the gap is 30001 > 30000, so it logs; a gap of
                // exactly 30000 does not.
                val lastLogTimes = logger.lastLogTimes
                // The image construction event is logged at most once every 30 seconds.
                if (lastLogTimes[eventType] == null ||
                    currentTimeMs - (lastLogTimes[eventType] as Long) > TimeUnit.SECONDS.toMillis(30L)
                ) {
                    // The time is recorded before the event is built, so frames inside the window
                    // skip logging while this event is still being sent.
                    lastLogTimes[eventType] = currentTimeMs
                    val builder = MetadataBuilder(13, false)
                    // Format codes not listed here are logged as UNKNOWN_FORMAT.
                    builder.imageFormat =
                        when (format) {
                            -1 -> ImageFormat.BITMAP
                            35 -> ImageFormat.YUV_420_888
                            842094169 -> ImageFormat.YV12
                            16 -> ImageFormat.NV16
                            17 -> ImageFormat.NV21
                            else -> ImageFormat.UNKNOWN_FORMAT
                        }
                    builder.imageSource = ImageSource.ANDROID_MEDIA_IMAGE
                    // Masking with 0x7fffffff clears the sign bit so logged fields are
                    // non-negative; for example, -1 becomes 2147483647.
                    builder.originalSize = rawSize and 0x7fffffff
                    builder.height = height and 0x7fffffff
                    builder.width = width and 0x7fffffff
                    builder.durationMs = 0x7fffffffffffffffL and inputImageConstructionTask
                    builder.rotation = rotation and 0x7fffffff

                    val imageInfo = ImageInfo(builder)
                    val payload = com.google.android.gms.internal.measurement.c_2(28)
                    payload.d = imageInfo
                    val inputImageConstructionEvent = LogEvent()
                    inputImageConstructionEvent.config = EventConfig()
                    inputImageConstructionEvent.payload = payload
                    LogSession.begin()
                    // Uses the version task's result if it has already succeeded, and the library
                    // version for the logger's name otherwise, so logging never waits on that
                    // task.
                    val version =
                        if (versionTask.isSuccessful()) {
                            versionTask.getResult() as String
                        } else {
                            LibraryVersion.instance.getVersion(logger.libraryName)
                        }

                    // The event is sent on a background executor, not on the analyzer thread.
                    BackgroundExecutor.INSTANCE.execute(
                        LogEventTask(logger, inputImageConstructionEvent, version),
                    )
                }

                val scanner = detector
                // The closed check and the submit both happen while holding one lock on the
                // scanner.
                val detectionTask = synchronized(scanner) {
                    if (scanner.closed.get()) {
                        Tasks.forException(MlKitException("This detector is already closed!", 14))
                    } else if (image.width >= 32 && image.height >= 32) {
                        scanner.taskQueue.submit(
                            scanner.cancellationSource,
                            DetectCallable(scanner, image),
                            scanner.executorHolder.executor as SerialExecutor,
                        )
                    } else {
                        Tasks.forException(
                            MlKitException("InputImage width and height should be at least 32!", 3),
                        )
                    }
                }
                val imageWidth = image.width
                val imageHeight = image.height
                // The continuation, given the image size, runs only when detection succeeds; a
                // failed detection goes straight to the failure listener.
                val resultTask = detectionTask.onSuccessTask(ScanContinuation(scanner, imageWidth, imageHeight))

                val successHandler = ResultHandler(this, 25)
                val successListener = CallbackAdapter(successHandler, 7)
                val mainExecutor = TaskExecutors.MAIN_THREAD
                resultTask.addOnSuccessListener(mainExecutor, successListener)
                resultTask.addOnFailureListener(mainExecutor, CallbackAdapter(this, 8))
                // This branch never closes imageProxy itself. The completion adapter receives it
                // and runs whether detection succeeds or fails.
                resultTask.addOnCompleteListener(CallbackAdapter(imageProxy, 9))
            } else {
                imageProxy.close()
            }
            // This is set in both inner branches, so a frame with no media image still starts a
            // new one-second window.
            lastAnalyzedTimeMillis = now
            return
        }
        // Throttled frames are closed without any analysis.
        imageProxy.close()
    }
}
