/*
 * A three-argument suspend lambda whose branch is chosen by kind. Kind 0 takes a GoogleMap and
 * stores a new ComposableContent, built with the captured Context, into a MutableState. Kind 1
 * lays location values saved in SharedPreferences over a LocationPreferences default and parses
 * the saved location list with the captured Moshi. Kind 2 rebuilds OrganizationPreferences from a
 * stored chat flag, an org id and settings JSON, decoded with the captured store's adapter. Each
 * invoke call builds a fresh instance, puts its arguments in input and target, and runs
 * invokeSuspend at once, because no branch ever suspends.
 */
package app.effects2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonDataException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.PreferencesStore;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;

import app.organization.OrganizationPreferencesStore;

import cluster.ComposableContent;

import com.alleria.models.api.ewa.LocationSettings;
import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.location.Location;
import com.alleria.models.api.location.LocationPreferences;
import com.alleria.models.api.organizations.OrganizationPreferences;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class SettingsLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * First lambda argument: a GoogleMap for kind 0 and a PreferencesStore for the other kinds. It
     * is set by invoke before invokeSuspend reads it.
     */
    public Object input;
    /**
     * Selects the branch in both invoke and invokeSuspend. Only 0 and 1 are matched, and every
     * other value takes the organization path.
     */
    public final int kind;
    /**
     * Holds the MutableState for kind 0, or the default preferences object for the other kinds.
     */
    public Object target;
    /**
     * Holds the captured Context, Moshi or OrganizationPreferencesStore, depending on kind. It is
     * fixed at construction.
     */
    public final Object dependency;

    public SettingsLoader(MutableState mutableState, Context context, Continuation continuation) {
        // The 3 given to SuspendLambda is the lambda's arity, which matches the three invoke
        // arguments.
        super(3, continuation);
        this.kind = 0;
        this.target = mutableState;
        this.dependency = context;
    }

    /**
     * Leaves target null until invoke fills it in for kinds 1 and 2.
     */
    public SettingsLoader(Object dependency, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Each case writes the arguments into a new instance rather than this one, so the captured
        // template's fields are never overwritten.
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) arg1;
                GoogleMap googleMap = (GoogleMap) arg2;
                Continuation continuation = (Continuation) arg3;
                SettingsLoader settingsLoader = new SettingsLoader((MutableState) this.target, (Context) this.dependency, continuation);
                settingsLoader.input = googleMap;
                Unit unit = Unit.INSTANCE;
                settingsLoader.invokeSuspend(unit);
                // Kind 0 throws away the result of invokeSuspend and returns Unit, while kinds 1
                // and 2 return the preferences object that was built.
                return unit;
            case 1:
                PreferencesStore preferencesStore = (PreferencesStore) arg1;
                LocationPreferences locationPreferences = (LocationPreferences) arg2;
                Continuation locationContinuation = (Continuation) arg3;
                SettingsLoader locationLoader = new SettingsLoader((Moshi) this.dependency, locationContinuation, 1);
                locationLoader.input = preferencesStore;
                locationLoader.target = locationPreferences;
                return locationLoader.invokeSuspend(Unit.INSTANCE);
            default:
                PreferencesStore organizationStore = (PreferencesStore) arg1;
                OrganizationPreferences organizationPreferences = (OrganizationPreferences) arg2;
                Continuation organizationContinuation = (Continuation) arg3;
                SettingsLoader organizationLoader = new SettingsLoader((OrganizationPreferencesStore) this.dependency, organizationContinuation, 2);
                organizationLoader.input = organizationStore;
                organizationLoader.target = organizationPreferences;
                return organizationLoader.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String orgId;
        int i = this.kind;
        Object captured = this.dependency;
        switch (i) {
            case 0:
                GoogleMap googleMap = (GoogleMap) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only when the incoming value is a failed Result. The Unit passed in by
                // invoke lets execution continue.
                ResultKt.throwOnFailure(result);
                ((MutableState) this.target).setValue(new ComposableContent((Context) captured, googleMap));
                return Unit.INSTANCE;
            case 1:
                PreferencesStore preferencesStore = (PreferencesStore) this.input;
                LocationPreferences locationPreferences = (LocationPreferences) this.target;
                CoroutineSingletons locationSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                SharedPreferences sharedPreferences = preferencesStore.sharedPreferences;
                SharedPreferences preferences = preferencesStore.sharedPreferences;
                // Each key is passed to checkKey before every contains check and every read of
                // that key.
                preferencesStore.checkKey("user_location_id");
                String locationId;
                // Each string field takes the stored value when the key exists and getString
                // returns non-null, and otherwise keeps the matching field of locationPreferences.
                // For example, with no user_location_id stored, locationId stays
                // locationPreferences.locationId.
                if (sharedPreferences.contains("user_location_id")) {
                    String defaultId = locationPreferences.locationId;
                    preferencesStore.checkKey("user_location_id");
                    locationId = preferences.getString("user_location_id", defaultId);
                    if (locationId == null) {
                        locationId = locationPreferences.locationId;
                    }
                } else {
                    locationId = locationPreferences.locationId;
                }
                preferencesStore.checkKey("user_location_name");
                String locationName;
                if (preferences.contains("user_location_name")) {
                    String defaultName = locationPreferences.locationName;
                    preferencesStore.checkKey("user_location_name");
                    locationName = preferences.getString("user_location_name", defaultName);
                    if (locationName == null) {
                        locationName = locationPreferences.locationName;
                    }
                } else {
                    locationName = locationPreferences.locationName;
                }
                preferencesStore.checkKey("user_location_address_line_1");
                String addressLine1;
                if (preferences.contains("user_location_address_line_1")) {
                    String defaultAddress = locationPreferences.addressLine1;
                    preferencesStore.checkKey("user_location_address_line_1");
                    addressLine1 = preferences.getString("user_location_address_line_1", defaultAddress);
                    if (addressLine1 == null) {
                        addressLine1 = locationPreferences.addressLine1;
                    }
                } else {
                    addressLine1 = locationPreferences.addressLine1;
                }
                preferencesStore.checkKey("user_locations");
                List list;
                if (preferences.contains("user_locations")) {
                    preferencesStore.checkKey("user_locations");
                    // Only a null result is replaced with "[]". Whatever string comes back is
                    // handed to the adapter as it stands.
                    String locationsJson = preferences.getString("user_locations", "");
                    if (locationsJson == null) {
                        locationsJson = "[]";
                    }
                    Moshi moshi = (Moshi) captured;
                    // The parameterized type makes the adapter decode a JSON array into a List of
                    // Location. The adapter is looked up again on every call.
                    JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, Location.class), JsonDataException.NO_ANNOTATIONS, null);
                    // Seeded with the default before parsing, so a fromJson call that throws or
                    // returns null leaves the default list in place.
                    list = locationPreferences.locations;
                    try {
                        List parsedLocations = (List) adapter.fromJson(locationsJson);
                        if (parsedLocations != null) {
                            list = parsedLocations;
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    list = locationPreferences.locations;
                }
                LocationPreferences basePreferences = locationPreferences;
                preferencesStore.checkKey("pay_use_ta");
                // If neither pay_use_ta nor EWA_TYPE has ever been stored, the default settings
                // object is kept. If either one exists, a new LocationSettings is built from both.
                if (!sharedPreferences.contains("pay_use_ta")) {
                    preferencesStore.checkKey("EWA_TYPE");
                    if (!sharedPreferences.contains("EWA_TYPE")) {
                        basePreferences = LocationPreferences.copy(basePreferences, locationId, locationName, addressLine1, null, list, basePreferences.settings, 8);
                        return basePreferences;
                    }
                }
                preferencesStore.checkKey("pay_use_ta");
                // A missing value reads as false, and a missing or null EWA_TYPE becomes "OFF".
                // For example, with only pay_use_ta=true stored, this gives
                // LocationSettings(locationId, "OFF", true).
                boolean payUseTa = preferences.getBoolean("pay_use_ta", false);
                preferencesStore.checkKey("EWA_TYPE");
                String storedEwaType = preferences.getString("EWA_TYPE", "OFF");
                String ewaType = storedEwaType != null ? storedEwaType : "OFF";
                LocationPreferences mergedPreferences = basePreferences;
                // Built with the resolved locationId, so a stored id takes precedence over the
                // default id here as well.
                LocationSettings locationSettings = new LocationSettings(locationId, ewaType, payUseTa);
                mergedPreferences = LocationPreferences.copy(mergedPreferences, locationId, locationName, addressLine1, null, list, locationSettings, 8);
                return mergedPreferences;
            default:
                Object inputObject = this.input;
                PreferencesStore organizationStore = (PreferencesStore) inputObject;
                OrganizationPreferences organizationPreferences = (OrganizationPreferences) this.target;
                CoroutineSingletons organizationSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                OrganizationPreferences currentPreferences = organizationPreferences;
                SharedPreferences organizationPrefs = organizationStore.sharedPreferences;
                organizationStore.checkKey("IS_CHAT_ENABLED_FOR_ORGANIZATION");
                // The chat flag reads as false when the key is absent.
                boolean chatEnabled = organizationPrefs.getBoolean("IS_CHAT_ENABLED_FOR_ORGANIZATION", false);
                SharedPreferences storedPrefs = organizationStore.sharedPreferences;
                organizationStore.checkKey("org_settings");
                // getString's default covers a missing key, and the null checks below cover a null
                // result, so both values passed on are always non-null.
                String settingsJson = storedPrefs.getString("org_settings", "");
                if (settingsJson == null) {
                    settingsJson = "";
                }
                organizationStore.checkKey("ORG_ID");
                String storedOrgId = storedPrefs.getString("ORG_ID", "");
                if (storedOrgId != null) {
                    orgId = storedOrgId;
                } else {
                    orgId = "";
                }
                // Falls back to default settings when the stored JSON is missing or invalid
                OrganizationSettings organizationSettings;
                try {
                    organizationSettings = (OrganizationSettings) ((OrganizationPreferencesStore) captured).settingsAdapter.fromJson(settingsJson);
                    if (organizationSettings == null) {
                        // The same default instance is built in the catch branch below, so the two
                        // argument lists must stay identical.
                        organizationSettings = new OrganizationSettings(null, null, false, false, false, false, false, false, null, null, null, false, false, null, false, true, true, false, false, false, null, 1997055, null);
                    }
                } catch (Exception ignored) {
                    organizationSettings = new OrganizationSettings(null, null, false, false, false, false, false, false, null, null, null, false, false, null, false, true, true, false, false, false, null, 1997055, null);
                }
                // Throws NullPointerException if the passed-in default is null. Apart from this
                // check, the result is built only from stored values.
                currentPreferences.getClass();
                currentPreferences = new OrganizationPreferences(organizationSettings, orgId, chatEnabled);
                return currentPreferences;
        }
    }
}
