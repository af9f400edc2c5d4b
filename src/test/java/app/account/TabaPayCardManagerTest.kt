/*
 * Drives TabaPayCardManager.createAccount with one fixed card and address through an in-test
 * TabaPayApiFacade. That facade hands out the public half of an RSA pair made in the test,
 * decrypts what queryCard receives with the private half, and records what the card check and
 * account creation were sent. `add` wraps the facade in a TabaPayRepository and runs createAccount
 * blocking with the given expiry and dry-run flag. Each test then compares the decrypted card
 * string, key id, last four and MFA type, or checks that the flow stopped before the check or
 * before creating the account.
 */
package app.account

import app.model.ApiError
import app.model.UnknownError
import app.security.EncryptionManager
import app.suspend.TabaPayRepository
import app.tabapay.TabaPayApiFacade
import com.alleria.models.api.ewa.MfaNotificationType
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import com.alleria.repository.api.TabapayCardQueryException
import java.io.IOException
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Adding an external debit card (shown by connected accounts): what TabaPayCardManager.createAccount
 * sends to TabaPay for the card typed in, and how a refused card or a failed call ends the flow.
 */
class TabaPayCardManagerTest {
    /**
     * A 2048-bit pair is made per test instance; JUnit makes a new instance for each test, so
     * every test has its own key.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** TabaPay as the card flow sees it: its key, the card check's answer, and what it was sent. */
    private inner class TabaPay(val keyAnswer: () -> Either<TabaPayRsaKey?, ApiError>, val cardOk: Boolean = true) : TabaPayApiFacade {
        // Both stay null until the flow calls queryCard or createAccount, which lets the tests
        // prove that a step never happened.
        var queried: List<String>? = null
        var created: TabaPayCreateAccountRequest? = null
        // The card-info and disconnect calls throw, so the test fails if the flow ever reaches
        // them.
        override suspend fun getCardInfo(): Either<TabaPayCardInfo, ApiError> = throw UnsupportedOperationException()
        // A test passes either a function that returns the key or one that throws, to model a
        // failed fetch.
        override suspend fun getTabaPayRsaKey() = keyAnswer()
        override suspend fun queryCard(firstName: String, lastName: String, addressLine: String, city: String, state: String,
            zipcode: String, encryptedCardData: String, rsaKeyId: String, lastFourDigits: String): Either<Boolean, ApiError> {
            // Decrypting here proves the manager encrypted with this test's public key and used
            // the matching padding.
            queried = listOf(decrypt(encryptedCardData), rsaKeyId, lastFourDigits)
            return Either.Success(cardOk)
        }
        override suspend fun createAccount(request: TabaPayCreateAccountRequest): Either<Unit, ApiError> {
            created = request
            return Either.Success(Unit)
        }
        override suspend fun disconnectDebitCard(): Either<Unit, ApiError> = throw UnsupportedOperationException()
    }

    /**
     * The public key goes out as Base64 of its encoded form (X.509 for a JDK RSA key), paired with
     * the id "key-7".
     */
    private fun serverKey(): Either<TabaPayRsaKey?, ApiError> =
        Either.Success(TabaPayRsaKey(Base64.getEncoder().encodeToString(keys.public.encoded), "key-7"))

    /**
     * Decryption uses OAEP with SHA-1 and MGF1, so data padded any other way makes doFinal throw.
     */
    private fun decrypt(data: String): String = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        .apply { init(Cipher.DECRYPT_MODE, keys.private) }.doFinal(Base64.getDecoder().decode(data)).toString(Charsets.UTF_8)

    private fun add(tabaPay: TabaPay, expMonth: String, expYear: String, dryRun: Boolean = false) = runBlocking {
        val repository = object : TabaPayRepository {
            override val service = tabaPay
            override suspend fun getCardInfoOrDefault(): Either<TabaPayCardInfo, ApiError> = throw UnsupportedOperationException()
            override suspend fun disconnectDebitCard(): Either<Unit, ApiError> = throw UnsupportedOperationException()
        }
        // createAccount takes the expiry year before the month; the card number ends in 1111 and
        // the security code is 123.
        TabaPayCardManager(repository, EncryptionManager()).createAccount("Ada", "Lovelace", "ada@example.com", "1 Market St",
            "San Francisco", "CA", "94103", "4111111111111111", expYear, expMonth, "123", "US", dryRun, MfaNotificationType.SMS)
    }

    @Test
    fun shortExpiryIsSentAsFullYearAndPaddedMonth() {
        val tabaPay = TabaPay(::serverKey)
        // Month "7" and year "27" become "202707": the two-digit year is read as 2027 and the
        // month is padded to 07.
        assertEquals(Either.Success(Unit), add(tabaPay, expMonth = "7", expYear = "27"))
        // The card data is encrypted with the server's key as number|yyyyMM|code; the check and the account name its key.
        assertEquals(listOf("4111111111111111|202707|123", "key-7", "1111"), tabaPay.queried)
        val request = tabaPay.created!!
        assertEquals("4111111111111111|202707|123", decrypt(request.card.data))
        assertEquals(listOf("key-7", "1111", "SMS"), listOf(request.card.keyID, request.lastFour, request.mfaNotificationType))
    }

    @Test
    fun cardRefusedByTheCheckOpensNoAccount() {
        val tabaPay = TabaPay(::serverKey, cardOk = false)
        // A refused card ends createAccount with a thrown TabapayCardQueryException, not a
        // Failure, so runCatching catches it.
        val refused = runCatching { add(tabaPay, expMonth = "12", expYear = "2030") }.exceptionOrNull()
        assertTrue(refused.toString(), refused is TabapayCardQueryException)
        assertNull(tabaPay.created)
    }

    @Test
    fun failedKeyFetchEndsAsUnknownErrorBeforeTheCheck() {
        // The key fetch throws IOException("timeout"), which the manager is expected to turn into
        // a Failure rather than rethrow.
        val tabaPay = TabaPay({ throw IOException("timeout") })
        val result = add(tabaPay, expMonth = "12", expYear = "2030")
        // The failure is an UnknownError carrying response code 905.
        assertEquals(905, ((result as Either.Failure).value as UnknownError).responseCode)
        assertNull(tabaPay.queried)
        assertNull(tabaPay.created)
    }

    @Test
    fun dryRunCreatesTheAccountWithoutKeyOrCheck() {
        // Any key fetch would throw here, so a Success shows that a dry run skips both the key
        // fetch and the card check.
        val tabaPay = TabaPay({ throw AssertionError("a dry run fetches no key") })
        assertEquals(Either.Success(Unit), add(tabaPay, expMonth = "12", expYear = "2030", dryRun = true))
        assertNull(tabaPay.queried)
        // Even without encryption, the last four still come from the card number.
        assertEquals("1111", tabaPay.created!!.lastFour)
    }
}
