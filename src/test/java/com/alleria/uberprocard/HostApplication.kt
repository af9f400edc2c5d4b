package com.alleria.uberprocard

import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The app's Application as a device process starts it: a device creates the manifest's content
 * providers (FirebaseInitProvider among them) before Application.onCreate; Robolectric, the host
 * here, does not, so this does it first.
 */
class HostApplication : UberProCardApplication() {
    override fun onCreate() {
        HostKeyStore.install()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<android.content.ContentProvider>
            Robolectric.buildContentProvider(cls).create(info)
        }
        super.onCreate()
    }
}
