/*
 * Location action carrying a clicked map cluster of offer items.
 */
package app.location

import com.google.maps.android.clustering.Cluster

data class HandleClusterClick(val cluster: Cluster<OfferMapItem>) : LocationAction
