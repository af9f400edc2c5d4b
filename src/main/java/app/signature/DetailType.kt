package app.signature

/**
 * One point of a stroke: its position in px and the time it was taken, in ms. SignatureView pools
 * and reuses these, so the fields are mutable.
 */
class DetailType {
    var x: Float = 0f
    var y: Float = 0f
    var time: Long = 0L
}
