/*
 * Holds the state of RewardsLandingViewModel.loadRewardsForLocation across suspensions. Two
 * doubles, three ints, a Mutex, three Either.Failure values, an untyped object and an NTuple5 are
 * kept in the D$, I$ and L$ fields. MapCameraContinuation also re-enters loadRewardsForLocation,
 * but with a different set of saved fields.
 */
package app.map2;

import com.alleria.networking.api.models.Either;
import app.model.NTuple5;

public final class LoadMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public double D$0;
    public double D$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public kotlinx.coroutines.sync.Mutex L$0;
    public Either.Failure L$1;
    public Object L$2;
    public Either.Failure L$3;
    public Either.Failure L$4;
    public NTuple5 L$5;
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public LoadMapContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes loadRewardsForLocation with this object and a null location.
        return this.this$0.loadRewardsForLocation(null, this);
    }
}
