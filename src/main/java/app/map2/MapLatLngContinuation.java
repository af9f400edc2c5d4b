/*
 * Holds the suspended state for RewardsLandingViewModel.observeLocation, keeping one LatLng in L$0
 * across a suspension. invokeSuspend saves the resumed value in result and calls observeLocation
 * again with this object.
 */
package app.map2;

import com.google.android.gms.maps.model.LatLng;

public final class MapLatLngContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LatLng L$0;
    public int label;
    public Object result;
    public final RewardsLandingViewModel this$0;

    public MapLatLngContinuation(RewardsLandingViewModel rewardsLandingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = rewardsLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeLocation(this);
    }
}
