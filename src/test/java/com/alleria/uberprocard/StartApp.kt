package com.alleria.uberprocard

import android.util.Base64
import app.config.MastercardApiKey
import java.io.File
import java.security.KeyPairGenerator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The README's start command (not a test: surefire runs it only by name, -Dtest=StartApp).
 * -Dsteps="tap:TEXT;type:LABEL=VALUE;back;wait:SECONDS;link:URI" acts on the screen; -Dpng=FILE.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class, shadows = [HostMaps::class], instrumentedPackages = ["com.google.android.gms.maps"])
class StartApp {
    @Test
    fun start() {
        val server = StubServer().apply { start() }
        if (System.getProperty(MastercardApiKey.KEY_ID_PROPERTY) == null) {
            // Find an ATM signs its requests: a key for this run, its public half registered with the stand-in.
            val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            server.mastercardClientKeys["start-key"] = keys.public
            System.setProperty(MastercardApiKey.KEY_ID_PROPERTY, "start-key")
            System.setProperty(MastercardApiKey.PRIVATE_KEY_PROPERTY, Base64.encodeToString(keys.private.encoded, Base64.NO_WRAP))
        }
        try {
            val driver = AppDriver().launch()
            driver.run(System.getProperty("steps").orEmpty())
            println("SCREEN ${driver.current?.javaClass?.name}")
            driver.texts().forEach { println("TEXT $it") }
            val png = driver.screenshot(File(System.getProperty("png") ?: "target/screen.png"))
            println("PNG ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
