package app.tour2

import android.graphics.Picture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

/** Told when a tour stop becomes active or stops being active. */
interface TourEventListener {
    fun onActiveChanged(state: TourState)
}

/** A listener that ignores every tour event. */
object EmptyTourEventListener : TourEventListener {
    override fun onActiveChanged(state: TourState) = Unit
}

/**
 * One stop of a guided tour (see [TourStop]): where its content sits on screen, a picture of it,
 * and whether the tour is showing it now. While active, the stop is highlighted: the tour draws
 * its picture and the content itself fades out.
 */
class TourState(private val listener: TourEventListener) {
    var picture: Picture? = null
    var bounds: Rect by mutableStateOf(Rect.Zero)
    val isActive: MutableState<Boolean> = mutableStateOf(false)
    val isHighlighted: Boolean get() = isActive.value

    fun onActiveChanged() = listener.onActiveChanged(this)
}
