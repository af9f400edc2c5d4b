/*
 * Packs a receiver, an integer index and a payload into a Runnable, so a call can be posted to
 * another thread and run later. Each kind decides how receiver and payload are cast. These callers
 * reuse the one class: biometric error reporting, message-log scrolling, activity-result delivery,
 * indexed handlers, item updates and NDK crash forwarding. A receiver or payload of the wrong type
 * throws ClassCastException only when run executes, not when the task is built.
 */
package app.biometrics

import androidx.activity.result.ActivityResultRegistry as HostResultRegistry
import android.content.Intent
import android.content.IntentSender
import androidx.recyclerview.widget.LinearLayoutManager
import app.rewards.history.ScreenContentLambda
import builders.ConcatBuilder
import app.logging.SdkLogs as K1_2
import app.logging.LogTarget
import dispatch.DispatchHolder
import events.ViewEventIdReader
import handlers.IndexedHandler
import items.ItemController
import items.ItemState
import java.util.Locale
import models.ItemModel
import ndk.NdkCrashReporter
import ndk.NdkMessages
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as ImmediateResult
import sdk.FeatureHost
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

// Runs one of several deferred tasks; kind selects which one.
internal class UiTaskRunnable : Runnable {
    /**
     * Set once in the constructor. Any value outside 0 to 6 falls through to bindItem.
     */
    private val kind: Int
    private val receiver: Any
    private val index: Int
    private val payload: Any?

    constructor(receiver: Any, index: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.index = index
        this.payload = payload
    }

    /**
     * Differs from the constructor above only in the order of index and payload, so callers pick
     * one by argument types. For example, BiometricAuthCallback passes a CharSequence second,
     * which selects this payload-first form.
     */
    constructor(receiver: Any, payload: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.payload = payload
        this.index = index
    }

