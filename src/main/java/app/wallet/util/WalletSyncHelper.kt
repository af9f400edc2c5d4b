/*
 * Holds two untyped slots, first and second, and implements several unrelated roles on top of
 * them: a store provider, a decay animation spec, a task-completion listener, a text offset
 * mapping, a base64 codec, a scheduled-task canceller, a balance fetcher, a Retrofit callback
 * relay, an app-set-id lookup, a cash-flow row builder and a typeface result dispatcher. Each
 * method casts first and second to the types that role needs. An instance therefore works only for
 * the methods that match what it was built with, and any other call fails with ClassCastException.
 */
package app.wallet.util

import app.codeinput.SdkAdapter
import app.codeinput.TransformedText
import animation.LazyStringValue
import animation.VectorFunction
import animation.VectorizedDecaySpec
import android.content.Context
import androidx.fragment.app.L0_2
import apicall.ApiCallBuilder
import app.logging.LogWriter
import app.logging.LoggerTagDelegate
import app.logging.tags.LogTags
import app.cashflow.CashFlowCategory
import app.model.ApiError
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import appset.AppSetFeatures
import balance.BalanceRequest
import calls.AppSetIdCall
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.networking.api.models.Either
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import continuations.FallbackContinuation
import dispatch.DispatchRunnable
import java.util.concurrent.Executor
import failures.CodeRunnable
import com.google.android.gms.common.Feature
import androidx.core.provider.FontsContractCompat
import fonts.TypefaceResult
import androidx.compose.ui.text.AnnotatedString as Painter
import http.ExecutorCallbackCall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import modules.ContextModule
import balance.BalanceRequestSender as RequestBuilder
import org.json.JSONObject
import physics.DecayConfig
import remote.TokenClient
import remote.TokenCredentials
import app.ui3.ErrorReporter
import results.NetworkResult
import results.NetworkSuccess
import runnables.TypefaceRunnable
import javax.inject.Provider
import services.PendingTaskTracker
import storage.ContextualStore
import storage.StoreSettings
import taskutil.TaskResults
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.OnCompleteListener
import tasks.TaskRunners
import androidx.compose.ui.text.input.OffsetMapping
import wallet.card.PayoutLimitsHolder as PayoutLimitsDataSource

class WalletSyncHelper : OffsetMapping, Callback<Any?>, Provider<Any>, OnCompleteListener<Any?>, VectorizedDecaySpec {

    /**
     * Its type depends on the role in use, for example a client, a callback, an encoding table or
     * a data source.
     */
    @JvmField
    var first: Any? = null

    /**
     * The partner of first, read through its own cast, for example an executor, a provider, a
     * decoding table or a token client.
     */
    @JvmField
    var second: Any? = null

    /** The first field, under the name app.flow.effects.OutputRouterContinuation reads (the wallet repository). */
    val source: Any?
        get() = first

