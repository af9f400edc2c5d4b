package app.support.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadScheduleContinuation extends ContinuationImpl {
    public ContactSupportCoordinatorViewModel L$0;
    public ContactSupportCoordinatorViewModel L$1;
    public Object result;
    public int state;
    public final ContactSupportCoordinatorViewModel this$0;

    public LoadScheduleContinuation(ContactSupportCoordinatorViewModel _this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume of handleBottomSheetOutput; L$0 and L$1 keep its view model references
        // across suspension.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleBottomSheetOutput(null, this);
    }
}
