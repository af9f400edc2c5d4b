/*
 * Its invokeSuspend stores the resumed value, sets the top bit of label and calls
 * InAppReviewManager.requestReview again with a null activity, false and itself.
 */
package app.review;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Resume frame for InAppReviewManager.requestReview. It holds an Activity and its CoroutineScope.
 */
public final class ActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Boolean slot beside the Activity and scope slots, kept for the frame's lifetime.
     */
    public boolean Z$0;
    public Activity L$0;
    public CoroutineScope L$1;
    public int label;
    public Object result;
    public final InAppReviewManager this$0;

    /**
     * completion is the caller's frame, which receives the final result.
     */
    public ActivityContinuation(InAppReviewManager inAppReviewManager, Continuation completion) {
        super(completion);
        this.this$0 = inAppReviewManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestReview(null, false, this);
    }
}
