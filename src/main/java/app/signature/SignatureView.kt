/*
 * Draws a handwritten signature into an offscreen bitmap, with the stroke thinning as the finger
 * moves faster. Each touch is recorded in events and passed through processEvent to addPoint.
 * addPoint keeps a sliding window of four points and, once the window is full, draws the curve
 * between the middle two points as a dense row of dots. computeControlPoints supplies the control
 * points, and obtainPoint recycles point objects through a pool. On restore, the saved event list
 * is replayed in onDraw once the bitmap exists, so the drawing is rebuilt from events rather than
 * pixels.
 */
package app.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.logging.LoggerTagDelegate
import app.ui3.cubicBezier
import com.alleria.logging.api.logger.BranchLogger
import com.alleria.signature.impl.utils.SignEvent
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt

class SignatureView(context: Context) : View(context, null) {

    /**
     * Every recorded touch in order. It is the list that is saved and the source for replay.
     */
    @JvmField internal val events = ArrayList<SignEvent>()
    /**
     * The events still waiting to be replayed. It starts empty, is replaced on restore, and is
     * drained in onDraw.
     */
    @JvmField internal var pendingEvents: Iterator<SignEvent> = ArrayList<SignEvent>().iterator()

    // Bitmap to hold signature + line events
    @JvmField internal var bitmap: Bitmap? = null
    /**
     * Created together with bitmap in onDraw; addPoint draws every dot through it.
     */
    private var bitmapCanvas: Canvas? = null

