/*
 * Wraps a single target value and an opcode as a no-argument function, where invoke casts the
 * target to the type the chosen branch expects and runs one step. Most branches forward the target
 * to one Braze helper or to a fragment's lazyValue. The rest dispatch a fixed action to a view
 * model or screen, press back, attach a lifecycle observer, unwrap a lazy provider or read a
 * store's lazy instance. The largest branch walks a class loader's resources and builds the list
 * of file-system roots to search.
 */
package app.eldania

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesFragment
import com.braze.enums.CardKey
import com.braze.models.o_2
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.requests.framework.g_2
import com.braze.requests.framework.queue.d_2
import com.braze.requests.n_2
import com.braze.storage.e0_2
import com.google.firebase.messaging.u_2
import common.SwitchedFunction
import filesystem.FileSystem
import filesystem.Path
import inject.LazyProvider
import lifecycleutil.ObservedLifecycleOwner
import lifecycleutil.SwitchedLifecycleObserver
import messaging.ScreenAction
import network.CallFactory
import nolocations.NoLocationsAction
import overlay.MapCameraState
import paths.PathFactory
import resources.ResourceFileSystem
import resources.ZipFiles
import storage.StoreHandle
import storagecore.StoreInstance
import coroutine.CallFactoryWrapper
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import java.io.File
import java.net.URI
import java.util.Collections

/**
 * The opcode decides how target is cast; opcode 29 or any value not matched above falls to the
 * final Braze trigger-action branch.
 */
class SwitchedThunk(@JvmField val target: Any?, @JvmField val opcode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> com.braze.models.outgoing.event.a_2.b(target as o_2)
            1 -> (target as MapCameraState).compute()
            2 -> {
                (target as MessagingActivity).messagingScreenViewModel.dispatch(ScreenAction)
                Unit
            }
            3 -> {
                (target as StatementsCoordinatorActivity).onBackPressed()
                Unit
            }
            4 -> {
                val resourceFileSystem = target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem

                // Directory roots on the class path
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // Asking the class loader for the empty resource name yields one URL per
                // class-path root. Only "file" URLs become entries, each paired with the system
                // file system, and URLs with any other protocol are skipped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, PathFactory.get(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }

                // Jar roots, found through their manifests
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                // Each jar on the class path is found through its manifest URL. Only URLs that
                // start with "jar:file:" and contain "!" yield a root.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<FileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Drops the leading "jar:" and everything from the last "!". For
                            // example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                            // "file:/a/b.jar", which is then turned into a path and opened as a
                            // zip.
                            val jarPath = PathFactory.get(File(URI.create(urlString.substring(4, suffixStart))))
                            val zip = ZipFiles.openZip(jarPath, systemFileSystem, SwitchedFunction(21))
                            // Each opened jar is searched from its own root path rather than from
                            // the manifest's directory.
                            root = Pair(zip, ResourceFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Jar roots come first in the returned list, followed by directory roots, so any
                // lookup that walks the list in order will try jars before directories.
                jarRoots + fileRoots
            }
            5 -> {
                val owner = target as ObservedLifecycleOwner
                // The observer receives the owner itself and is registered on that owner's own
                // lifecycle.
                owner.lifecycle.addObserver(SwitchedLifecycleObserver(owner, 0))
                Unit
            }
            6 -> BrazeFirebaseMessagingService.Companion.g(target as u_2)
            7 -> BrazeFirebaseMessagingService.Companion.a(target as Map<*, *>)
            8 -> BrazeNotificationActionUtils.a(target as BrazeNotificationPayload.ActionButton)
            9 -> BrazeNotificationStyleFactory.Companion.r(target as BrazeNotificationPayload.ConversationMessage)
            10 -> BrazeNotificationUtils.w(target as NotificationChannel)
            11 -> BrazePushReceiver.Companion.d(target as NotificationManagerCompat)
            12 -> com.braze.requests.h_2.a(target as n_2)
            13 -> CardOrderSelectionFragment.lazyValue(target as CardOrderSelectionFragment)
            14 -> com.braze.requests.framework.b_2.a(target as com.braze.requests.framework.h_2)
            15 -> com.braze.requests.framework.e_2.a(target as g_2)
            16 -> com.braze.requests.framework.f_2.b(target as com.braze.models.response.a_2)
            // Reading the owner's lazy value creates the store instance on first access, and later
            // reads get the same instance.
            17 -> (target as StoreHandle).owner.lazyInstance.value as StoreInstance
            18 -> d_2.a(target as com.braze.requests.m)
            19 -> AddressEntryFragment.lazyValue(target as AddressEntryFragment)
            20 -> com.braze.requests.util.b_2.a(target as com.braze.requests.util.b_2)
            21 -> AccountStatusFragment.lazyValue(target as AccountStatusFragment)
            22 -> e0_2.a(target as e0_2)
            // The literal true is passed along with the card key.
            23 -> com.braze.storage.p_2.a(true, target as CardKey)
            24 -> com.braze.storage.t_2.a(target as Map.Entry<*, *>)
            25 -> {
                // The provider is invoked on every call to this branch, and its result must be a
                // CallFactory before it is wrapped.
                val callFactory = (target as LazyProvider).invoke() as CallFactory
                CallFactoryWrapper(callFactory)
            }
            26 -> AccountFeatureListFragment.lazyValue(target as AccountFeatureListFragment)
            27 -> {
                val activity = target as NoLocationsCoordinatorActivity
                // Passes the fixed NoLocationsAction to the view model, and the branch returns
                // Unit.
                activity.viewModel.handle(NoLocationsAction)
                Unit
            }
            28 -> CompareAccountTypesFragment.lazyValue(target as CompareAccountTypesFragment)
            else -> com.braze.triggers.actions.f_2.a(target as com.braze.triggers.actions.f_2)
        }
    }
}
