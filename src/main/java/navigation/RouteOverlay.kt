/*
 * Keeps one set of fields whose contents depend on the constructor used, which is recorded in
 * mode: 0 stores location and route data, 1 leaves the fields empty, and 2 stores a graph with a
 * new list and map. drawOverlay and resolveRoute cast the fields to the types they need, so a
 * caller must first fill the fields with objects of those types.
 */
package navigation

import destination.NavDestination
import lazyvalue.Lazy2
import navgraph.NavBackStackEntry
import navgraph.NavEntry
import navgraph.NavGraph
import overlay.RouteRequest
import routing.RouteType

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri

// The fields are shared by the three modes; what each one holds depends on [mode].
class RouteOverlay {
    /**
     * Fixed at 0, 1 or 2 by the constructor, and only toString branches on it.
     */
    @JvmField val mode: Int
    @JvmField var routePoints: Any? = null
    @JvmField var intermediatePoints: Any? = null
    @JvmField var path: Any? = null
    @JvmField var endPoint: Any? = null
    @JvmField var routePaint: Any? = null
    @JvmField var markerPaint: Any? = null
    @JvmField var state = 0

    constructor() {
        mode = 1
    }

    constructor(
        kind: MyLocation, routeType: RouteType?, vertexPoints: Array<String>?,
        edgePoints: Array<String>?, routePoints: Array<String>?, intermediateIds: String?, state: Int
    ) {
        // Each argument goes to the field in the same position, not the field with the same name,
        // so routeType lands in intermediatePoints.
        mode = 0
        this.routePoints = kind
        this.intermediatePoints = routeType
        this.path = vertexPoints
        this.endPoint = edgePoints
        this.routePaint = routePoints
        this.markerPaint = intermediateIds
        this.state = state
    }

    constructor(graph: NavGraph?) {
        mode = 2
        this.routePoints = graph
        // path starts as an empty insertion-ordered map, and resolveRoute later passes it as the
        // argument map.
        this.intermediatePoints = ArrayList<Any?>()
        this.path = LinkedHashMap<Any?, Any?>()
    }

    /**
     * After the diamonds, draws circles of radius 8 with routePaint at the first and last x,y pair
     * of routePoints, but only when that array holds more than one value.
     */
    fun drawOverlay(canvas: Canvas?, width: Int, config: RouteRequest, viewScale: Int, viewTranslateY: Int) {
        val paint = routePaint as Paint?
        val paint2 = markerPaint as Paint?

        val holder = config.holder
        if (holder != null) {
            val destination = holder.destination as NavDestination
            val layoutWidth = destination.width
            val layoutHeight = destination.height
        }

        // Draw intermediate points
        for (i in 1 until width - 1) {
            val points = intermediatePoints as FloatArray
            // Points are packed as x,y pairs, so a width of 4 visits i = 1 and 2 and reads indices
            // 2 to 5, which leaves the first and last pair to the circle markers.
            val index = i * 2
            val x = points[index]
            val y = points[index + 1]
            (path as Path?)!!.reset()
            (path as Path?)!!.moveTo(x, y + 10f)
            (path as Path?)!!.lineTo(x + 10f, y)
            (path as Path?)!!.lineTo(x, y - 10f)
            (path as Path?)!!.lineTo(x - 10f, y)
            (path as Path?)!!.close()
            // The single Path is reset on each pass and traced as a diamond reaching 10 units out
            // from (x, y), then drawn with markerPaint.
            canvas!!.drawPath((path as Path?)!!, paint2!!)
        }

        // Draw markers
        if ((routePoints as FloatArray?)!!.size > 1) {
            // Start marker
            canvas!!.drawCircle(
                (routePoints as FloatArray?)!![0],
                (routePoints as FloatArray?)!![1],
                8f,
                paint!!
            )

            // End marker
            canvas.drawCircle(
                (routePoints as FloatArray?)!![(routePoints as FloatArray?)!!.size - 2],
                (routePoints as FloatArray?)!![(routePoints as FloatArray?)!!.size - 1],
                8f,
                paint
            )
        }
    }

    /**
     * Returns null unless routePaint holds a lazy entry with a non-null value whose argument match
     * succeeds on the URI built from the route.
     */
    fun resolveRoute(route: String): NavBackStackEntry? {
        val lazyEntry = routePaint as Lazy2<*>?
        if (lazyEntry != null) {
            val entry = lazyEntry.value as NavEntry?
            if (entry != null) {
                val uri = Uri.parse("android-app://androidx.navigation/$route")
                // A null bundle means the route did not match, so no entry is built.
                val bundle = entry.matchArguments(uri, path as LinkedHashMap<*, *>?)
                if (bundle != null) {
                    val matchingSegments = entry.matchPathSegments(uri)
                    // routePoints is passed as the graph, and the last two arguments are fixed at
                    // false and -1.
                    return NavBackStackEntry(routePoints as NavGraph?, bundle, entry.exact, matchingSegments, false, -1)
                }
            }
        }
        return null
    }

    override fun toString(): String {
        return when (mode) {
            // Only mode 0 has its own text, showing the stored location and route type, while
            // other modes use the default object string.
            0 -> "${routePoints as MyLocation?} version=${intermediatePoints as RouteType?}"
            else -> super.toString()
        }
    }
}
