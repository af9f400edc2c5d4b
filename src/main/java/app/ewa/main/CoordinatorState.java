/*
 * Marker interface requiring coordinator states to be Parcelable; it adds no members.
 */
package app.ewa.main;

import android.os.Parcelable;

public interface CoordinatorState extends Parcelable {
}
