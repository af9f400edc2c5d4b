package app.datastore;

import android.content.Context;

import app.branch.flow.SessionConfigFetcher;

import data.session.SessionRepository;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.reflect.KProperty;

import selectors.SelectorLambda;

import session.SessionDataContinuation;

import app.ui2.S5_2;
import app.ui2.j6_2;
import app.ui2.k6_2;

import vo.S_2;

import wrappers.LambdaWrapper;

public final class PreferencesDataStoreRepository implements SessionRepository {
    public static final DataStoreDelegates delegates = new DataStoreDelegates();
    /**
     * It is static, so every repository instance shares one delegate for the store named
     * "preferences".
     */
    public static final G2.b_2 dataStoreDelegate = S5_2.c("preferences", new LambdaWrapper(new SelectorLambda(27), 13), null, 12);
    public final Context context;

    public PreferencesDataStoreRepository(Context context) {
        this.context = context;
    }

    @Override
    public final Object loadSessionData(SessionDataContinuation $completion) {
        Object result = k6_2.d(getDataStore(), new SessionConfigFetcher(2, 6, null), $completion);
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends, and any other result
        // becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object readQuote(String str, String str2, ContinuationImpl continuation) {
        // The first string names the key. writeQuote uses the same mapping, so a written quote is
        // read back under the same name.
        H2.e_2 key = j6_2.a(str);
        vo.i_2 data = getDataStore().getData();
        return S_2.l(new CollectingFlow(data, key, 1), continuation);
    }

    @Override
    public final Object writeQuote(String str, String str2, ContinuationImpl continuation) {
        H2.e_2 key = j6_2.a(str);
        // Variant 1 stores str2 under the key built from str.
        Object a = k6_2.d(getDataStore(), new PutStringAction(key, str2, null, 1), continuation);
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }

    public final C2.f_2 getDataStore() {
        delegates.getClass();
        // The delegate is resolved on each call with this repository's context.
        KProperty property = DataStoreDelegates.delegatedProperties[0];
        return (C2.f_2) PreferencesDataStoreRepository.dataStoreDelegate.getValue(this.context, property);
    }
}
