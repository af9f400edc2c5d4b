package analytics

/** The Mixpanel client, under the name these files import. */
typealias MixpanelApi = com.mixpanel.android.mpmetrics.MixpanelAPI