    constructor(context: Context) {
        // Sets up the app-set-id role: first becomes a client built on this availability checker,
        // and second becomes the process-wide fallback store.
        val availability = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
        first = AppSetIdApiClient(context, availability)
        // The store is created at most once under the class lock, from the application context, so
        // every instance built here shares one store.
        second = synchronized(AppSetIdFallbackStore::class.java) {
            if (AppSetIdFallbackStore.instance == null) {
                AppSetIdFallbackStore.instance = AppSetIdFallbackStore(context.applicationContext)
            }
            AppSetIdFallbackStore.instance
        }
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor()

    /**
     * A new ContextualStore is built on each call, from the context of the adapter's module and
     * whatever settings the provider in second returns.
     */
    override fun get(): Any {
        val context = ((first as SdkAdapter).module as ContextModule).context
        val settings = (second as Provider<Any>).get()
        return ContextualStore(context, settings as StoreSettings)
    }

    override fun absVelocityThreshold(): Float {
        // Takes the magnitude, so a negative configured threshold acts like its positive value.
        return Math.abs((first as DecayConfig).threshold)
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: LazyStringValue, initialVelocity: LazyStringValue): LazyStringValue {
        // The play time is converted to float and fed straight to the function in second, and the
        // initial value and velocity are ignored.
        return (second as VectorFunction).valueAt(playTimeNanos.toFloat()) as LazyStringValue
    }

    override fun targetValue(initialValue: LazyStringValue, initialVelocity: LazyStringValue): LazyStringValue {
        // The target is the function's value at time zero.
        return (second as VectorFunction).valueAt(0.0f) as LazyStringValue
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: LazyStringValue, initialVelocity: LazyStringValue): LazyStringValue {
        // Evaluated exactly like valueFromNanos, so velocity and value agree at every play time.
        return (second as VectorFunction).valueAt(playTimeNanos.toFloat()) as LazyStringValue
    }

    override fun durationNanos(initialValue: LazyStringValue, initialVelocity: LazyStringValue): Long {
        // A fixed 400 whatever the inputs.
        return 400L
    }

    override fun onComplete(task: Task<Any?>) {
        val tracker = first as PendingTaskTracker
        val source = second as TaskCompletionSource<Any?>
        // The pending source is removed under the tracker's own lock, so it stays consistent with
        // other code that takes that lock.
        synchronized(tracker.lock) {
            tracker.pendingSources.remove(source)
        }
    }

    override fun originalToTransformed(offset: Int): Int {
        // The looked-up offset is clamped to the text length: a table entry of 12 on a
        // 10-character text gives 10.
        return ((first as TransformedText).originalToTransformed[offset] as Number).toInt()
            .coerceIn(0, (second as Painter).text.length)
    }

    override fun transformedToOriginal(offset: Int): Int {
        return ((first as TransformedText).transformedToOriginal[offset] as Number).toInt()
    }

    /**
     * Trailing whitespace is ignored, blank input returns 0, and the input is expected to hold at
     * least four significant characters.
     */
    fun decodeBase64(data: String, output: OutputStream): Int {
        val decodingTable = second as ByteArray
        // Decoded bytes are buffered and written out 54 at a time, which is 18 input groups.
        val chunk = ByteArray(54)

        var end = data.length
        while (end > 0 && isWhiteSpace(data[end - 1])) {
            end--
        }
        if (end == 0) {
            return 0
        }

        // The last four significant characters may carry padding and are decoded separately.
        var finish = end
        var significant = 0
        // Walks back past whitespace until four significant characters are counted, so finish
        // lands on the first of them.
        while (finish > 0 && significant != 4) {
            if (!isWhiteSpace(data[finish - 1])) {
                significant++
            }
            finish--
        }

        var pos = skipWhitespace(data, 0, finish)
        var chunkLength = 0
        var decoded = 0
        while (pos < finish) {
            // Table entries below zero mark characters outside the alphabet.
            val b1 = decodingTable[data[pos].code].toInt()
            var next = skipWhitespace(data, pos + 1, finish)
            val b2 = decodingTable[data[next].code].toInt()
            next = skipWhitespace(data, next + 1, finish)
            val b3 = decodingTable[data[next].code].toInt()
            next = skipWhitespace(data, next + 1, finish)
            val b4 = decodingTable[data[next].code].toInt()
            // OR-ing the four values is negative exactly when one of them is, so one test catches
            // any invalid character.
            if ((b1 or b2 or b3 or b4) < 0) {
                throw IOException("invalid characters encountered in base64 data")
            }
            // For 6-bit values 19, 22, 5 and 46 these three lines give 77, 97 and 110, because
            // toByte drops every bit above the low eight.
            chunk[chunkLength] = (b1 shl 2 or (b2 shr 4)).toByte()
            chunk[chunkLength + 1] = (b2 shl 4 or (b3 shr 2)).toByte()
            chunk[chunkLength + 2] = (b3 shl 6 or b4).toByte()
            chunkLength += 3
            decoded += 3
            if (chunkLength == 54) {
                output.write(chunk)
                chunkLength = 0
            }
            pos = skipWhitespace(data, next + 1, finish)
        }
        if (chunkLength > 0) {
            output.write(chunk, 0, chunkLength)
        }

        // The final group is located with whitespace skipped again, starting where the main loop
        // stopped.
        val p1 = skipWhitespace(data, pos, end)
        val p2 = skipWhitespace(data, p1 + 1, end)
        val p3 = skipWhitespace(data, p2 + 1, end)
        val p4 = skipWhitespace(data, p3 + 1, end)
        val c1 = data[p1]
        val c2 = data[p2]
        val c3 = data[p3]
        val c4 = data[p4]
        var tail = 2
        // Two pad signs yield one byte, and only when both the third and fourth characters are
        // pads.
        if (c3 == '=') {
            if (c4 != '=') {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            val b1 = decodingTable[c1.code].toInt()
            val b2 = decodingTable[c2.code].toInt()
            if ((b1 or b2) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            // OutputStream.write(int) keeps only the low eight bits, so the high bits left by shl
            // are dropped.
            output.write(b1 shl 2 or (b2 shr 4))
            tail = 1
        } else if (c4 == '=') {
            val b1 = decodingTable[c1.code].toInt()
            val b2 = decodingTable[c2.code].toInt()
            val b3 = decodingTable[c3.code].toInt()
            if ((b1 or b2 or b3) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            output.write(b1 shl 2 or (b2 shr 4))
            output.write(b2 shl 4 or (b3 shr 2))
        } else {
            val b1 = decodingTable[c1.code].toInt()
            val b2 = decodingTable[c2.code].toInt()
            val b3 = decodingTable[c3.code].toInt()
            val b4 = decodingTable[c4.code].toInt()
            if ((b1 or b2 or b3 or b4) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            output.write(b1 shl 2 or (b2 shr 4))
            output.write(b2 shl 4 or (b3 shr 2))
            output.write(b4 or (b3 shl 6))
            tail = 3
        }
        // For eight significant characters ending in one pad sign: one full group gives decoded 3,
        // the tail adds 2, and the result is 5.
        return decoded + tail
    }

    @Throws(IOException::class)
    fun encodeBase64(data: ByteArray, length: Int, out: ByteArrayOutputStream): Int {
        // A negative length writes nothing and reports 0, and a zero length does the same through
        // the loop condition.
        if (length < 0) {
            return 0
        }

        // Each 54-byte input chunk becomes exactly 72 output characters.
        val encodeBuffer = ByteArray(72)

        var reslen = length
        var srcPos = 0
        while (reslen > 0) {
            val curReslen = Math.min(54, reslen)
            val encodingTable = first as ByteArray
            val chunkEnd = srcPos + curReslen
            // Stopping two bytes short guarantees i + 2 stays inside the chunk for every full
            // triple.
            val triplesEnd = chunkEnd - 2
            var dstPos = 0
            var i = srcPos
            while (i < triplesEnd) {
                val bit0 = data[i]
                // Masking with 0xff undoes sign extension, so shifting negative bytes does not
                // pull in set high bits.
                val bit1 = data[i + 1].toInt() and 0xff
                val bit2 = data[i + 2]
                i += 3
                encodeBuffer[dstPos] = encodingTable[bit0.toInt() ushr 2 and 0x3f]
                encodeBuffer[dstPos + 1] = encodingTable[(bit0.toInt() shl 4 or (bit1 ushr 4)) and 0x3f]
                encodeBuffer[dstPos + 2] = encodingTable[(bit1 shl 2 or ((bit2.toInt() and 0xff) ushr 6)) and 0x3f]
                encodeBuffer[dstPos + 3] = encodingTable[bit2.toInt() and 0x3f]
                dstPos += 4
            }
            // Since 54 is a multiple of 3, only the last chunk can leave one or two bytes over.
            when (curReslen - (i - srcPos)) {
                1 -> {
                    val bit0 = data[i].toInt() and 0xff
                    encodeBuffer[dstPos] = encodingTable[bit0 ushr 2 and 0x3f]
                    encodeBuffer[dstPos + 1] = encodingTable[bit0 shl 4 and 0x3f]
                    // 61 is the ASCII code of '=', the base64 pad sign.
                    encodeBuffer[dstPos + 2] = 61
                    encodeBuffer[dstPos + 3] = 61
                    dstPos += 4
                }
                2 -> {
                    val bit0 = data[i].toInt() and 0xff
                    val bit1 = data[i + 1].toInt() and 0xff
                    encodeBuffer[dstPos] = encodingTable[bit0 ushr 2 and 0x3f]
                    encodeBuffer[dstPos + 1] = encodingTable[(bit0 shl 4 or (bit1 ushr 4)) and 0x3f]
                    encodeBuffer[dstPos + 2] = encodingTable[bit1 shl 2 and 0x3f]
                    encodeBuffer[dstPos + 3] = 61
                    dstPos += 4
                }
            }
            out.write(encodeBuffer, 0, dstPos)
            reslen -= curReslen
            srcPos = chunkEnd
        }
        // Equals the number of characters written: a length of 5 gives (5 + 2) / 3 * 4 = 8.
        return (length + 2) / 3 * 4
    }

    fun cancelScheduledTask() {
        // When first holds a value, its AtomicBoolean is set before its ScheduledFuture is
        // cancelled with interruption.
        val pending = first as com.google.android.gms.internal.measurement.c_2?
        if (pending != null) {
            (pending.c as AtomicBoolean).set(true)
            (pending.b as ScheduledFuture<*>).cancel(true)
        }
        // Cleared in every case, so a repeated call finds null and does nothing.
        first = null
    }

    suspend fun fetchBalance(input: String, requestFactory: (TokenCredentials) -> BalanceRequest): NetworkResult {
        // Any token result other than success is returned unchanged, and no balance request is
        // made.
        val tokenResult = (second as TokenClient).requestToken(input)
        if (tokenResult !is NetworkSuccess) {
            return tokenResult
        }
        val credentials = TokenCredentials(tokenResult.body as String)
        // The caller's factory builds the request from the credentials, which wrap the token body.
        val result = (first as RequestBuilder).execute(requestFactory(credentials))
        if (result is NetworkSuccess) {
            // getJSONObject and getString throw JSONException when a key is missing, and that
            // exception propagates to the caller.
            val balance = JSONObject(result.body as String).getJSONObject("balance")
            val snap = balance.getString("snap")
            val nonSnap = balance.getString("non_snap")
            // Reshapes {"balance":{"snap":"10","non_snap":"5"}} into {"snap":"10","cash":"5"}.
            return NetworkSuccess(JSONObject().put("snap", snap).put("cash", nonSnap).toString())
        }
        return result
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // The response is handed to the wrapped callback on the call's callback executor rather
        // than on the current thread, and the integer passed tells the runnable which case it
        // carries.
        val callbackExecutor = (second as ExecutorCallbackCall).callbackExecutor
        val callback = first as Callback<Any?>
        callbackExecutor.execute(DispatchRunnable(this, callback, t, 22))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val callbackExecutor = (second as ExecutorCallbackCall).callbackExecutor
        val callback = first as Callback<Any?>
        callbackExecutor.execute(DispatchRunnable(this, callback, response, 21))
    }

    fun getAppSetIdInfo(): Task<Any?> {
        val client = first as AppSetIdApiClient
        val task: Task<Any?>
        // A result of 0 means Play services are present at or above the given version, and only
        // then is the API called.
        if (client.availability.isGooglePlayServicesAvailable(client.context, 212800000) == 0) {
            val builder = ApiCallBuilder.newBuilder()
            builder.features = arrayOf<Feature>(AppSetFeatures.primary)
            builder.runner = AppSetIdCall(client)
            builder.autoResolveMissingFeatures = false
            builder.methodKey = 27601
            task = client.doApiCall(0, builder.build())
        } else {
            // Without suitable Play services the task fails at once with an ApiException, so
            // callers see one failure path in both cases.
            task = TaskResults.forFailure(ApiException(Status(17, null, null)))
        }
        // Successful results continue on the main thread through the continuation, which is given
        // this instance.
        return task.onSuccessTask(TaskRunners.mainThread, FallbackContinuation(this, 24))
    }

    suspend fun loadCashFlow(pullFirstDate: String): Either<*, *> {
        val logTag = LoggerTagDelegate()
        val result: Either<*, *> = try {
            // Both requests run concurrently, and the scope waits for both before continuing.
            val responses = coroutineScope {
                val cashFlow = async { (first as CashFlowDataSource).getCashFlow(pullFirstDate) }
                val payoutLimits = async { (second as PayoutLimitsDataSource).getPayoutLimits() }
                NTuple2(cashFlow.await(), payoutLimits.await())
            }
            val cashFlowResult = responses.t1 as Either<*, ApiError>
            val limitsResult = responses.t2 as Either<*, ApiError>
            // The cash-flow result is checked first, so when both requests fail only the cash-flow
            // error is reported and returned.
            when (cashFlowResult) {
                is Success -> when (limitsResult) {
                    is Success -> Success(NTuple2(cashFlowResult.value, limitsResult.value))
                    is Failure -> {
                        ErrorReporter.report(LogTags.loggerFor(logTag), limitsResult.error)
                        limitsResult
                    }
                }
                is Failure -> {
                    ErrorReporter.report(LogTags.loggerFor(logTag), cashFlowResult.error)
                    cashFlowResult
                }
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an UnknownError with code 905 and is logged before being
            // returned as a failure.
            val unknownError = UnknownError(e, 905, DialogContent.Error(code = 905))
            LogWriter.logError(LogTags.loggerFor(logTag), e)
            L0_2.h(Either.Companion, unknownError)
        }

        return when (result) {
            is Success -> {
                val pair = result.value as NTuple2
                val cashFlow = pair.t1 as CashFlow
                val payoutLimits = pair.t2 as PayoutLimits
                // A locked cash flow yields only the single locked-state row.
                if (!cashFlow.isCashFlowLocked) {
                    val rows = ArrayList<CashFlowRowItem>()
                    rows.add(CashFlowRowItem.CashFlowHeader)
                    // A missing daily average is shown as 0 cents next to the daily payout limit.
                    rows.add(CashFlowRowItem.CashFlowSpendAndLimit(cashFlow.dailyRemainingAverageInCents ?: 0, payoutLimits.dailyLimit))
                    rows.add(CashFlowRowItem.CashFlowTopSpendingHeader)
                    val categories = cashFlow.topSpendItems.orEmpty()
                        .firstOrNull { it.category == CashFlowCategory.CATEGORIES }
                    val items = categories?.items
                    val cells: List<CashFlowRowItem> = if (items != null && items.isNotEmpty()) {
                        // Largest first: amounts of 300, 1200 and 500 cents appear as 1200, 500,
                        // 300.
                        items.sortedByDescending { it.amountInCents }
                            .map { CashFlowRowItem.CashFlowTopSpendingCell(it.categoryValue, it.amountInCents) }
                    } else {
                        // With no category items, one empty-state row takes the place of the
                        // cells.
                        listOf(CashFlowRowItem.CashFlowTopSpendingEmptyState)
                    }
                    rows.addAll(cells)
                    return L0_2.i(Either.Companion, rows)
                }
                Success(listOf(CashFlowRowItem.CashFlowLockedState))
            }
            is Failure -> Failure(result.error)
        }
    }

    fun dispatchTypefaceResult(result: TypefaceResult) {
        val executor = second as Executor
        val callback = first as FontsContractCompat.FontRequestCallback
        val resultCode = result.resultCode
        // A result code of 0 delivers the typeface, and any other code is passed to the callback
        // unchanged, both through the executor in second.
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(TypefaceRunnable(24, callback, typeface))
            return
        }
        executor.execute(CodeRunnable(callback, resultCode, 6))
    }

    companion object {

        @JvmStatic
        fun skipWhitespace(s: String, start: Int, end: Int): Int {
            var i = start
            while (i < end && isWhiteSpace(s[i])) {
                i++
            }
            return i
        }

        @JvmStatic
        fun isWhiteSpace(c: Char): Boolean {
            // Only these four characters count, so other Unicode spaces reach the decoding table
            // as ordinary characters.
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }
}

/** The value of a failed result, under the name loadCashFlow reads. */
private val <F> Either.Failure<F>.error: F
    get() = value
