package app.metrics

/** Mixpanel's client, under the name the view-model wiring uses. */
typealias MixpanelApi = com.mixpanel.android.mpmetrics.MixpanelAPI
