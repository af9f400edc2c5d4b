/*
 * Checks SmartyAddressVerifier against a local HttpServer, bound to a free port, that answers
 * every request with the status and body the test last set and records the query string it was
 * sent. Each test sets `answer` (and sometimes `status`) and then calls `verify`, which points a
 * verifier at that server, verifies the same typed address and unwraps the Success. `candidate`
 * builds a one-candidate answer whose match code, vacancy, record type and secondary parts vary
 * per case.
 */
package app.account

import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either
import com.sun.net.httpserver.HttpServer
import com.zenlenix.api.us_street.Client
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Update address: how SmartyAddressVerifier turns the street-verification service's answer into the
 * address the confirmation shows (deliverable, missing secondary, PO box), and what it keeps when there is none.
 */
class SmartyAddressVerifierTest {
    /**
     * These are read on each request, so a test can change them between two `verify` calls; by
     * default the answer is a 200 with an empty array, which means no candidate.
     */
    private var status = 200
    private var answer = "[]"
    /**
     * The raw query of the last request; it stays null until the server has been called.
     */
    private var query: String? = null
    /**
     * Port 0 lets the system pick a free port, and `verify` reads the real one back from
     * `service.address`.
     */
    private val service = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            query = exchange.requestURI.rawQuery
            // The body length is sent as the content length, so the client reads exactly this many
            // bytes.
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * stop(0) closes the server at once, without waiting for open exchanges.
     */
    @After fun stop() = service.stop(0)

    private val typed = Address("20 main street", null, "Springfield", null, null, "Ada", "Lovelace", true, false, false)

    /**
     * The cast expects a Success even for a failed lookup; a Failure would surface as a
     * ClassCastException.
     */
    private fun verify(): Address =
        (SmartyAddressVerifier(Client("http://127.0.0.1:${service.address.port}/street-address")).verify(typed) as Either.Success).value

    /**
     * A null designator or number becomes a JSON null, and any other value becomes a quoted
     * string: designator "Apt" gives "secondary_designator": "Apt".
     */
    private fun candidate(dpv: String, vacant: String = "N", record: String = "S", designator: String? = null, number: String? = null) =
        """[{"components": {"primary_number": "20", "street_predirection": "", "street_name": "Main", "street_suffix": "St",
             "secondary_designator": ${designator?.let { "\"$it\"" }}, "secondary_number": ${number?.let { "\"$it\"" }},
             "city_name": "Springfield", "state": "IL", "zip_code": "62701"},
            "analysis": {"dpv_match_code": "$dpv", "vacant": "$vacant"}, "metadata": {"record_type": "$record"}}]"""

    @Test
    fun confirmedAddressIsRebuiltFromItsParts() {
        answer = candidate(dpv = "Y", designator = "Apt", number = "4")
        val verified = verify()
        // Blank and missing street parts leave no gaps; the secondary line joins designator and number.
        assertEquals(listOf("20 Main St", "Apt 4", "Springfield", "IL", "62701"),
            listOf(verified.line1, verified.line2, verified.city, verified.state, verified.zip))
        // Match code Y, vacant N and record type S give a deliverable address that is neither a PO
        // box nor missing its secondary.
        assertEquals(listOf(true, false, false), listOf(verified.isDeliverable, verified.isPoBox, verified.isMissingSecondaryInfo))
        // A missing state or zip goes out empty, one candidate at most, strict matching.
        val sent = query!!.split("&")
        // The whole query is the failure message, so a missing parameter shows what was actually
        // sent.
        assertEquals(sent.toString(), true, sent.containsAll(listOf("state=", "zip_code=", "max_candidates=1", "match=strict")))
    }

    @Test
    fun secondaryMissingVacantAndPoBoxAreFlagged() {
        answer = candidate(dpv = "D")
        val missingSecondary = verify()
        assertEquals(listOf(false, true, null), listOf(missingSecondary.isDeliverable, missingSecondary.isMissingSecondaryInfo, missingSecondary.line2))
        answer = candidate(dpv = "Y", vacant = "Y")
        assertEquals(false, verify().isDeliverable)
        // Record type P marks a PO box and still counts as deliverable.
        answer = candidate(dpv = "Y", record = "P")
        assertEquals(listOf(true, true), verify().let { listOf(it.isDeliverable, it.isPoBox) })
    }

    @Test
    fun noCandidateOrFailedLookupKeepsTheTypedAddressAsUndeliverable() {
        answer = "[]"
        assertEquals(typed.copy(isDeliverable = false), verify())
        // A 500 with a body that is not JSON ends in the same result as an empty candidate list.
        status = 500
        answer = "down"
        assertEquals(typed.copy(isDeliverable = false), verify())
    }
}
