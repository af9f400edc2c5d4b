/*
 * Suspended state for MileRoCoordinatorViewModel.navigateToCitySearch. It keeps a nullable boxed
 * organization id and a loaded Organization across a suspension. Each resume saves the result,
 * flags label and calls that method again with null and this object.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

import com.alleria.models.api.organizations.Organization;

public final class OrganizationLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Long organizationId;
    public Organization organization;
    public final MileRoCoordinatorViewModel owner;

    public OrganizationLoadContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.navigateToCitySearch(null, this);
    }
}
