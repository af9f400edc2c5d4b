package app.send

import com.google.android.datatransport.runtime.TransportContext

/** Sends the queued reports of one transport (app.runtime.TaskDispatcher kind 7). */
interface ReportSender {
    val transport: Transport

    /** The transport whose context the pending reports are uploaded under. */
    interface Transport {
        val target: TransportContext
    }
}
