/*
 * Parcelable base whose subclasses must expose a PersonaFlowMode through getPayoutState.
 */
package app.onboarding.persona;

import android.os.Parcelable;

public abstract class PayoutParcelable implements Parcelable {
    
    public abstract PersonaFlowMode getPayoutState();
}
