package com.alleria.networking.impl.response.jsonadapter

import app.model.ApiError
import app.model.LegacyError
import app.model.SpringError
import app.networking.adapters.GenericResponseAdapterFactory
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue.StringValue
import com.alleria.networking.impl.adapters.AppMoshi
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Every screen's error path: how a failed call's error body becomes the ApiError its screen shows (the error
 * adapter as NetworkFactory registers it). A Spring body gives its status, message and reason code; an older body
 * gives its "meta" (title, detail, phone ending; 500 without a code); a body with no usable "meta" gives no error,
 * and a body that is no object fails the read (the call keeps the error made from the HTTP status).
 */
class GenericErrorAdapterTest {
    private val adapter = AppMoshi.create().newBuilder().add(GenericResponseAdapterFactory.errorFactory).build()
        .adapter(ApiError::class.java)

    @Test
    fun springBodyGivesItsStatusMessageAndReasonCode() {
        assertEquals(
            SpringError(422, DialogContent.Error(message = StringValue("Card is locked"), responseCode = 422), "CARD_LOCKED"),
            adapter.fromJson("""{"timestamp":"2026-01-05","status":422,"message":"Card is locked","reason_code":"CARD_LOCKED"}"""),
        )
        // A blank message leaves the screen's own text in place.
        assertEquals(
            SpringError(400, DialogContent.Error(message = null, responseCode = 400), null),
            adapter.fromJson("""{"status":400,"message":"  "}"""),
        )
    }

    @Test
    fun olderBodyGivesItsMetaAndAMissingCodeIs500() {
        assertEquals(
            LegacyError(
                403, DialogContent.Error(StringValue("Check your phone"), StringValue("We texted a code"), 403), "0100",
            ),
            adapter.fromJson(
                """{"data":{"id":1},"meta":{"code":403,"errorTitle":"Check your phone","errorDetail":"We texted a code","phoneLastFour":"0100"}}""",
            ),
        )
        assertEquals(
            LegacyError(500, DialogContent.Error(null, StringValue("Try later"), 500), null),
            adapter.fromJson("""{"meta":{"errorTitle":"","errorDetail":"Try later"}}"""),
        )
    }

    @Test
    fun bodyWithoutUsableMetaGivesNoError() {
        assertNull(adapter.fromJson("""{"data":null,"errors":["x"]}"""))
        assertNull(adapter.fromJson("""{"meta":{"code":"four hundred"}}"""))
    }

    @Test(expected = JsonDataException::class)
    fun bodyThatIsNoObjectFailsTheRead() {
        adapter.fromJson("""["Bad Request"]""")
    }
}
