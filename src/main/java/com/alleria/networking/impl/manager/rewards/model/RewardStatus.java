/*
 * Enumerates five reward status constants; entries caches them once as a Kotlin EnumEntries list
 * in declaration order.
 */
package com.alleria.networking.impl.manager.rewards.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RewardStatus {
    PENDING,
    PAID,
    WITHDRAWN,
    REJECTED,
    APPROVED;

    private static final EnumEntries<RewardStatus> entries = EnumEntriesKt.enumEntries(values());
}
