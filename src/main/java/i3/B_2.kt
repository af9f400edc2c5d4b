package i3

/** R8 name of the framework's gesture listener. */
typealias B_2 = android.view.GestureDetector.OnGestureListener
