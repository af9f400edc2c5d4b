/*
 * A MainAction that carries updated scroll state data for a lazy row.
 */
package com.alleria.wallet.core.impl.main

import scroll.ScrollStateData

data class UpdateLazyRowScrollStateData(
    val scrollStateData: ScrollStateData,
) : MainAction
