package com.alleria.rewards.impl.history

import E8.StateHolder
import Mb.DisputeTarget
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RewardsHistoryStateHolder(
    val historyViewType: DisputeTarget,
    val showClose: Boolean
) : StateHolder
