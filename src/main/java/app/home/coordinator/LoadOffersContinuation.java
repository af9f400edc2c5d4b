/*
 * Resume frame for fetchNavigationSettings$app. invokeSuspend saves the result, sets the sign bit
 * of label and calls back with a null first argument and this frame. Besides the fields its own
 * comment lists, it also keeps a String, a Mutex and an untyped object.
 */
package app.home.coordinator;

import com.alleria.networking.api.models.Either.Failure;
import com.alleria.models.api.ewa.OrganizationSettings;

import java.util.List;

/**
 * Frame for HomeCoordinator.fetchNavigationSettings. Two Failures, the pay details, a list, two
 * booleans and three ints survive each suspension here.
 */
public final class LoadOffersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String L$0;
    /**
     * Keeping the Mutex here lets the resumed call reach the same lock instance after it resumes.
     */
    public kotlinx.coroutines.sync.Mutex L$1;
    public Failure L$2;
    public Object L$3;
    public Failure L$4;
    public OrganizationSettings L$5;
    public List L$6;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchNavigationSettings$app(null, this);
    }

    public LoadOffersContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
