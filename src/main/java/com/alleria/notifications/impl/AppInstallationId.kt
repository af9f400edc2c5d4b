/*
 * Suspends until Firebase returns the installation id; a failed lookup throws from await.
 */
package com.alleria.notifications.impl

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await

/** This installation's Firebase installation id. */
internal object AppInstallationId {
    suspend fun get(): String = FirebaseInstallations.getInstance().id.await()
}
