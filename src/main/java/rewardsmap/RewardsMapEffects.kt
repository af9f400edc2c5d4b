package rewardsmap

import app.location.LocationEffect

/** The rewards map has drawn: the fragment starts its postponed enter transition. */
data object MapReady : LocationEffect

/** Location access was tapped without permission: the fragment offers the location settings. */
data object OpenLocationSettings : LocationEffect
