package app.blocklist

import android.app.Activity
import kotlin.reflect.KClass

/**
 * The activities on which Braze shows no in-app messages: BrazeSdkInitializer hands them to
 * Braze's activity-lifecycle listener. The set is assembled by the DI graph.
 */
typealias Blocklist = Set<@JvmSuppressWildcards KClass<out Activity>>
