package com.alleria.uberprocard

import java.io.File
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
@Config(application = HostApplication::class)
class StartApp {
    @Test
    fun start() {
        val server = StubServer().apply { start() }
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
