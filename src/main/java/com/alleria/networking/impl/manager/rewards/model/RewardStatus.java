package com.alleria.networking.impl.manager.rewards.model;

import util.EnumUtils;

import kotlin.enums.EnumEntries;

public enum RewardStatus {
    PENDING,
    PAID,
    WITHDRAWN,
    REJECTED,
    APPROVED;

    /**
     * Holds all five constants in declaration order.
     */
    private static final EnumEntries<RewardStatus> entries = EnumUtils.entriesOf(values());
}
