/*
 * Compose function object with two behaviours chosen by the constructor used: variant 0 passes a
 * WorkplaceComposeLambda holding the same config and actions to g0.c_2.a, and variant 1 calls
 * ConfettiEventState.scannerContent directly.
 */
package com.alleria.scanner.impl.barcodescanner;

import com.alleria.account.core.impl.workplaces.WorkplaceComposeLambda;

public final class BarcodeScannerComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the two-argument constructor and 1 by the three-argument one; the variant value
     * itself is not stored.
     */
    public final int switchIndex;

    public final ScannerConfig scannerConfig;
    public final kotlin.jvm.functions.Function1 actions;

    public BarcodeScannerComposableLambda(ScannerConfig scannerConfig, kotlin.jvm.functions.Function1 actions) {
        this.switchIndex = 0;
        this.scannerConfig = scannerConfig;
        this.actions = actions;
    }

    public BarcodeScannerComposableLambda(ScannerConfig scannerConfig, kotlin.jvm.functions.Function1 actions, int variant) {
        this.switchIndex = 1;
        this.scannerConfig = scannerConfig;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (index) {
            case 0:
                int changed = num;
                // The low two bits of changed decide skipping: changed=2 gives false, so the body
                // runs only if the composer is not skipping, while changed=0 or 3 always runs it.
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if ((shouldRun || !composerImpl.getSkipping())) {
                    g0.c_2.a(g0.c_2.l(androidx.compose.foundation.layout.c_2.c), M0.d_2.b, I0.i_2.d(686847998, new WorkplaceComposeLambda(3, this.scannerConfig, this.actions), composerImpl), composerImpl, 3120, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return zm.A_2.a;
            // Variant 1 ignores the incoming flags and always passes A0.c_2.C(1) as the flag.
            default:
                num.intValue();
                int flag = A0.c_2.C(1);
                ConfettiEventState.scannerContent(this.scannerConfig, this.actions, composer, flag);
                return zm.A_2.a;
        }
    }
}