    // Maintains a set of 4 points to construct a bezier curve
    @JvmField internal val points = ArrayList<DetailType>()
    // Caches the DetailType points instance.
    private val pointPool = ArrayList<DetailType>()
    /**
     * 3 and 7 density-independent pixels converted to whole pixels; at density 2 they are 6 and 14
     * px.
     */
    @JvmField internal val minStrokeWidth = (3 * context.resources.displayMetrics.density).roundToInt()
    @JvmField internal val maxStrokeWidth = (7 * context.resources.displayMetrics.density).roundToInt()
    /**
     * The weight of the newest speed in the exponential smoothing; the previous smoothedSpeed
     * keeps the remaining 0.1.
     */
    private val speedWeight = 0.9f
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = context.getColor(R.color.black_text_color)
    }

    private val logger: BranchLogger by LoggerTagDelegate()

    /**
     * Compose state so that readers recompose. It starts true and is set to false on the first
     * ACTION_UP.
     */
    @JvmField internal val emptyState = mutableStateOf(true)


    /**
     * Once four points p0..p3 are held, draws the curve from p1 to p2 using c2 (from p0, p1, p2)
     * and c3 (from p1, p2, p3), then drops p0 so the next point slides the window by one.
     */
    private fun addPoint(point: DetailType, eventTime: Long) {
        points.add(point)

        if (points.size > 3) {

            // From this triple only control2 is drawn with; control1 goes straight back to the
            // pool.
            val controlTimedPoints = computeControlPoints(points[0], points[1], points[2], eventTime)
            val c2 = controlTimedPoints.control2
            val endPoint = controlTimedPoints.control1
            pointPool.add(endPoint)
            val nextControlPoints = computeControlPoints(points[1], points[2], points[3], eventTime)
            val c3 = nextControlPoints.control1
            pointPool.add(nextControlPoints.control2)
            val startPoint = points[1]
            val endCurve = points[2]

            // The elapsed time between p1 and p2 in the timestamp unit. It is clamped to 1 because
            // points with equal times, such as the two added on ACTION_DOWN, would otherwise
            // divide by zero.
            var velocity = endCurve.time - startPoint.time
            if (velocity <= 0) {
                velocity = 1
            }
            val xPx = (startPoint.x - endCurve.x).toDouble()
            val yPx = (startPoint.y - endCurve.y).toDouble()
            // Distance over time: for example, 30 px covered in 10 ms gives 3 px per ms.
            val velocityPxPs = Math.sqrt(xPx * xPx + yPx * yPx).toFloat() / velocity

            val speed =    if (velocityPxPs.isInfinite() || velocityPxPs.isNaN()) 0f else velocityPxPs
            // Example: a speed of 3 with a smoothedSpeed of 1 gives 0.9*3 + 0.1*1 = 2.8.
            val newVelocity = (speedWeight * speed) + (1 - speedWeight) * smoothedSpeed

            // Width falls as speed rises: 14/(2.8+1) is about 3.7, which the floor of 6 raises to
            // 6, while a speed of 0 gives the full 14.
            val x =  maxStrokeWidth / (newVelocity + 1)
            val newWidth = max(x, minStrokeWidth.toFloat())
            // previousWidth starts at 0 and is not reset on ACTION_DOWN, so each stroke starts
            // from the width the previous segment ended with.
            val oldWidth = this@SignatureView.previousWidth
            val originalWidth = paint.strokeWidth

            val widthDelta = newWidth - oldWidth

            // Estimate the curve length by sampling it at 11 evenly spaced values of t.
            var estimateCurveLength = 0f
            var prevX = 0.0
            var prevY = 0.0
            var t = 0

            while (t <= 10) {
                val tValue = t.toFloat() / 10
                val x = cubicBezier(tValue, startPoint.x, c2.x, c3.x, endCurve.x)
                val y = cubicBezier(tValue, startPoint.y, c2.y, c3.y, endCurve.y)

                if (t > 0) {
                    val xDiff = x - prevX
                    val yDiff = y - prevY
                    estimateCurveLength += sqrt(xDiff * xDiff + yDiff * yDiff)
                        .toFloat()
                }

                prevX = x
                prevY = y
                t++
            }

            // One dot per pixel of estimated length. A length of 12.3 gives 13 dots at t = 0, 1/13
            // … 12/13, and t = 1 is left for the next segment's start; a zero length draws
            // nothing.
            val estimateCurveSintervals = ceil(estimateCurveLength.toDouble())
                .toFloat()

            // Drawing loop.
            var i = 0
            while (i < estimateCurveSintervals) {
                // Calculate the point.
                val tValue = i / estimateCurveSintervals
                val ttValue = tValue * tValue
                val tttValue = tValue * tValue * tValue
                val uValue = 1 - tValue
                val uuValue = uValue * uValue
                val uuuValue = uValue * uValue * uValue
                // The cubic Bezier form with start, c2, c3 and end as the four points.
                val x = (startPoint.x * uuuValue // first term
                        + 3 * uuValue * tValue * c2.x // second term
                        + 3 * uValue * ttValue * c3.x // third term
                        + endCurve.x * tttValue)
                val y = (startPoint.y * uuuValue // first term
                        + 3 * uuValue * tValue * c2.y // second term
                        + 3 * uValue * ttValue * c3.y // third term
                        + endCurve.y * tttValue)

                // Set stroke width and draw it!
                val easing = tttValue
                paint.strokeWidth = oldWidth + easing * widthDelta
                // Draws into the offscreen bitmap, not the view; onDraw copies the bitmap to the
                // screen.
                bitmapCanvas!!.drawPoint(x, y, paint)
                ++i
            }

            paint.strokeWidth = originalWidth
            // Carried into the next segment's smoothing and width ramp.
            smoothedSpeed = newVelocity
            previousWidth = newWidth

            // Remove the first point in the set
            pointPool.add(points.removeAt(0))
            pointPool.add(c2)
            pointPool.add(c3)
        } else if (points.size == 1) {
            val current = points[0]
            points.add(obtainPoint(current.x, current.y,  eventTime))
        }
    }

    /**
     * Shared by live touches and by replay in onDraw. A replay with the same timestamps rebuilds
     * the same widths and dots.
     */
    private fun processEvent(event: SignEvent) {
        val eventTime = event.timestamp
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                points.clear()
                addPoint(obtainPoint(x, y, eventTime), eventTime)
                addPoint(obtainPoint(x, y, eventTime), eventTime)
            }
            MotionEvent.ACTION_MOVE -> {
                addPoint(obtainPoint(x, y, eventTime), eventTime)
            }
            MotionEvent.ACTION_UP -> {
                addPoint(obtainPoint(x, y, eventTime), eventTime)
            }
            else -> {
                // onTouchEvent records only down, move and up, so this branch is reached only for
                // other actions found in restored events.
                logger.logDebug("Unknown Action${event.action}", null)
            }
        }
    }

    /**
     * Takes the midpoints of p0–p1 and p1–p2 and finds the point between them split in proportion
     * to the two side lengths. Both midpoints are then shifted by the offset from that point to
     * p1, so the pair lies on a line through p1. Example: p0=(0,0), p1=(10,0), p2=(10,10) gives
     * control1 (7.5,-2.5) and control2 (12.5,2.5).
     */
    fun computeControlPoints(p0: DetailType, p1: DetailType, p2: DetailType, eventTime: Long): ControlTimedPoints {
        val a = p0.x - p1.x
        val b = p0.y - p1.y
        val c = p1.x - p2.x
        val d = p1.y - p2.y
        val abx = (p0.x + p1.x) / 2
        val aby = (p0.y + p1.y) / 2
        val bcx = (p1.x + p2.x) / 2
        val bcy = (p1.y + p2.y) / 2
        val abDistance = Math.sqrt((a * a + b * b).toDouble()).toFloat()
        val bcDistance = Math.sqrt((c * c + d * d).toDouble()).toFloat()
        val x = abx - bcx
        val y = aby - bcy
        var cofactor = bcDistance / (abDistance + bcDistance)
        // When all three points coincide, both distances are 0 and 0/0 is NaN. With a cofactor of
        // 0 the controls land on p1.
        if (cofactor.isNaN()) {
            cofactor = 0f
        }
        val tx = bcx + cofactor * x
        val ty = bcy + cofactor * y
        val p1tox = p1.x - tx
        val p1toy = p1.y - ty
        val c2 = obtainPoint(abx + p1tox, aby + p1toy, eventTime)
        val c3 = obtainPoint(bcx + p1tox, bcy + p1toy, eventTime)
        return ControlTimedPoints(c2, c3)
    }

    @JvmField internal var previousWidth = 0f
    @JvmField internal var smoothedSpeed = 0f

    /**
     * Reuses the most recently pooled object, or allocates one when the pool is empty. All three
     * fields are overwritten, so no old values leak through.
     */
    private fun obtainPoint(x: Float, y: Float, time: Long): DetailType {
        val timedPoint: DetailType = if (pointPool.isEmpty()) {
            DetailType()
        } else {
            pointPool.removeAt(pointPool.size - 1)
        }
        timedPoint.x = x
        timedPoint.y = y
        timedPoint.time = time
        return timedPoint
    }

    /**
     * The bitmap is created only while it is null and the view has a size, so replay of pending
     * events waits until then.
     */
    override fun onDraw(canvas: Canvas) {
        // Lazily create the bitmap.
        if (bitmap == null && width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(bitmap)
            this@SignatureView.bitmap = bitmap
        }
        val bitmap = bitmap
        if (bitmap != null) {
            // First step is to process pending events.
            while (pendingEvents.hasNext()) {
                processEvent(pendingEvents.next())
            }
            // Then draw our updated signature and/or lines.
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }
    }

    /**
     * Only a Bundle from onSaveInstanceState is unpacked; any other state goes to the superclass
     * unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as? Bundle
        val parcelable = if (bundle != null) {
            val parcelableArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray("events", SignEvent::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("events")?.map { it as SignEvent }?.toTypedArray()
            }
            // Populate the main events list & swap out a reference to the new events. This queue
            // will get processed during the next onDraw.
            val restoredEvents = parcelableArray ?: emptyArray()
            events.clear()
            events.addAll(restoredEvents)
            // A fresh iterator over the restored list, drained by the next onDraw.
            pendingEvents = events.iterator()

            val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("superState", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("superState")
            }

            // Invalidate so that the new signature will get drawn in onDraw where we process events.
            invalidate()
            superState
        } else {
            state
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // Stored under the same keys onRestoreInstanceState reads back.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putParcelableArray("events", events.toTypedArray())
        return bundle
    }


    /**
     * While disabled, nothing is recorded and the event is not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parent containers from taking over the rest of the gesture, such as for
                // scrolling.
                parent.requestDisallowInterceptTouchEvent(true)
                // Times come from the wall clock, not the MotionEvent's own event time, and they
                // drive the speed and width in addPoint.
                val signEvent = SignEvent(System.currentTimeMillis(), event.action, event.x, event.y)
                events.add(signEvent)
                processEvent(signEvent)
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val signEvent = SignEvent(System.currentTimeMillis(), event.action, event.x, event.y)
                events.add(signEvent).also {
                    processEvent(signEvent)
                }
                invalidate()

                // Only a completed stroke marks the view as signed.
                setEmpty(false)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val signEvent = SignEvent(System.currentTimeMillis(), event.action, event.x, event.y)
                events.add(signEvent).also {
                    processEvent(signEvent)
                }
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * Changes only the observable flag; the bitmap and events are left as they are.
     */
    fun setEmpty(isEmpty: Boolean) {
        this.emptyState.value = isEmpty
    }

    /** Whether nothing has been signed yet; a composition that reads it follows its changes. */
    val isEmpty: Boolean
        get() = emptyState.value

    /** A copy of the drawn signature, or null before the view was first drawn. */
    fun signatureBitmap(): Bitmap? = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
}
