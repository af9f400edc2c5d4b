package app.branch.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime helpers under the names the screens call; each hands on to the runtime function
 * it stands for (through A0.c_2, the holder of the internal/top-level runtime functions).
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The changed flags handed on to a recomposition of the same group. */
    public static int updateChangedFlags(int flags) {
        return A0.c_2.C(flags);
    }

    /** Same as {@link #updateChangedFlags(int)}. */
    public static int changedFlags(int flags) {
        return A0.c_2.C(flags);
    }

    /** Same as {@link #updateChangedFlags(int)} (the flags passed to a restarted group). */
    public static int currentKey(int flags) {
        return A0.c_2.C(flags);
    }

    /** Updater.set: writes value into the node through setter when it is new or being inserted. */
    @SuppressWarnings("rawtypes")
    public static void set(Composer composer, Function2 setter, Object value) {
        A0.c_2.y(composer, setter, value);
    }

    /** Same as {@link #set(Composer, Function2, Object)}. */
    @SuppressWarnings("rawtypes")
    public static void applySetter(Composer composer, Function2 setter, Object value) {
        A0.c_2.y(composer, setter, value);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return A0.c_2.u(value);
    }

    /** derivedStateOf(calculation). */
    public static <T> State<T> derivedStateOf(Object calculation) {
        return A0.c_2.p(calculation);
    }

    /** snapshotFlow(block). */
    public static <T> Flow<T> observeAsFlow(Object block) {
        return A0.c_2.z(block);
    }

    /** The frame clock of a coroutine context. */
    public static MonotonicFrameClock frameClock(CoroutineContext context) {
        return A0.c_2.r(context);
    }

    /** StateFlow.collectAsState(). */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return A0.c_2.l(flow, composer);
    }
}
