package com.alleria.uberprocard

import android.util.Base64
import app.config.MastercardApiKey
import java.io.File
import java.security.KeyPairGenerator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StartData
import stubserver.StubServer

/**
 * The README's start command (not a test: surefire runs it only by name, -Dtest=StartApp).
 * -Dsteps="tap:TEXT;type:LABEL=VALUE;back;wait:SECONDS;link:URI" acts on the screen; -Dpng=FILE. In a step,
 * {sms:PHONE} is the code the stand-in last texted to PHONE and {mail:PHONE} the code last e-mailed to its user,
 * read when the step comes. The stand-in starts with the records of StartData. -Dlocation=LAT,LON is where the device is;
 * -Dmaintenance=MINUTES puts a maintenance in progress on the status page; -Dupdate=VERSIONCODE publishes an update on Play.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(
    application = HostApplication::class,
    shadows = [HostMaps::class, HostLocation::class, HostPlayStore::class, HostPlayServices::class],
    instrumentedPackages = ["com.google.android.gms.maps", "com.google.android.gms.location", "com.google.android.play.core.appupdate"],
)
class StartApp {
    @Test
    fun start() {
        val server = StubServer().apply { start() }
        StartData.seed(server)
        if (System.getProperty(MastercardApiKey.KEY_ID_PROPERTY) == null) {
            // Find an ATM signs its requests: a key for this run, its public half registered with the stand-in.
            val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            server.mastercardClientKeys["start-key"] = keys.public
            System.setProperty(MastercardApiKey.KEY_ID_PROPERTY, "start-key")
            System.setProperty(MastercardApiKey.PRIVATE_KEY_PROPERTY, Base64.encodeToString(keys.private.encoded, Base64.NO_WRAP))
        }
        // A maintenance that the operators put on the status page, in progress for MINUTES more (-Dmaintenance=MINUTES).
        System.getProperty("maintenance")?.let { minutes ->
            val now = java.time.OffsetDateTime.now()
            server.scheduleMaintenance("start", "in_progress", now.minusMinutes(30).toString(), now.plusMinutes(minutes.toLong()).toString())
        }
        // Where the device is (-Dlocation=LATITUDE,LONGITUDE): the host has no location fix of its own.
        HostLocation.location = System.getProperty("location")?.split(',')?.let { (lat, lon) ->
            android.location.Location("fused").apply { latitude = lat.toDouble(); longitude = lon.toDouble() }
        }
        // An update published on Play (-Dupdate=VERSIONCODE): the host has no Play Store; HostPlayStore answers for it.
        System.getProperty("update")?.let { HostPlayStore.store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(it.toInt()) } }
        HostGooglePay.install() // The device has Google Play services and a Google Pay wallet.
        try {
            val driver = AppDriver(server).launch()
            driver.run(System.getProperty("steps").orEmpty()) { step -> read(server, step) }
            println("SCREEN ${driver.current?.javaClass?.name}")
            driver.texts().forEach { println("TEXT $it") }
            driver.widgets.forEach { id -> driver.widgetTexts(id).forEach { println("WIDGET $it") } }
            driver.notifications().forEach { println("NOTIFICATION $it") }
            HostPlayStore.shows().forEach { println("PLAY $it") }
            // What the app handed to other apps (a browser, the dialer, a maps or mail app), which the host doesn't have.
            driver.outside.forEach { println("OUTSIDE ${it.action} ${it.dataString.orEmpty()}") }
            val png = driver.screenshot(File(System.getProperty("png") ?: "target/screen.png"))
            println("PNG ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    /** [step] with each {sms:PHONE} and {mail:PHONE} replaced by the code the person reads in that message. */
    private fun read(server: StubServer, step: String): String =
        Regex("\\{(sms|mail):([^}]*)\\}").replace(step) { m ->
            val phone = m.groupValues[2].let { if (it.startsWith("+")) it else "+1$it" }
            val code = if (m.groupValues[1] == "sms") server.codes[phone] else server.user(phone)?.let { server.resetCodes[it.id] }
            code ?: error("no ${m.groupValues[1]} was sent to $phone")
        }
}
