package app.timefilter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.J4_2;

/**
 * Composable adapter that calls J4_2.a with the stored value. The second constructor argument is
 * not kept.
 */
public final class ResponseTimeContent implements Function2 {

    public final long timestamp;

    public ResponseTimeContent(long responseTime, int unused) {
        this.timestamp = responseTime;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composerObj = (Composer) composer;
        ((Integer) flags).getClass();
        int changedFlags = A0.c_2.C(1);
        J4_2.a(timestamp, composerObj, changedFlags);
        return Unit.INSTANCE;
    }
}
