package app.graphics

import androidx.compose.ui.graphics.painter.Painter

/**
 * Where an image load stands (the app's names for Coil's painter states Empty, Loading, Success and
 * Error); [painter] is what is drawn in that state. EventForwarder kind 20 passes on only [Loaded].
 */
sealed interface GraphicState {
    val painter: Painter?
}

/** Nothing requested yet. */
data object Unloaded : GraphicState {
    override val painter: Painter? get() = null
}

/** Loading; [painter] is the placeholder, if any. */
data class Pending(override val painter: Painter?) : GraphicState

/** Loaded; [painter] draws the image. */
data class Loaded(override val painter: Painter) : GraphicState

/** Loading failed; [painter] is the error image, if any, and [throwable] the cause. */
data class Failed(override val painter: Painter?, val throwable: Throwable?) : GraphicState
