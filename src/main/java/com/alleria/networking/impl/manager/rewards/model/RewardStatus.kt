package com.alleria.networking.impl.manager.rewards.model

/** The wire status of one reward in the detailed rewards history (RewardResponse.status). */
typealias RewardStatus = DetailedRewardsHistoryStatus
