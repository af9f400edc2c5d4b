/*
 * Coordinator output that carries a single ActivityCard as its only value.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.ActivityCard

internal data class HandleActivityCardClicked(val activityCard: ActivityCard) : CoordinatorOutput
