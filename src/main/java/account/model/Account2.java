/*
 * Abstract base for account models that Android can pass as Parcels.
 */
package account.model;

import android.os.Parcelable;

public abstract class Account2 implements Parcelable {}
