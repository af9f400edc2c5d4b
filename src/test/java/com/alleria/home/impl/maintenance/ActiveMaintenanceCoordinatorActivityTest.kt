package com.alleria.home.impl.maintenance

import com.alleria.uberprocard.AppDriver
import app.di2.WalletComponent
import com.alleria.uberprocard.HostApplication
import com.alleria.uberprocard.UberProCardApplication
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * A maintenance in progress on the status page opens the maintenance screen at launch, with
 * its expected end; dismissed, it leaves the user on the landing and is remembered as shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = HostApplication::class)
class ActiveMaintenanceCoordinatorActivityTest {
    private val server = StubServer()

    @Before fun startServer() { server.start() }

    @After fun stopServer() { server.stop() }

    @Test
    fun maintenanceInProgressIsShownUntilDismissed() {
        val now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        val until = now.plusHours(2)
        server.scheduleMaintenance("maint-1", "in_progress", now.minusMinutes(30).toOffsetDateTime().toString(), until.toOffsetDateTime().toString())

        val driver = AppDriver().launch().waitFor("doing some maintenance")
        assertEquals("ActiveMaintenanceCoordinatorActivity", driver.current?.javaClass?.simpleName)
        val endTime = until.format(DateTimeFormatter.ofPattern("h:mm a"))
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Expected back: $endTime") })

        driver.back().waitFor("Log in")
        assertEquals("UpcOnboardingCoordinatorActivity", driver.current?.javaClass?.simpleName)

        // The app stores the alert as shown (its maintenance check skips shown alerts).
        val wallet = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        val shown = runBlocking { wallet.walletDataSource.get().loadCommonData().shownActiveMaintenanceIds }
        assertEquals(setOf("maint-1"), shown)
    }
}
