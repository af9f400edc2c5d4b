/*
 * Suspend lambda that applies one Function1, $action, to a single preferences value, with nine
 * variants picked by $r8$classId. The variants take the user, wallet, auth, common, location,
 * organization, passcode-biometrics and support preference models, plus a DataStore
 * MutablePreferences. invoke casts its argument and calls create, which builds a fresh copy
 * holding that argument in L$0. invoke then runs the copy's invokeSuspend with Unit. invokeSuspend
 * rethrows a failed result, then returns whatever $action returns, except the MutablePreferences
 * variant, which returns Unit. No branch has a suspension point, so each call completes in one
 * pass.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alleria.models.api.auth.AuthPreferences;
import com.alleria.models.api.common.CommonPreferences;
import com.alleria.models.api.location.LocationPreferences;
import com.alleria.models.api.organizations.OrganizationPreferences;
import com.alleria.models.api.passcodebiometrics.PasscodeBiometricsPreferences;
import com.alleria.models.api.support.SupportPreferences;
import com.alleria.models.api.user.UserPreferences;
import com.alleria.models.api.wallet.WalletPreferences;

import kotlin.ResultKt;

import kotlin.Unit;

public final class PreferencesSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies this instance runs.
    public final int $r8$classId;
    /**
     * Every variant calls this one callback with its stored argument, and create passes it
     * unchanged to each copy.
     */
    public final Function1 $action;
    /**
     * Holds the argument set by create. It stays null on an instance built directly through the
     * constructor until a copy is made.
     */
    public Object L$0;

    /**
     * super(2, ...) records an arity of 2 to match Function2. Ids 0–7 choose a typed variant. Any
     * other value reaches the SupportPreferences branch in invoke and invokeSuspend, and create's
     * default branch turns it into 8.
     */
    public PreferencesSuspendLambda(Function1 function1, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$action = function1;
    }

    /**
     * The argument is cast before create runs. A value of the wrong model type therefore throws
     * ClassCastException here, before the callback is reached, while null passes the cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Example: invoke(prefs, cont) on an id-0 instance casts prefs to UserPreferences,
                // and create returns a copy with L$0 = prefs. invokeSuspend(Unit) on that copy
                // then returns $action.invoke(prefs).
                return ((PreferencesSuspendLambda) create((UserPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PreferencesSuspendLambda) create((WalletPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                // Variant 2 takes the mutable DataStore preferences rather than an app model type.
                return ((PreferencesSuspendLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PreferencesSuspendLambda) create((AuthPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PreferencesSuspendLambda) create((CommonPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((PreferencesSuspendLambda) create((LocationPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((PreferencesSuspendLambda) create((OrganizationPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((PreferencesSuspendLambda) create((PasscodeBiometricsPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Covers id 8 and every id outside 0–7.
                return ((PreferencesSuspendLambda) create((SupportPreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch builds a new instance with the same $action and the caller's continuation, then
     * sets L$0 to obj. The receiver itself is left unchanged, so one instance can serve many
     * invoke calls.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // The copy keeps the same id, so its invokeSuspend takes the matching branch.
                PreferencesSuspendLambda preferencesSuspendLambda = new PreferencesSuspendLambda(this.$action, continuation, 0);
                preferencesSuspendLambda.L$0 = obj;
                return preferencesSuspendLambda;
            case 1:
                PreferencesSuspendLambda preferencesSuspendLambda2 = new PreferencesSuspendLambda(this.$action, continuation, 1);
                preferencesSuspendLambda2.L$0 = obj;
                return preferencesSuspendLambda2;
            case 2:
                PreferencesSuspendLambda preferencesSuspendLambda3 = new PreferencesSuspendLambda(this.$action, continuation, 2);
                preferencesSuspendLambda3.L$0 = obj;
                return preferencesSuspendLambda3;
            case 3:
                PreferencesSuspendLambda preferencesSuspendLambda4 = new PreferencesSuspendLambda(this.$action, continuation, 3);
                preferencesSuspendLambda4.L$0 = obj;
                return preferencesSuspendLambda4;
            case 4:
                PreferencesSuspendLambda preferencesSuspendLambda5 = new PreferencesSuspendLambda(this.$action, continuation, 4);
                preferencesSuspendLambda5.L$0 = obj;
                return preferencesSuspendLambda5;
            case 5:
                PreferencesSuspendLambda preferencesSuspendLambda6 = new PreferencesSuspendLambda(this.$action, continuation, 5);
                preferencesSuspendLambda6.L$0 = obj;
                return preferencesSuspendLambda6;
            case 6:
                PreferencesSuspendLambda preferencesSuspendLambda7 = new PreferencesSuspendLambda(this.$action, continuation, 6);
                preferencesSuspendLambda7.L$0 = obj;
                return preferencesSuspendLambda7;
            case 7:
                PreferencesSuspendLambda preferencesSuspendLambda8 = new PreferencesSuspendLambda(this.$action, continuation, 7);
                preferencesSuspendLambda8.L$0 = obj;
                return preferencesSuspendLambda8;
            default:
                // The id 8 is fixed here. A copy made from an out-of-range id such as 9 or -1
                // therefore carries 8, which still lands on the SupportPreferences branch.
                PreferencesSuspendLambda preferencesSuspendLambda9 = new PreferencesSuspendLambda(this.$action, continuation, 8);
                preferencesSuspendLambda9.L$0 = obj;
                return preferencesSuspendLambda9;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1 function1 = this.$action;
        switch (this.$r8$classId) {
            case 0:
                UserPreferences userPreferences = (UserPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception if obj is a failed Result. invoke always passes Unit, so
                // the callback is reached.
                ResultKt.throwOnFailure(obj);
                // The callback's return value becomes the coroutine's result.
                return function1.invoke(userPreferences);
            case 1:
                WalletPreferences walletPreferences = (WalletPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(walletPreferences);
            case 2:
                androidx.datastore.preferences.core.MutablePreferences configMapHolder = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Unlike every other branch, this one drops the callback's return value and
                // returns Unit.
                function1.invoke(configMapHolder);
                return Unit.INSTANCE;
            case 3:
                AuthPreferences authPreferences = (AuthPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(authPreferences);
            case 4:
                CommonPreferences commonPreferences = (CommonPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(commonPreferences);
            case 5:
                LocationPreferences locationPreferences = (LocationPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(locationPreferences);
            case 6:
                OrganizationPreferences organizationPreferences = (OrganizationPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(organizationPreferences);
            case 7:
                PasscodeBiometricsPreferences passcodeBiometricsPreferences = (PasscodeBiometricsPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons8 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(passcodeBiometricsPreferences);
            default:
                // Reached for id 8 and, through create's default branch, for copies made from any
                // out-of-range id.
                SupportPreferences supportPreferences = (SupportPreferences) this.L$0;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons9 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return function1.invoke(supportPreferences);
        }
    }
}
