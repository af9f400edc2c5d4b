package app.cydevel;

import Fm.c_2;

public final class ContinuationStepOne extends c_2 {
    public Object result;
    public int label;
    public final CydeVelRepository owner;

    public ContinuationStepOne(final CydeVelRepository owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption. getKycStatus is re-entered with null for its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getKycStatus(null, this);
    }
}
