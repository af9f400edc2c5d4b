package H

/** CameraX's future callback. */
typealias c_2<V> = androidx.camera.core.impl.utils.futures.FutureCallback<V>
