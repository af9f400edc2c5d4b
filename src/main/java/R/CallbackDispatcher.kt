/*
 * Routes callbacks from many listener and future interfaces to one stored target, with the action
 * chosen by an integer kind fixed at construction. Each interface method casts target to the type
 * its kind expects and forwards the event. A dispatcher therefore works only when the caller pairs
 * a kind with a matching target; a mismatch fails with ClassCastException when the callback fires.
 * onFailure, onSuccess, apply and onNavigationItemSelected ignore kind entirely. The a() override
 * either formats the device's current UTC offset or runs a chain of root checks over system
 * properties, mount flags, su lookups and a native scan.
 */
package R

import android.content.Intent
import android.os.Build
import android.view.MenuItem
import app.diskcache.ActionDispatcher
import androidx.camera.core.ImageProxy as ActionViewState
import app.camera.CameraHandle as CaptureSessionController
import app.camera.view.ComposerScope
import app.concurrent.CompletionForwarder
import kotlinx.coroutines.Deferred as JobHandle
import kotlinx.coroutines.Job as WorkHandle
import com.scottyab.rootbeer.util.QLog as DebugLog
import androidx.arch.core.util.Function as Mapper
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener as ItemSelectedListener
import androidx.navigation.NavController as NavigationController
import app.permission.PermissionLauncher
import permissions.FragmentPermissionHelper as PermissionResultHandler
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.reporting.ErrorReporter
import app.reporting.report
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import app.rootcheck.RootDetector
import app.rootlists.RootConstants
import app.support.NavigationHelper
import com.google.android.gms.tasks.Tasks as TaskResults
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Continuation as TaskCallback
import com.google.android.gms.tasks.OnSuccessListener as TaskHandler
import com.google.android.gms.tasks.OnCompleteListener as TaskListener
import com.google.android.gms.tasks.OnFailureListener as TaskObserver
import app.runtime.TaskDispatcher
import java.util.concurrent.Callable as TaskFactory
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment
import com.alleria.account.core.impl.main.AccountMainFragment
import com.alleria.deeplink.impl.DeepLinkDispatchActivity
import com.alleria.ewa.core.impl.main.EwaMainFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import com.braze.managers.b0_2
import com.google.firebase.messaging.G_2
import com.google.firebase.messaging.I_2
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResult
import com.plaid.link.result.LinkSuccess
import com.scottyab.rootbeer.RootBeerNative
import io.seon.androidsdk.service.M_2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.TimeZone
import java.util.concurrent.ScheduledFuture
import kotlin.math.abs

