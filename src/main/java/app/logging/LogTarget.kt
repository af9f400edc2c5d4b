package app.logging

/** Who a message of the SDK logger ([SdkLogger]) is meant for. */
enum class LogTarget {
    USER,
    MAINTAINER,
    TELEMETRY,
}
