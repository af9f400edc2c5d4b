package app.clustering

import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import kotlinx.collections.immutable.ImmutableList

/** The markers of the ATM locator's map (ZalroTecStateHolder.clusterItems()). */
typealias ClusterItems = ImmutableList<AtmClusterItem>
