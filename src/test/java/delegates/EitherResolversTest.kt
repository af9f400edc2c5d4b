package delegates

import app.logging.Logger2
import app.logging.LoggerRegistry
import app.model.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test

/**
 * The shared runtime's resolution of an optional request's answer (resolveOrNull, resolveOrFallback), on which the
 * wallet home, account tab, ATM limits and rewards landing loads rest: a failed answer is reported to the registered
 * loggers and turned into a success (null, or the caller's fallback), so one failed side request doesn't fail the
 * screen's load; a success passes through untouched.
 */
class EitherResolversTest {
    private val warnings = mutableListOf<String>()

    private val recorder = object : Logger2 {
        override fun logDebug(message: String, tag: String?) {}
        override fun logInfo(message: String, tag: String?) {}
        override fun logWithThrowable(message: String?, tag: String?, exception: Throwable?) {}
        override fun logWarning(message: String, tag: String?) { warnings += message }
        override fun logException(exception: Exception, message: String?) {}
    }

    private val failure: Either<String, UnknownError> =
        Either.Failure(UnknownError(IllegalStateException("down"), 503, DialogContent.Error(code = 503)))

    @Before fun register() { LoggerRegistry.loggers.add(recorder) }

    @After fun unregister() { LoggerRegistry.loggers.remove(recorder) }

    @Test fun failureBecomesAReportedSuccessWithNull() {
        assertEquals(Either.Success(null), failure.resolveOrNull())
        assertEquals(1, warnings.size)
        assertEquals(true, warnings[0].contains("503"))
    }

    @Test fun failureBecomesAReportedSuccessWithTheFallback() {
        assertEquals(Either.Success("fallback"), failure.resolveOrFallback("fallback"))
        assertEquals(1, warnings.size)
    }

    @Test fun successPassesThroughUnreported() {
        val success: Either<String, UnknownError> = Either.Success("answer")
        assertSame(success, success.resolveOrNull())
        assertSame(success, success.resolveOrFallback("fallback"))
        assertEquals(emptyList<String>(), warnings)
    }
}
