package com.alleria.wallet.core.impl.main

import scroll.ScrollStateData

/**
 * When the scroll state data is updated.
 * @property scrollStateData ScrollStateData
 */
data class UpdateLazyColumnScrollStateData(
    val scrollStateData: ScrollStateData,
) : MainAction
