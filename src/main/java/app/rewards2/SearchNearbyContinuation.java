/*
 * When resumed, this continuation records the outcome in result, flags label and re-enters
 * fetchNearbyRewards on the owner, passing itself as the last argument.
 */
package app.rewards2;

import com.google.android.gms.maps.model.LatLng;

import app.logging.LoggerTagDelegate;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for fetchNearbyRewards; the named fields hold values the owner saves, not arguments.
 */
public final class SearchNearbyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String location;
    public LatLng page;
    public LoggerTagDelegate limit;
    public int sort;
    public int radius;
    public Object result;
    public int label;
    public final RewardsListViewModel owner;

    public SearchNearbyContinuation(RewardsListViewModel rewardsListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = rewardsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, and the lower bits of label keep their
        // value.
        label |= 0x80000000;
        int stability = RewardsListViewModel.$stable;
        // The string, int and third arguments are passed as null, 0 and null, so only this
        // continuation carries state into the resumed call.
        return owner.fetchNearbyRewards$app(null, 0, null, this);
    }

}
