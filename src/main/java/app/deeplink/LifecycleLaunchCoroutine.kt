package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun DeepLinkLaunchActivity.runOnceWhenCreated() {
    // Guards against running the launch flow again when the lifecycle re-enters CREATED
    val started = Ref.BooleanRef()
    // repeatOnLifecycle restarts this block each time CREATED is reached. The flag is set only
    // after the flow returns, so a cancelled run repeats.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        if (started.element) return@repeatOnLifecycle
        runLaunchFlow(null)
        started.element = true
    }
}

internal suspend fun DeepLinkLaunchActivity.clearLocalStorage() {
    localStorageClearer.clearAll()
}

internal suspend fun DeepLinkLaunchActivity.runAfterDelayWhenCreated() {
    // Guards against running the launch flow again when the lifecycle re-enters CREATED
    val started = Ref.BooleanRef()
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        if (started.element) return@repeatOnLifecycle
        // After 6000 ms, the flow runs only if minDelayElapsed is still false.
        delay(6000L)
        if (!minDelayElapsed) {
            runLaunchFlow(null)
        }
        started.element = true
    }
}
