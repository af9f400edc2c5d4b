/*
 * Four functions each read a Logger2 from the delegate they are given through a local delegated
 * property, and return it.
 */
package delegates

import app.logging.Logger2
import kotlin.properties.ReadOnlyProperty

fun resolveFirstLogger(delegate: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    // Reading the property calls the delegate's getValue with a null receiver and a property named
    // first.
    val first: Logger2 by delegate
    return first
}

fun resolveSecondLogger(delegate: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    val second: Logger2 by delegate
    return second
}

fun resolveThirdLogger(delegate: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    val third: Logger2 by delegate
    return third
}

fun resolveFourthLogger(delegate: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    val fourth: Logger2 by delegate
    return fourth
}
