package app.network.response

/**
 * Marks an API method whose failures are logged under [value], so that they can be told apart in
 * the logs.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorLogIdResult(val value: String)
