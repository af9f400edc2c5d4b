/*
 * Declares a composable that puts the app introduction content inside a tinted surface, and an
 * abstract contract for reflective lookups of a class's accessor methods, constructor and
 * component names. The two parts do not call each other, and nothing here ties isSupported to the
 * other three lookups.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.ui2.AppIntroductionContent
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import app.ui.layout.TintedSurface

@Composable
fun renderAppIntro(
    continueClicked: (String) -> Unit,
    back: () -> Unit,
    closeClicked: () -> Unit,
) {
    TintedSurface {
        // The argument order differs from the parameter order: back and close are passed before
        // continueClicked.
        AppIntroductionContent(back, closeClicked, continueClicked)
    }
}

/** Reflective access to a class's accessor methods, constructor and component names. */
abstract class AppIntroReflection {
    abstract fun getAccessorMethod(type: Class<*>, field: Field): Method

    abstract fun getConstructor(type: Class<*>): Constructor<*>

    abstract fun getComponentNames(type: Class<*>): Array<String>

    abstract fun isSupported(type: Class<*>): Boolean
}
