/*
 * Coroutine continuation tied to AccountMainViewModel.buildMenuItems. Its public fields hold
 * account ids, group ids, flags, menu items and an organization group, and this class itself never
 * reads or writes them.
 */
package com.alleria.account.core.impl.main;

import com.alleria.models.api.ewa.OrganizationGroup;

import java.util.List;

import app.verification.status.UpgradeStatus;

public final class LoadOrganizationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String accountId;
    public List accountIds;
    public UpgradeStatus cardAccountVerificationStatus;
    public List groupIds;
    public boolean hasAdmins;
    public boolean hasInvitations;
    public boolean hasManualPayAccounts;
    public boolean hasSuspendedEmployee;
    public boolean isCardOrdered;
    public List menuItems;
    public OrganizationGroup organizationGroup;
    public final AccountMainViewModel owner;
    public Object result;
    public int resultFlags;

    public LoadOrganizationsContinuation(AccountMainViewModel accountMainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without disturbing the lower bits of resultFlags.
        this.resultFlags |= Integer.MIN_VALUE;
        // On resume, every argument except the continuation is null or false, and the call returns
        // whatever buildMenuItems returns.
        return this.owner.buildMenuItems(null, false, false, null, false, false, null, false, this);
    }
}
