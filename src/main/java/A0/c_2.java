package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Top-level Compose runtime functions that the shrunk build merged into one holder. Each member hands
 * on to the runtime function it stands for (see build/shortened-names.tsv).
 */
public final class c_2 {
    private c_2() {
    }

    /** Updater.set: writes value into the node through setter when it is new or the node is being inserted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void y(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The changed flags handed on to a recomposition of the same group. */
    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static <T> MutableState<T> u(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** derivedStateOf(calculation). */
    @SuppressWarnings("unchecked")
    public static <T> State<T> p(Object calculation) {
        return SnapshotStateKt.derivedStateOf((Function0<? extends T>) calculation);
    }

    /** snapshotFlow(block). */
    @SuppressWarnings("unchecked")
    public static <T> Flow<T> z(Object block) {
        return SnapshotStateKt.snapshotFlow((Function0<? extends T>) block);
    }

    /** LaunchedEffect(key) { effect }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Composer composer, Object effect, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) effect, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { effect }. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Object key1, Object key2, Object effect, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) effect, composer, 0);
    }

    /** The frame clock of a coroutine context. */
    public static MonotonicFrameClock r(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    /** StateFlow.collectAsState(). */
    public static <T> State<T> l(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
