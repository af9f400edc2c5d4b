package app.passcode.flow

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * A screen that asks for the passcode (or biometrics) before a sensitive step. While it is being
 * created the screen registers the passcode/biometrics result launcher and keeps it in
 * [passcodeBiometricsLauncher]; each request of its [PasscodeVerificationHandler] then opens the
 * flow through that launcher, and a success goes back to the handler.
 */
interface PasscodeVerificationDelegate {
    /** Opens the passcode/biometrics flow; injected into the screen. */
    var passcodeVerificationArguments: PasscodeVerificationArguments

    /** The launcher registered by registerForPasscodeVerification. */
    var passcodeBiometricsLauncher: ActivityResultLauncher<Intent>

    /** Registers the result launcher for this fragment; call it before the fragment is STARTED. */
    fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent>

    /** Registers the result launcher for this activity; call it before the activity is STARTED. */
    fun ComponentActivity.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent>
}

/** The screens' [PasscodeVerificationDelegate]: hands the work to [PasscodeBiometricsLauncher]. */
class PasscodeVerificationDelegateImpl : PasscodeVerificationDelegate {
    private val launcher = PasscodeBiometricsLauncher()

    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    // Kept on the launcher, which reads it when a request comes in.
    override var passcodeBiometricsLauncher: ActivityResultLauncher<Intent>
        get() = launcher.passcodeBiometricsLauncher
        set(value) {
            launcher.passcodeBiometricsLauncher = value
        }

    override fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> = launcher.registerForFragment(this, arguments, handler)

    override fun ComponentActivity.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> = launcher.registerForActivity(this, arguments, handler)
}
