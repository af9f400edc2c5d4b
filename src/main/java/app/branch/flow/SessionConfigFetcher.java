/*
 * Runs nine small suspend lambdas from one class; $case picks which one, and each takes one
 * argument held in value. create copies $case into a fresh instance that holds the argument.
 * invoke casts the argument to the type that case expects and runs invokeSuspend, which returns
 * its result without ever suspending. Cases 0, 2, 4 and 8 return booleans, cases 1 and 7 build
 * stripped-down preferences objects, case 3 logs an error, and cases 5 and 6 empty a
 * ConfigMapHolder.
 */
package app.branch.flow;

import android.util.Log;

import com.alleria.models.api.common.CommonPreferences;
import com.alleria.models.api.user.UserPreferences;

import cache.ConfigMapHolder;
import app.event.collector.ConfigResult;
import app.event.collector.ConfigUnavailable;
import app.event2.ConnectionStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import launch.LaunchState;

public final class SessionConfigFetcher extends SuspendLambda implements Function2 {
    /**
     * Holds the argument captured by create; invokeSuspend reads it and casts it according to
     * $case.
     */
    public Object value;
    // Selects which of the merged lambda bodies this instance runs.
    public final int $case;

    /**
     * arity is passed straight to SuspendLambda, and create always passes 2, matching Function2's
     * (argument, continuation) pair.
     */
    public SessionConfigFetcher(int arity, int $case, Continuation completion) {
        super(arity, completion);
        this.$case = $case;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch ($case) {
            case 0:
                SessionConfigFetcher fetcher = new SessionConfigFetcher(2, 0, completion);
                fetcher.value = value;
                return fetcher;
            case 1:
                fetcher = new SessionConfigFetcher(2, 1, completion);
                fetcher.value = value;
                return fetcher;
            case 2:
                fetcher = new SessionConfigFetcher(2, 2, completion);
                fetcher.value = value;
                return fetcher;
            case 3:
                fetcher = new SessionConfigFetcher(2, 3, completion);
                fetcher.value = value;
                return fetcher;
            case 4:
                fetcher = new SessionConfigFetcher(2, 4, completion);
                fetcher.value = value;
                return fetcher;
            case 5:
                fetcher = new SessionConfigFetcher(2, 5, completion);
                fetcher.value = value;
                return fetcher;
            case 6:
                fetcher = new SessionConfigFetcher(2, 6, completion);
                fetcher.value = value;
                return fetcher;
            case 7:
                fetcher = new SessionConfigFetcher(2, 7, completion);
                fetcher.value = value;
                return fetcher;
            // Any $case outside 0 to 7 gives an instance with $case 8, and invokeSuspend handles
            // that in its default branch.
            default:
                fetcher = new SessionConfigFetcher(2, 8, completion);
                fetcher.value = value;
                return fetcher;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$case) {
            case 0:
                // Each case casts first to its expected type, so an argument of the wrong type
                // throws ClassCastException before the body runs.
                return ((SessionConfigFetcher) this.create((ConversationScreenViewModel) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SessionConfigFetcher) this.create((UserPreferences) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SessionConfigFetcher) this.create((ConfigResult) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 3:
                // Cases 3, 5 and 6 ignore what invokeSuspend returns and return Unit themselves;
                // their bodies return Unit.INSTANCE in any case.
                SessionConfigFetcher fetcher = (SessionConfigFetcher) this.create((String) first, (Continuation) second);
                Unit unit = Unit.INSTANCE;
                fetcher.invokeSuspend(unit);
                return unit;
            case 4:
                return ((SessionConfigFetcher) this.create((ConnectionStatus) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 5:
                fetcher = (SessionConfigFetcher) this.create((ConfigMapHolder) first, (Continuation) second);
                unit = Unit.INSTANCE;
                fetcher.invokeSuspend(unit);
                return unit;
            case 6:
                fetcher = (SessionConfigFetcher) this.create((ConfigMapHolder) first, (Continuation) second);
                unit = Unit.INSTANCE;
                fetcher.invokeSuspend(unit);
                return unit;
            case 7:
                return ((SessionConfigFetcher) this.create((CommonPreferences) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SessionConfigFetcher) this.create((LaunchState) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$case) {
            case 0: {
                // COROUTINE_SUSPENDED is fetched but never returned, since no case suspends;
                // throwOnFailure rethrows if the resumption result holds a failure.
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // For example, ShutDown gives true, and any other constant or null gives false.
                if ((ConversationScreenViewModel) this.value == ConversationScreenViewModel.ShutDown) {
                    return true;
                }
                return false;
            }
            case 1: {
                UserPreferences preferences = (UserPreferences) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only deviceId is copied from the incoming preferences; every other explicit
                // argument is null or false, with 1023 and null passed last.
                return new UserPreferences(null, null, null, null, null, false, null, null, null, null, preferences.deviceId, 1023, null);
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // A null value fails instanceof and so gives true, like any result that is not a
                // ConfigUnavailable.
                if (!((ConfigResult) this.value instanceof ConfigUnavailable)) {
                    return true;
                }
                return false;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String message = (String) this.value;
                // The message is appended as it is, so a null value logs the text "null".
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + message);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only CONNECTED gives true; every other status, and null, gives false.
                if ((ConnectionStatus) this.value == ConnectionStatus.CONNECTED) {
                    return true;
                }
                return false;
            }
            case 5: {
                ConfigMapHolder holder = (ConfigMapHolder) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // reset runs before the entries map is cleared; case 6 repeats exactly these steps
                // on its own holder.
                holder.reset();
                holder.entries.clear();
                return Unit.INSTANCE;
            }
            case 6: {
                ConfigMapHolder holder = (ConfigMapHolder) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                holder.reset();
                holder.entries.clear();
                return Unit.INSTANCE;
            }
            case 7: {
                CommonPreferences preferences = (CommonPreferences) this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Keeps only the two sets of shown maintenance ids; the other explicit fields are
                // null, null and false, with 7 and null passed last.
                return new CommonPreferences(null, null, false, preferences.shownScheduledMaintenanceIds, preferences.shownActiveMaintenanceIds, 7, null);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Every state except START gives true, including null.
                if ((LaunchState) this.value != LaunchState.START) {
                    return true;
                }
                return false;
            }
        }
    }
}
