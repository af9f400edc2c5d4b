/*
 * Holds a timestamp and an i_2 instance so that one of two static i_2 helpers can run later: kind
 * 0 calls b and any other kind calls a, each given the timestamp first and the instance second.
 */
package dispatch;

import kotlin.jvm.functions.Function0;

public final class TimestampFunction implements Function0 {
    public final int kind;
    public final long timestamp;
    public final com.braze.managers.i_2 manager;

    public TimestampFunction(long j, com.braze.managers.i_2 manager, int i) {
        this.kind = i;
        this.timestamp = j;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.managers.i_2.b(this.timestamp, this.manager);
            default:
                return com.braze.managers.i_2.a(this.timestamp, this.manager);
        }
    }
}
