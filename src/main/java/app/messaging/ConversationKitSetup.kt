/*
 * Builds a ConversationKit client from an Android Context. initialize first fills a
 * ConversationKitModule with the config, a cache folder, a file provider and app, device and
 * carrier details. It then builds from the module a JSON setup, a data module, a device store and
 * a REST client factory, and feeds these into the monitors, an effect processor, an action
 * processor, a repository and its bridge, and finally a store. The relay is given the store after
 * it is built, and then PrepareAction and ConnectAction are dispatched before the client is
 * returned.
 */
package app.messaging

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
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
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Initializes ConversationKit with Android environment metadata.
 */
class ConversationKitSetup(private val context: Context) {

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
        // The API and the settings storage both take this base URL.
        val baseUrl = config.environment.baseUrl
        val module = ConversationKitModule(0)
        module.context = context
        module.config = config
        // The REST client factory later reuses this folder inside the app's cache directory.
        module.cacheDir = File(context.cacheDir, "zendesk.conversationkit")
        module.fileProvider = FileProvider(context)
        module.sdkVersion = "1.33.0"

        // Collect device, package and telephony metadata
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val osVersion = Build.VERSION.RELEASE ?: ""
        val packageManager = context.packageManager
        val packageName = context.packageName ?: ""
        // If the package is not found, packageInfo is null and the app version falls back to an
        // empty string, so initialization goes on.
        val packageInfo = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val appVersion = packageInfo?.versionName ?: ""
        // A null installer name becomes an empty string, like every other metadata field here.
        val installerPackageName = packageManager.getInstallerPackageName(packageName) ?: ""
        val appName = packageManager.getApplicationLabel(context.applicationInfo).toString()

        // Get telephony info for carrier name
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The safe cast means a missing telephony service gives an empty carrier name.
        val carrierName = telephonyManager?.networkOperatorName ?: ""

        // The arguments are positional and all are strings: package, installer, label, version,
        // manufacturer, model, OS release, carrier. Swapping two of them would still compile but
        // mislabel the data.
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
        // This one Json instance is shared by the module, the encoder, the data module and the
        // Retrofit converter factory.
        val json = JsonProvider.json
        module.json = json
        val encoder = JsonEncoder(json)
        val dataModule = DataModule()
        dataModule.context = module.context
        dataModule.encoder = encoder
        dataModule.integrationId = module.config.app.integrationId
        dataModule.json = json
        module.dataModule = dataModule
        // This must run after sdkVersion and appDetails are set, because ClientInfo reads both
        // from the module.
        module.clientInfo = ClientInfo(module.sdkVersion, appDetails, module.fileProvider)
        val deviceStore = DeviceStore(module.context, '\u0000')
        module.deviceStore = deviceStore

        // Each header value is a suspend lambda that reads the module when a request is made. If
        // appDetails or clientInfo is replaced later, the new values are sent.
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
        module.connectivityManager = lazy {
            module.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        val relay = ActionRelay(coroutineScope)
        val lifecycleMonitor = LifecycleMonitor(coroutineScope)
        val appStateMonitor = AppStateMonitor(context, coroutineScope, lifecycleMonitor)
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
        // The API and the settings storage both use the same base URL.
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
        // The bridge and the repository share one state storage instance.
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
        // This closes the loop between the relay and the store. It runs before any action is
        // dispatched.
        relay.store = store

        // PrepareAction goes first, then ConnectAction with settings.id.
        store.dispatch(PrepareAction)
        store.dispatch(ConnectAction(settings.id))

        // Each initialize call returns a client with a new, empty ListenerRegistry.
        return ConversationKitClient(store, ListenerRegistry())
    }
}