/**
 * One instance serves one role: kind picks the branch of whichever callback is invoked, and the
 * class keeps no state besides target and kind.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Mapper<Any?, Any?>, TaskListener<Any?>, FutureResolver<Any?>, ResultCallback<Any?>, ItemSelectedListener, TaskCallback<Any?, Any?>, TaskHandler<Any?>, TaskObserver, M_2 {

    /**
     * Every branch except 10 and 14 ignores the finished task and acts on target alone.
     */
    override fun onComplete(result: PendingTask<Any?>) {
        // Any kind not listed falls through to cancelling a ScheduledFuture, without interrupting
        // it if it is already running.
        when (kind) {
            // Closes the image when the task completes, whether it succeeded or failed.
            9 -> (target as ActionViewState).close()
            10 -> b0_2.a(target as b0_2, result)
            14 -> CardControlsViewModel.launchPendingIntent(target as CardControlsViewModel, result)
            15 -> G_2.b(target as Intent)
            16 -> (target as I_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Ignores kind: every instance that receives a failure treats target as an ErrorReporter and
     * hands the exception to its logger.
     */
    override fun onFailure(e: Exception) {
        val reporter = target as ErrorReporter
        reporter.logger.report(e)
    }

    /**
     * Ignores kind and forwards the success value unchanged to the ActionDispatcher target.
     */
    override fun onSuccess(o: Any?) { (target as ActionDispatcher).invoke(o) }
    override fun onActivityResult(o: Any?) {
        // Kinds 4 and 11 to 13 pass a LaunchResult to the fragment's static handler. Kinds 5 and
        // 23 receive permission outcomes as a map and a Boolean. Any unlisted kind is handled as
        // the WeltaFenCoordinatorActivity case.
        when (kind) {
            4 -> { PersonaFragment.handleActivityResult(target as PersonaFragment, o as LaunchResult) }
            5 -> {
                val handler = target as PermissionResultHandler
                val results = o as Map<*, *>
                handler.onPermissionsResult(results)
            }
            11 -> ConnectedAccountsFragment.handleActivityResult(target as ConnectedAccountsFragment, o as LaunchResult)
            12 -> AccountMainFragment.handleActivityResult(target as AccountMainFragment, o as LaunchResult)
            13 -> EwaMainFragment.handleActivityResult(target as EwaMainFragment, o as LaunchResult)
            19 -> {
                val activity = target as DeepLinkDispatchActivity
                val result = o as LaunchResult
                // Anything but RESULT_OK sends the user back to onboarding
                if (result.resultCode != -1) {
                    activity.onboardingBaseProvider.startOnboarding(activity, null, null)
                }
                // The activity finishes for every result code, after onboarding has been started
                // for a non-OK one.
                activity.finish()
            }
            22 -> {
                (target as PlaidCoordinatorActivity).apply {
                    // A success is handled inside a coroutine in lifecycleScope, so it is
                    // cancelled if the activity's lifecycle is destroyed first. An exit finishes
                    // with a Canceled output, and any other LinkResult subtype is ignored.
                    when (val result = o as LinkResult) {
                        is LinkSuccess -> lifecycleScope.launch { viewModel.handleLinkSuccess(result) }
                        is LinkExit -> finishWithOutput(PlaidCoordinatorOutput.Canceled)
                        else -> {}
                    }
                }
            }
            23 -> {
                val launcher = target as PermissionLauncher
                val granted = o as Boolean
                launcher.pendingCallback?.invoke(granted)
                // The callback is cleared after the call so that a later result cannot invoke it a
                // second time; if nothing is pending, the result is dropped.
                launcher.pendingCallback = null
            }
            else -> {
                val activity = target as WeltaFenCoordinatorActivity
                val result = o as LaunchResult
                // Only result code 0, RESULT_CANCELED, is acted on; OK and custom codes leave the
                // activity untouched here.
                if (result.resultCode == 0) {
                    activity.onFlowCanceled()
                }
            }
        }
    }

    /**
     * Kind 20 returns a String offset and every other kind returns a Boolean root verdict, so
     * callers must know which kind they built.
     */
    override fun a(): Any = when (kind) {
        20 -> {
            val zone = TimeZone.getDefault()
            // The offset is taken at the current instant, so daylight saving time is included.
            // Integer division truncates toward zero, so the sign is written separately. Example:
            // -19800000 ms gives -19800000/3600000 = -5 and -330 % 60 = -30, both made positive,
            // so the result is "-05:30"; +3600000 gives "+01:00".
            val offset = zone.getOffset(Calendar.getInstance(zone).timeInMillis)
            (if (offset >= 0) "+" else "-") + String.format(
                Locale.ENGLISH,
                "%02d:%02d",
                abs(offset / 3600000),
                abs(offset / 60000 % 60)
            )
        }
        else -> (target as RootDetector).rootCheck()
    }
    /**
     * The target must be a CameraXContextLambda built with kind 0: any other kind returns a
     * MeasurementManagerWrapper, and the cast to OutputEffect throws.
     */
    override fun apply(o: Any?): Any? = (target as CameraXContextLambda).invoke(o) as OutputEffect
    /**
     * Ignores kind; the item is handed over together with the target NavigationController, and the
     * resulting Boolean is returned as-is.
     */
    override fun onNavigationItemSelected(item: MenuItem) = NavigationHelper.onItemSelected(item, target as NavigationController)

    /**
     * The input task is never read. Kind 1 returns whatever the Callable produces; other kinds run
     * a Runnable and yield an already-completed Task holding null.
     */
    override fun then(input: PendingTask<Any?>): Any? = when (kind) {
        1 -> (target as TaskFactory<*>).call()
        else -> {
            (target as Runnable).run()
            TaskResults.forResult(null)
        }
    }

    /**
     * Checks run in order and || stops at the first hit, so the later checks that launch processes
     * or load native code run only when the earlier package and su checks find nothing. The
     * Build.TAGS test is null-guarded because && binds tighter than ||.
     */
    private fun RootDetector.rootCheck(): Boolean =
        isAnyPackageInstalled(ArrayList(Arrays.asList(*RootConstants.rootAppPackages)))
            || isAnyPackageInstalled(
                ArrayList<String>().apply {
                    addAll(Arrays.asList(*RootConstants.dangerousAppPackages))
                }
            )
            || RootDetector.hasBinary("su")
            || run {
                // Each entry maps a property name to the value that counts as insecure; rootCheck4
                // looks for both on the same getprop line.
                val system = HashMap<String, String>()
                system.put("ro.debuggable", "1")
                system.put("ro.secure", "0")
                rootCheck4(system)
            }
            || rootCheck5()
            || Build.TAGS != null && Build.TAGS.contains("test-keys")
            || rootCheck6()
            || rootCheck7()
            || RootDetector.hasBinary("magisk")

    // Looks in the getprop output for properties set to the given insecure values
    private fun rootCheck4(system: HashMap<String, String>): Boolean {
        // The result stays false when getprop cannot run or prints nothing, so a failure reads as
        // not rooted.
        var result = false
        var lines: Array<String>? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("getprop")
            val inputStream: InputStream? = process.getInputStream()
            if (inputStream == null) {
                lines = null
            } else {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // output as one token; empty output throws NoSuchElementException, which is caught
                // below.
                lines = Scanner(inputStream).use { scanner ->
                    scanner.useDelimiter("\\A").next().split("\n")
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                }
            }
        } catch (ex: IOException) {
            lines = null
            if (DebugLog.LOGGING_LEVEL > 0) {
                ex.printStackTrace()
            }
        } catch (ex: NoSuchElementException) {
            lines = null
            if (DebugLog.LOGGING_LEVEL > 0) {
                ex.printStackTrace()
            }
        } finally {
            // The process is destroyed on every path; by then its output has already been read
            // into lines.
            process?.destroy()
        }
        if (lines == null) {
            return result
        }

        var line: String

        for (i in lines.indices) {
            line = lines[i]

            for (key: String in system.keys) {
                // Example: key ro.secure with value 0 gives the search "[0]", which matches the
                // line "[ro.secure]: [0]".
                val search = String.format("[%s]", system.get(key))

                if (line.contains(key) && line.contains(search)) {
                    DebugLog.v(
                        key + " = " + search + " detected!"
                    )
                    // There is no early return: every matching property is logged before the
                    // result is returned.
                    result = true
                }
            }
        }
        return result
    }

    // Looks in the mount output for protected paths mounted read-write
    private fun rootCheck5(): Boolean {
        var result = false
        var lines: Array<String>? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("mount")
            val inputStream: InputStream? = process.getInputStream()
            if (inputStream == null) {
                lines = null
            } else {
                lines = Scanner(inputStream).use { scanner ->
                    scanner.useDelimiter("\\A").next().split("\n")
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                }
            }
        } catch (ex: IOException) {
            lines = null
            if (DebugLog.LOGGING_LEVEL > 0) {
                ex.printStackTrace()
            }
        } catch (ex: NoSuchElementException) {
            lines = null
            if (DebugLog.LOGGING_LEVEL > 0) {
                ex.printStackTrace()
            }
        } finally {
            process?.destroy()
        }
        if (lines == null) {
            return result
        }

        var line: String

        for (i in lines.indices) {
            line = lines[i]

            // Example: "/dev/block/x on /system type ext4 (ro,seclabel)" splits into six fields,
            // giving the mount point /system and the options "(ro,seclabel)".
            val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()

            // Lines with fewer than six space-separated fields are logged and skipped rather than
            // failing the check.
            if (args.size < 6) {
                DebugLog.e("Error formatting mount line: " + line)
                continue
            }

            val mountPoint = args[2]
            var mountOptions = args[5]

            for (pathToCheck: String? in RootConstants.protectedPaths) {
                if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                    // Parentheses are stripped, so "(rw,relatime)" becomes "rw,relatime" and
                    // splits into rw and relatime.
                    mountOptions = mountOptions.replace("(", "").replace(")", "")

                    for (option: String in mountOptions.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        if (option.equals("rw", ignoreCase = true)) {
                            DebugLog.v(pathToCheck + " path is mounted with rw permissions! " + line)
                            result = true
                            // This break leaves only the option loop; scanning continues over the
                            // remaining protected paths and mount lines.
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    // Asks "which su" whether an su binary is on the path
    private fun rootCheck6(): Boolean {
        // Any Throwable, including a failed exec, leaves this false.
        var result = false
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val inputStream = BufferedReader(InputStreamReader(process.getInputStream()))
            // Any output line from which counts as a hit; empty output makes readLine return null,
            // giving false.
            val s = inputStream.readLine()
            result = s != null
        } catch (t: Throwable) {
            // Exec didn't work
        } finally {
            if (process != null) {
                process.destroy()
            }
        }
        return result
    }

    // Lets the native library look for su in the known binary paths
    private fun RootDetector.rootCheck7(): Boolean {
        var resultTask: Boolean = false

        // Without the native library the check reports false instead of failing.
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            DebugLog.e("We could not load the native library to test for root")
            return resultTask
        }

        val paths: Array<String> = RootConstants.binaryPaths()
        val pathsWithSu = Array<String>(paths.size) { "" }

        for (i in paths.indices) {
            // Paths are concatenated directly, so each entry must end with a separator:
            // "/system/bin/" becomes "/system/bin/su".
            pathsWithSu[i] = paths[i] + "su"
        }

        // A second instance performs the scan; the first one only tested that the library loaded.
        val nativeTask = RootBeerNative()
        try {
            nativeTask.setLogDebugMessages(loggingEnabled)
            // Any positive return value from the native scan counts as root; an
            // UnsatisfiedLinkError leaves the result false.
            resultTask = nativeTask.checkForRoot(pathsWithSu) > 0
        } catch (e: UnsatisfiedLinkError) {
            // native detection not supported.
        }
        return resultTask
    }

    /**
     * The returned String is the tag the future adapter attaches to its future for debugging; the
     * completer itself is resolved later by whoever receives it.
     */
    public override fun attachCompleter(point: FutureCompleter<Any?>): String? = when (kind) {
        // Stores the completer on the target so it can be completed later; nothing completes it
        // here.
        3 -> {
            (target as ComposerScope).nextFrameCompleter.set(point)
            "textureViewImpl_waitForNextFrame"
        }
        18 -> {
            val deferred: WorkHandle = target as JobHandle<*>
            // Completion of the Deferred is forwarded to the completer through the handler
            // registered here, and the future stays pending until then.
            deferred.invokeOnCompletion(CompletionForwarder(1, point, deferred))
            "Deferred.asListenableFuture"
        }
        else -> {
            val session = target as CaptureSessionController
            // The session work runs on the session's own executor, so this method returns before
            // the completer is resolved.
            session.executor.execute(TaskDispatcher(21, session, point))
            "updateSessionConfigAsync"
        }
    }
}
