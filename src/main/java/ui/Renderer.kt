package ui

/** A view that shows a rendering of type [T]; [render] hands it the change to make. */
interface Renderer<T> {
    fun render(renderingUpdate: (T) -> T)
}
