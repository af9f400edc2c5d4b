package com.alleria.scanner.impl.barcodescanner;

import com.alleria.account.core.impl.workplaces.WorkplaceComposeLambda;

/**
 * One class serves two bodies. switchIndex 0 comes from the two-argument constructor and 1 from
 * the three-argument one.
 */
public final class BarcodeScannerComposableLambda implements Om.n_2 {
    public final int switchIndex;

    public final ScannerConfig scannerConfig;
    public final Om.k_2 actions;

    public BarcodeScannerComposableLambda(ScannerConfig scannerConfig, Om.k_2 actions) {
        this.switchIndex = 0;
        this.scannerConfig = scannerConfig;
        this.actions = actions;
    }

    /**
     * variant is ignored, so any value selects the second body.
     */
    public BarcodeScannerComposableLambda(ScannerConfig scannerConfig, Om.k_2 actions, int variant) {
        this.switchIndex = 1;
        this.scannerConfig = scannerConfig;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        A0.m composer = (A0.m) composerArg;
        Integer num = (Integer) changedArg;
        switch (index) {
            case 0:
                int changed = num;
                // shouldRun is false only when the low two bits of changed equal 2. For example,
                // changed 6 gives false and changed 7 gives true.
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = changed & 1;
                A0.t_2 composerImpl = (A0.t_2) composer;
                if (composerImpl.L(skipBit, shouldRun)) {
                    g0.c_2.a(g0.c_2.l(androidx.compose.foundation.layout.c_2.c), M0.d_2.b, I0.i_2.d(686847998, new WorkplaceComposeLambda(3, this.scannerConfig, this.actions), composerImpl), composerImpl, 3120, 4);
                } else {
                    composerImpl.O();
                }
                return zm.A_2.a;
            // Every instance made with the three-argument constructor runs this body. The incoming
            // value is read, but the call passes A0.c_2.C(1) instead.
            default:
                num.intValue();
                int flag = A0.c_2.C(1);
                ConfettiEventState.scannerContent(this.scannerConfig, this.actions, composer, flag);
                return zm.A_2.a;
        }
    }
}
