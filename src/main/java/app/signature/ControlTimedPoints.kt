/*
 * Holds the pair of control points computed around one curve point.
 */
package app.signature

data class ControlTimedPoints (
    var control1: DetailType,
    var control2: DetailType
) {
    override fun toString(): String {
        return "ControlTimedPoints(c1=$control1, c2=$control2)"
    }
}
