package app.util

import android.os.SystemClock
import android.view.View
import android.widget.RelativeLayout
import app.click.ViewClickAction
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * A View.OnClickListener that throttles click events.
 *
 * Built with a target layout and an action, the action only runs while the target is
 * enabled and at least 2000ms have passed since the last handled click.
 *
 * Built with a period and a callback, clicks are throttled per view id: the callback only
 * runs when more than the given milliseconds have passed since the last handled tap on that id.
 */
class ThrottledClickListener : View.OnClickListener {
    // 0: throttle on the target layout, otherwise throttle per view id
    val mode: Int

    /**
     * Holds a ViewClickAction in mode 0 and a () -> Unit otherwise; onClick casts it by mode, so
     * the constructors must keep the pairing.
     */
    val callback: Function<*>

    // the last time the button was clicked, or the milliseconds between callbacks per view id
    var lastClickTime: Long = 0L

    // the target layout, or the last tap timestamps by view id
    val state: Any

    constructor(milliseconds: Long, onClick: () -> Unit) {
        mode = 1
        callback = onClick
        // In per-id mode this field stores the required gap, not a timestamp.
        lastClickTime = milliseconds
        state = ConcurrentHashMap<Int, Long>()
    }

    constructor(target: RelativeLayout, action: ViewClickAction) {
        mode = 0
        state = target
        callback = action
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // elapsedRealtime keeps counting through deep sleep. lastClickTime starts at 0, so
                // the first click passes once the device has been up for 2000ms.
                if ((state as RelativeLayout).isEnabled && SystemClock.elapsedRealtime() - lastClickTime >= 2000L) {
                    (callback as ViewClickAction).invoke(view)
                    // The time is read after the action returns, so a slow action lengthens the
                    // lockout.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                val id: Int = view.id
                @Suppress("UNCHECKED_CAST")
                val idIntervalTap = state as ConcurrentHashMap<Int, Long>
                val lastTapTimestamp: Long? = idIntervalTap.get(id)
                // uptimeMillis stops during deep sleep. The gap must be strictly greater than the
                // period: with a period of 500, taps at 1000 and 1500 give a gap of 500, and the
                // second tap is dropped.
                val timestamp: Long = SystemClock.uptimeMillis()
                if (lastTapTimestamp == null || abs(timestamp - lastTapTimestamp) > lastClickTime) {
                    /* allow click and update last tap timestamp */
                    idIntervalTap.put(id, timestamp)
                    @Suppress("UNCHECKED_CAST")
                    (callback as () -> Unit).invoke()
                }
            }
        }
    }
}
