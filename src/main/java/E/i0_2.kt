package E

/** R8 name of CameraX's Quirks. */
typealias i0_2 = androidx.camera.core.impl.Quirks
