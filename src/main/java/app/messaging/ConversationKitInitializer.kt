package app.messaging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.telephony.TelephonyManager
import app.config.ConversationKitConfig
import app.conversation.ConversationKitClient
import app.conversation.ConversationKitSettings
import app.data.ActionRelay
import app.data.DataModule
import app.data.RestClientFactory
import app.device.DeviceStore
import app.encoding.JsonEncoder
import app.files.FileProvider
import app.lifecycle.AppStateMonitor
import app.lifecycle.LifecycleMonitor
import app.listeners.ListenerRegistry
import app.network.NetworkMonitor
import app.processing.ActionProcessor
import app.reducers.ActionReducer
import app.repository.SdkRepository
import app.serialization.JsonProvider
import app.store.AppDetails
import app.store.ClientInfo
import app.store.ConnectAction
import app.store.ConversationKitModule
import app.store.ConversationKitStore
import app.store.EffectProcessor
import app.store.PrepareAction
import app.store.RepositoryBridge
import app.support.Preconditions
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Initializes ConversationKit with Android environment metadata.
 */
class ConversationKitInitializer(private val context: Context) {

    /**
     * Initialize ConversationKit with Android context.
     *
     * Collects app metadata, builds the store, dispatches the setup actions
     * and returns a client for the store.
     */
    suspend fun initialize(
        settings: ConversationKitSettings,
        config: ConversationKitConfig,
        coroutineScope: CoroutineScope
    ): ConversationKitClient {
        val baseUrl = config.environment.baseUrl
        val module = ConversationKitModule(0)
        module.context = context
        module.config = config
        // Subdirectory of the app cache dir, so the system may delete its contents when storage
        // runs low.
        module.cacheDir = File(context.cacheDir, "zendesk.conversationkit")
        module.fileProvider = FileProvider(context)
        module.sdkVersion = "1.33.0"

        // Collect device, package and telephony metadata
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val osVersion = Build.VERSION.RELEASE ?: ""
        val packageManager = context.packageManager
        val packageName = context.packageName ?: ""
        // A package that can't be found leaves packageInfo null, so the app version becomes empty
        // instead of failing initialization.
        val packageInfo = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val appVersion = packageInfo?.versionName ?: ""
        // Null when no installer is recorded for the package, for example an app installed over
        // adb. It is stored as empty.
        val installerPackageName = packageManager.getInstallerPackageName(packageName) ?: ""
        val appName = packageManager.getApplicationLabel(context.applicationInfo).toString()

        // Get telephony info for carrier name
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val carrierName = telephonyManager?.networkOperatorName ?: ""

        val appDetails = AppDetails(
            packageName,
            installerPackageName,
            appName,
            appVersion,
            manufacturer,
            model,
            osVersion,
            carrierName
        )
        module.appDetails = appDetails
        val json = JsonProvider.json
        module.json = json
        val encoder = JsonEncoder(json)
        val dataModule = DataModule()
        dataModule.context = module.context
        dataModule.encoder = encoder
        dataModule.integrationId = module.config.app.integrationId
        dataModule.json = json
        module.dataModule = dataModule
        // Built only after sdkVersion and appDetails are set, since it is constructed from both.
        module.clientInfo = ClientInfo(module.sdkVersion, appDetails, module.fileProvider)
        val deviceStore = DeviceStore(module.context, '\u0000')
        module.deviceStore = deviceStore

        // Each value is a suspend lambda read when a header is built, so it reflects the module
        // fields at that time rather than at initialization.
        val headers = setOf(
            "x-smooch-appname" to suspend { module.appDetails.appName },
            "x-smooch-sdk" to suspend { module.clientInfo.sdkHeader },
            "User-Agent" to suspend { module.clientInfo.userAgent }
        )
        val converterFactory = json.asConverterFactory("application/json".toMediaType())
        val restClientFactory = RestClientFactory()
        restClientFactory.headers = headers
        restClientFactory.deviceStore = deviceStore
        restClientFactory.cacheDir = module.cacheDir
        restClientFactory.converterFactory = converterFactory
        module.restClientFactory = restClientFactory
        // The cast uses as, so a missing connectivity service throws instead of yielding null.
        module.connectivityManager = lazy {
            module.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        val relay = ActionRelay(coroutineScope)
        val lifecycleMonitor = LifecycleMonitor(coroutineScope)
        val appStateMonitor = AppStateMonitor(context, coroutineScope, lifecycleMonitor)
        // Reading value here resolves the lazy connectivity manager during initialization.
        val networkMonitor = NetworkMonitor(module.connectivityManager.value, Dispatchers.IO)
        val reducer = ActionReducer(9)
        val effectProcessor = EffectProcessor(
            module.restClientFactory,
            relay,
            module.dataModule,
            module.clientInfo,
            module.deviceStore,
            networkMonitor,
            module.buildProcessor(),
            appStateMonitor,
            lifecycleMonitor,
            context,
            settings,
            config,
            module.json
        )
        val processor = ActionProcessor(reducer, effectProcessor, module.fileProvider)

        val stateStorage = module.dataModule.createStateStorage()
        // The API client and the settings storage share the same base URL from the configured
        // environment.
        val api = module.restClientFactory.createApi(baseUrl, config.apiOptions)
        val settingsStorage = module.dataModule.createSettingsStorage(baseUrl)
        val repository = SdkRepository(
            settings,
            config,
            api,
            module.clientInfo,
            settingsStorage,
            stateStorage,
            module.dataModule.createRelay(),
            module.buildProcessor()
        )
        val bridge = RepositoryBridge(repository, stateStorage)
        val store = ConversationKitStore(
            settings,
            config,
            processor,
            coroutineScope,
            bridge,
            networkMonitor,
            appStateMonitor
        )
        // Set before the first dispatch below. The relay was built before the store existed, so
        // this is where it gets its store.
        relay.store = store

        // PrepareAction is dispatched ahead of ConnectAction, so the setup actions reach the store
        // in that order.
        store.dispatch(PrepareAction)
        store.dispatch(ConnectAction(settings.id))

        return ConversationKitClient(store, ListenerRegistry())
    }

    /**
     * Get application info for the given package.
     *
     * Uses PackageManager.getApplicationInfo() with the given flags.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo {
        // Flags come first, the reverse of PackageManager's order. Throws NameNotFoundException
        // for a package that isn't installed.
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * Get package info for the given package.
     *
     * Uses PackageManager.getPackageInfo() with the given flags.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        // Same argument order and exception as getAppInfo.
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Check if the running app is an Instant App.
     *
     * Instant Apps are lightweight Android applications that can run without installation.
     * For callers from another process, the calling UID is resolved through PackageManager.
     */
    fun isRunningAsInstantApp(): Boolean {
        // Outside a binder call this returns the app's own UID, which takes the same-process
        // branch.
        val uid = Binder.getCallingUid()
        val isSameUidCaller = uid == android.os.Process.myUid()

        return if (isSameUidCaller) {
            // Same process: check the context directly
            return Preconditions.isInstantApp2(context)
        } else {
            // Cross-process check using PackageManager to resolve UID to package name
            val packages = context.packageManager.getNameForUid(Binder.getCallingUid())
            // getNameForUid returns null for an unknown UID, and that counts as not an instant
            // app.
            if (packages != null) {
                context.packageManager.isInstantApp(packages)
            } else {
                false
            }
        }
    }

    /**
     * Checks if device supports NFC Host Card Emulation.
     *
     * Verifies hardware support and Google Play Services availability.
     */
    fun hasNfcHce(): Boolean {
        val packageManager = context.packageManager
        // Short-circuits, so Play Services is only queried when both NFC features are present.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
               packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION) &&
               isPlayServicesAvailable()
    }

    /**
     * Checks if Google Play Services is available on this device.
     */
    fun isPlayServicesAvailable(): Boolean {
        // Any result other than success, such as missing, disabled or outdated services, counts as
        // unavailable.
        val availability = GoogleApiAvailability.getInstance()
        return availability.isGooglePlayServicesAvailable(context) == 0 // SUCCESS
    }
}
