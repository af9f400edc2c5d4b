package app.map2;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;
import com.google.android.gms.maps.model.LatLng;

/**
 * Suspended state of loadRewardsForLocation. Three ints, the Initialize event, a LatLng, an Either and an
 * error survive suspension.
 */
public final class MapCameraContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Initialize L$0;
    public kotlinx.coroutines.sync.Mutex L$1;
    public LatLng L$2;
    public Either L$3;
    public UnknownError L$4;
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public MapCameraContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes loadRewardsForLocation with a null location and this object.
        return this.this$0.loadRewardsForLocation(null, this);
    }
}
