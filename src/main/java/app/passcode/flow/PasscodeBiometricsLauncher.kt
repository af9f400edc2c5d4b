/*
 * Wires a handler's flows to an activity-result launcher, with the same steps for a fragment or an
 * activity. Each emission on the handler's stateFlow, collected while the owner is at least
 * STARTED, asks the coordinator to launch using passcodeBiometricsLauncher. Results come back
 * through an OuterPasscodeResultCallback built from the same arguments and handler.
 */
package app.passcode.flow

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import kotlinx.coroutines.launch

/**
 * Launches the passcode/biometrics flow and routes its result to a handler.
 */
internal class PasscodeBiometricsLauncher() {
    /**
     * Must be set before stateFlow emits while the owner is started, because the collector reads
     * it on every emission; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var passcodeBiometricsLauncher: ActivityResultLauncher<Intent>

    /**
     * Registers the passcode/biometrics result launcher for a fragment.
     */
    fun registerForFragment(
        fragment: Fragment,
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler
    ): ActivityResultLauncher<Intent> {
        fragment.lifecycleScope.launch {
            // Collection restarts each time the owner reaches STARTED and is cancelled when it
            // drops below, so no launch happens while stopped, and requests emitted in that time
            // are not seen by this collector.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                handler.stateFlow.collect {
                    arguments.coordinator.launch(
                        fragment.requireActivity(),
                        PasscodeBiometricsCoordinatorInput(),
                        passcodeBiometricsLauncher,
                    )
                }
            }
        }
        val fallbackCallback = OuterPasscodeResultCallback(
            arguments = arguments,
            handler = handler
        )
        // The returned launcher is not stored here; registration has to happen before the owner
        // reaches STARTED, or the framework throws.
        return fragment.registerForActivityResult(
            c0_2(4),
            fallbackCallback::onActivityResult,
        )
    }

    /**
     * Registers the passcode/biometrics result launcher for an activity.
     */
    fun registerForActivity(
        activity: ComponentActivity,
        arguments: PasscodeVerificationArguments,
        handler: PasscodeVerificationHandler

    ): ActivityResultLauncher<Intent> {
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                handler.stateFlow.collect {
                    arguments.coordinator.launch(
                        activity,
                        PasscodeBiometricsCoordinatorInput(),
                        passcodeBiometricsLauncher,
                    )
                }
            }
        }
        val fallbackCallback = OuterPasscodeResultCallback(
            arguments = arguments,
            handler = handler
        )
        return activity.registerForActivityResult(
            c0_2(4),
            fallbackCallback::onActivityResult,
        )
    }
}
