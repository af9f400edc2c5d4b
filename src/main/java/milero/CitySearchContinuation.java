/*
 * Suspended state for MileRoCoordinatorViewModel.handleCitySearchOutput$app. It keeps the continue
 * output and a view model reference between suspension points. Each resume stores the result, sets
 * the sign bit of label and re-enters the handler with a null output and this object.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput;

public final class CitySearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CitySearchOutput.Continue continueClick;
    public Object result;
    public MileRoCoordinatorViewModel model;
    public int label;
    public final MileRoCoordinatorViewModel owner;

    public CitySearchContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleCitySearchOutput$app(null, this);
    }
}
