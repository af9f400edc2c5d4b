/*
 * Holds the suspended progress of evaluateSupportOptions, keeping a Schedule in L$0 and a flag in
 * Z$0. On resume it stores the result, sets state's sign bit and calls evaluateSupportOptions
 * again with null and itself, so that method continues from the saved state.
 */
package app.support.contact;

import com.alleria.support.impl.model.Schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSchedulerContinuation extends ContinuationImpl {
    public Schedule L$0;
    public boolean Z$0;
    public Object result;
    public int state;
    public final ContactSupportCoordinatorViewModel this$0;

    public LoadSchedulerContinuation(ContactSupportCoordinatorViewModel _this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        ScheduleParser scheduleParser = ContactSupportCoordinatorViewModel.scheduleParser;
        return this.this$0.evaluateSupportOptions(null, this);
    }
}
