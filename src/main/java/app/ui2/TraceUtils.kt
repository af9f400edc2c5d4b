/*
 * Combines statement-creation Compose UI with platform helpers. StatementDateRange lays out a
 * heading and start and end date fields from CreateStatementViewState, and StatementsCreateContent
 * places the top bar, the date range and the button into an ElevatedSurface. The tracing functions
 * call the public Trace API on Q and later. Before Q they look up hidden Trace members by
 * reflection and cache the Method objects and the tag value in this object's fields until a lookup
 * succeeds. createLocalizedContext derives a context from the application context so that it
 * matches the given context's device and attribution tag.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.codeinput.dateField
import androidx.compose.runtime.currentComposer
import app.map.ContentLambda
import app.map2.EventForwarder
import app.format.DateFormatters
import app.ui.layout.ElevatedSurface
import app.ui3.TextComponents
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.account.statements.impl.create.CreateStatementComposable
import com.alleria.account.statements.impl.create.CreateStatementViewState
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import java.lang.reflect.InvocationTargetException
import java.time.LocalDate
import java.lang.reflect.Method
import java.util.Objects

object TraceUtils {
    /**
     * An InvocationTargetException means the Trace method itself threw, so its cause is rethrown,
     * as is if it is a RuntimeException and wrapped otherwise; any other reflection failure is
     * only logged at verbose level.
     */
    private fun logReflectionError(e: Exception, methodName: String) {
        if (e is InvocationTargetException) {
            val e2: Throwable? = e.cause
            if (e2 is RuntimeException) {
                throw e2
            }
            throw RuntimeException(e2)
        }
        Log.v("Trace", "Unable to call " + methodName + " via reflection", e)
    }

    /**
     * Both fields are filled by the first successful lookup before Q; while a field is null, the
     * next call retries its lookup.
     */
    private var isTagEnabledMethod: Method? = null
    private var traceCounterMethod: Method? = null

    /**
     * Shared by both reflective paths; each path rereads the same static field before its first
     * lookup.
     */
    private var tagAppValue: Long = 0

    @Composable
    fun StatementDateRange(state: CreateStatementViewState, onAction: (Any) -> Unit) {
        // Each field shows its chosen date formatted with DateFormatters.DATE, or an empty string
        // when no date is set yet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            TextComponents.StyledText(StringResources.getStringRes(2131886605))
            // Both date fields below allow only past dates, with today as the latest choice; today
            // is read again on each recomposition.
            Spacer(modifier = Modifier.height(24.dp))

            // Start Date Field
            dateField(
                value = state.startDate?.format(DateFormatters.DATE) ?: "",
                label = StringResources.getStringRes(2131887758),
                onClickAction = remember(onAction) {
                    // Remembered per onAction, so the forwarder is rebuilt only when the callback
                    // changes; the two fields differ only in the number passed, 8 here and 9
                    // below.
                    EventForwarder({ onAction(it as Any) }, 8)
                },
                topBarAction = remember { ConnectedAccountsLambda2(5) },
                modifier = Modifier.fillMaxWidth(),
                dateType = DatePickerDateType.Past(maxDate = LocalDate.now()),
                startDrawables = 2131231028
            )

            Spacer(modifier = Modifier.height(16.dp))

            // End Date Field
            dateField(
                value = state.endDate?.format(DateFormatters.DATE) ?: "",
                label = StringResources.getStringRes(2131887755),
                onClickAction = remember(onAction) {
                    EventForwarder({ onAction(it as Any) }, 9)
                },
                topBarAction = remember { ConnectedAccountsLambda2(6) },
                modifier = Modifier.fillMaxWidth(),
                dateType = DatePickerDateType.Past(LocalDate.now()),
                startDrawables = 2131231028
            )
        }
    }


    @Composable
    fun StatementsCreateContent(state: CreateStatementViewState, onAction: (Any) -> Unit) {
        // The slots as the statement screen fills them: ContentLambda kind 26 is its top bar (title
        // and back), CreateStatementComposable variant 0 the date range and variant 1 the button.
        val dateRange = remember(state, onAction) { CreateStatementComposable(state, onAction, 0, 0) }
        // The date range and the footer are remembered on both state and onAction, so a new view
        // state builds new slot lambdas, while the header survives state changes.
        ElevatedSurface(
            header = remember(onAction) {
                // Keyed on onAction, so a new callback replaces the top bar lambda.
                ContentLambda(
                    { onAction(it as Any) },
                    26
                )
            } as @Composable () -> Unit,
            content = { dateRange(currentComposer, 0) },
            footer = remember(state, onAction) {
                CreateStatementComposable(
                    state,
                    onAction
                )
            } as @Composable () -> Unit
        )
    }

    /**
     * The result is always the application context or one derived from it, never the passed
     * context. It differs only where the passed context's device id or attribution tag does not
     * match.
     */
    fun createLocalizedContext(context: Context): Context {
        var applicationContext = context.applicationContext

        if (Build.VERSION.SDK_INT >= 34) {
            var id1: Int = context.deviceId

            var id2: Int = applicationContext.deviceId

            // From SDK 34, a differing device id swaps the base for a device context; the
            // attribution check below then runs on that result, so both adjustments can stack.
            if (id1 != id2) {
                applicationContext = applicationContext.createDeviceContext(id1)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var localeTag1 = context.attributionTag
            var localeTag2 = applicationContext.attributionTag

            if (!Objects.equals(localeTag1, localeTag2)) {
                return applicationContext.createAttributionContext(localeTag1)
            }
        }

        return applicationContext
    }

    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q the public API answers directly, and the reflective cache is never touched.
            return Trace.isEnabled()
        }
        try {
            if (isTagEnabledMethod == null) {
                // Reads TRACE_TAG_APP before the method lookup; if getMethod then fails, the
                // method stays null and the next call repeats both steps.
                tagAppValue = (Trace::class.java.getField("TRACE_TAG_APP")).getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod(
                    "isTagEnabled", java.lang.Long.TYPE
                )
            }
            return (isTagEnabledMethod!!.invoke(null, tagAppValue)) as Boolean
        } catch (e: Exception) {
            logReflectionError(e, "isTagEnabled")
            // Reached only for lookup failures, because when isTagEnabled itself throws,
            // logReflectionError rethrows instead.
            return false
        }
    }

    fun traceCounter(value: Int, counterName: String) {
        // The name is shortened before either path, so both the public and the reflective call get
        // at most 127 characters.
        val name = truncateTraceName(counterName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(name, value.toLong())
        } else {
            try {
                if (traceCounterMethod == null) {
                    tagAppValue = (Trace::class.java.getField("TRACE_TAG_APP")).getLong(null)
                    traceCounterMethod = Trace::class.java.getMethod(
                        "traceCounter",
                        *arrayOf<Class<*>?>(
                            java.lang.Long.TYPE,
                            String::class.java,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                // The arguments follow the looked-up signature: the tag as a long, the name, and
                // the value as an int.
                traceCounterMethod!!.invoke(null, tagAppValue, name, value)
            } catch (e: Exception) {
                logReflectionError(e, "traceCounter")
            }
        }
    }

    /**
     * Keeps the first 127 characters: a 200-character name becomes its first 127, and names of 127
     * or fewer pass unchanged.
     */
    fun truncateTraceName(traceName: String): String {
        val MAX_TRACE_NAME_LENGTH = 127
        if (traceName.length <= MAX_TRACE_NAME_LENGTH) {
            return traceName
        }
        return traceName.substring(0, MAX_TRACE_NAME_LENGTH)
    }
}
