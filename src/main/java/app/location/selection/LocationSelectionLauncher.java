/*
 * Opens the locations list activity through NavigationHelper, filling in defaults for any
 * arguments that the caller omitted.
 */
package app.location.selection;

import androidx.fragment.app.L_2;

import app.activity.ActivityContext;
import app.citysearch.LocationsListUpdater;
import app.onboarding.locations.OnboardingLocationsNavigatorImpl;
import app.ui2.NavigationHelper;

import com.alleria.models.api.locations.LocationSelectionFlow;

public interface LocationSelectionLauncher {
    // Bits of i mark the arguments that fall back to their defaults.
    static void launchLocationSelection$default(LocationSelectionLauncher locationSelectionLauncher, L_2 host, boolean z, boolean z2, ActivityContext activityContext, int i) {
        LocationSelectionFlow locationSelectionFlow = LocationSelectionFlow.LOGIN;
        // Bit 2 forces the first flag to false. For example, i = 10 (bits 2 and 8) gives z3 false,
        // keeps z2, and picks ADD_WORKPLACE.
        boolean z3 = (i & 2) != 0 ? false : z;
        boolean z4 = (i & 4) != 0 ? false : z2;
        // Bit 8 selects ADD_WORKPLACE; without it the flow stays LOGIN.
        LocationSelectionFlow locationSelectionFlow2 = (i & 8) != 0 ? LocationSelectionFlow.ADD_WORKPLACE : locationSelectionFlow;
        // The launcher must be an OnboardingLocationsNavigatorImpl, or this cast throws
        // ClassCastException.
        OnboardingLocationsNavigatorImpl onboardingLocationsNavigatorImpl = (OnboardingLocationsNavigatorImpl) locationSelectionLauncher;
        // getClass throws NullPointerException on a null launcher before any navigation happens.
        onboardingLocationsNavigatorImpl.getClass();
        // Argument order matters: z4, derived from z2, comes before z3, derived from z.
        NavigationHelper.launchActivity(host, new LocationsListUpdater(z4, z3, locationSelectionFlow2, activityContext));
    }
}