    override fun run() {
        when (this.kind) {
            // Kind 0 passes the error text, converted from CharSequence to String, and the code to
            // a ScreenContentLambda.
            0 -> {
                (this.receiver as ScreenContentLambda).invoke(
                    (this.payload as CharSequence).toString(),
                    this.index
                )
            }

            // Kind 1 scrolls so the item at index sits at the bottom of the message log. The
            // offset is the log's measured height minus the item's; for example, a 1200 px log and
            // a 200 px item give an offset of 1000. If that item has no view yet,
            // findViewByPosition returns null and nothing scrolls.
            1 -> {
                val linearLayoutManager = this.receiver as LinearLayoutManager
                val messageLogView = this.payload as MessageLogView
                val childAt = linearLayoutManager.findViewByPosition(this.index)
                if (childAt != null) {
                    linearLayoutManager.scrollToPositionWithOffset(
                        this.index,
                        messageLogView.getMeasuredHeight() - childAt.getMeasuredHeight()
                    )
                }
            }

            // Kind 2 delivers a result that the contract produced without launching anything,
            // using index as the request code.
            2 -> {
                val registry = this.receiver as HostResultRegistry
                val result = (this.payload as ImmediateResult<*>).value
                // The registry delivers the result to the callback registered for the request code,
                // or keeps it until one is registered.
                registry.dispatchResult(this.index, result)
            }

            // Kind 3 reports a failed IntentSender launch. It uses result code 0, which is
            // Activity.RESULT_CANCELED, and an intent that carries the SendIntentException under
            // the intent-sender contract's extra key.
            3 -> {
                val registry = this.receiver as HostResultRegistry
                val sendIntentException = this.payload as IntentSender.SendIntentException
                registry.dispatchResult(
                    this.index, // requestCode
                    0, // resultCode
                    Intent() // data
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            sendIntentException
                        )
                )
            }

            // Kind 4 forwards index and payload to the handler held by the DispatchHolder, which
            // must be an IndexedHandler.
            4 -> ((this.receiver as DispatchHolder).handler as IndexedHandler).handle(this.index, this.payload)
            // Kind 5 forwards the stored NDK crash to one feature per task, chosen from index
            // through ConcatBuilder.ordinalOf. The crash data stays on the reporter until both the
            // rum task and the logs task have run.
            5 -> {
                val handler = this.receiver as NdkCrashReporter
                val featureHost = this.payload as FeatureHost
                val crashLog = handler.lastCrashLog
                // With no stored crash log nothing is sent, but the processed flag below is still
                // set.
                if (crashLog != null) {
                    val lastViewEvent = handler.lastViewEvent
                    val lastUserInfo = handler.lastUserInfo
                    val lastNetworkInfo = handler.lastNetworkInfo
                    val timestamp = crashLog.timestamp
                    val signalName = crashLog.signalName
                    val stacktrace = crashLog.stacktrace
                    val message = "NDK crash detected with signal: %s".format(
                        Locale.US,
                        signalName
                    )
                    // Ordinal 0 reports to the "rum" feature, ordinal 1 to the "logs" feature.
                    val targetOrdinal = ConcatBuilder.ordinalOf(this.index)
                    // Ordinals other than 0 and 1 send nothing and set neither flag.
                    if (targetOrdinal != 0) {
                        if (targetOrdinal == 1) {
                            val attributes: Map<String, String?>
                            // Ids are read from the last view event. If that read throws, the
                            // exception goes to K1_2.c with the reporter's internalLogger and all
                            // three ids become null. Session, application and view ids are added
                            // only when all three are present; otherwise attributes hold just the
                            // stack trace.
                            if (lastViewEvent != null) {
                                val viewIds = try {
                                    val idReader = ViewEventIdReader(lastViewEvent, 2)
                                    val applicationId = idReader.invoke("application") as String?
                                    val sessionId = idReader.invoke("session") as String?
                                    val viewId = idReader.invoke("view") as String?
                                    Triple(applicationId, sessionId, viewId)
                                } catch (e: Exception) {
                                    K1_2.c(handler.internalLogger, 4, LogTarget.MAINTAINER, NdkMessages.viewIdsUnreadable, e, 48)
                                    Triple(null, null, null)
                                }
                                val applicationId = viewIds.first
                                val sessionId = viewIds.second
                                val viewId = viewIds.third
                                attributes = if (applicationId != null && sessionId != null && viewId != null) {
                                    mapOf(
                                        "session_id" to sessionId,
                                        "application_id" to applicationId,
                                        "view.id" to viewId,
                                        "error.stack" to stacktrace
                                    )
                                } else {
                                    mapOf("error.stack" to stacktrace)
                                }
                            } else {
                                attributes = mapOf("error.stack" to stacktrace)
                            }
                            // If the logs feature is absent, nothing is sent to it, but
                            // logsProcessed is still set below.
                            val feature = featureHost.getFeature("logs")
                            if (feature != null) {
                                feature.sendEvent(
                                    mapOf(
                                        "loggerName" to "ndk_crash",
                                        "type" to "ndk_crash",
                                        "message" to message,
                                        "attributes" to attributes,
                                        "timestamp" to timestamp,
                                        "networkInfo" to lastNetworkInfo,
                                        "userInfo" to lastUserInfo
                                    )
                                )
                            } else {
                                K1_2.c(handler.internalLogger, 3, LogTarget.USER, NdkMessages.logsFeatureMissing, null, 56)
                            }
                        }
                    } else if (lastViewEvent != null) {
                        // The rum event embeds the last view event, so it is sent only when one
                        // exists. Without one the rum task sends nothing but still counts as
                        // processed.
                        val feature = featureHost.getFeature("rum")
                        if (feature != null) {
                            feature.sendEvent(
                                mapOf(
                                    "type" to "ndk_crash",
                                    "timestamp" to timestamp,
                                    "signalName" to signalName,
                                    "stacktrace" to stacktrace,
                                    "message" to message,
                                    "lastViewEvent" to lastViewEvent
                                )
                            )
                        } else {
                            K1_2.c(handler.internalLogger, 3, LogTarget.USER, NdkMessages.rumFeatureMissing, null, 56)
                        }
                    }
                }
                // The ordinal is read again because this flag update runs whether or not a crash
                // log was present.
                val targetOrdinal = ConcatBuilder.ordinalOf(this.index)
                if (targetOrdinal != 0) {
                    if (targetOrdinal == 1) {
                        handler.logsProcessed = true
                    }
                } else {
                    handler.rumProcessed = true
                }
                // The data is cleared only after both flags are true, so it stays available for
                // whichever task runs second, in either order.
                if (handler.rumProcessed && handler.logsProcessed) {
                    handler.lastViewEvent = null
                    handler.lastNetworkInfo = null
                    handler.lastUserInfo = null
                    handler.lastCrashLog = null
                }
            }

            // Kind 6 updates the item at index with an ItemModel; every other kind binds an
            // ItemState instead.
            6 -> (this.receiver as ItemController).updateItem(this.index, this.payload as ItemModel)
            else -> (this.receiver as ItemController).bindItem(this.index, this.payload as ItemState)
        }
    }

}
