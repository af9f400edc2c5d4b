package dispatch;

import kotlin.jvm.functions.Function0;

public final class TriggerFunction implements Function0 {
    public final int kind;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public TriggerFunction(int i, long j, long j2, long j3) {
        this.kind = i;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = j3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        long j = this.secondValue;
        long j2 = this.thirdValue;
        // The locals do not reorder anything: both callees get firstValue, secondValue and
        // thirdValue in constructor order, so new TriggerFunction(0, 1, 2, 3) calls n_2.a(1, 2,
        // 3).
        long j3 = this.firstValue;
        switch (i) {
            case 0:
                return com.braze.managers.n_2.a(j3, j, j2);
            default:
                return com.braze.triggers.managers.c_2.a(j3, j, j2);
        }
    }
}
