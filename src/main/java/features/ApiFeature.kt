package features

/** A Play services API feature. */
typealias ApiFeature = com.google.android.gms.common.Feature
