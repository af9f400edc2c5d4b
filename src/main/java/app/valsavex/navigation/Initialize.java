/*
 * Stateless action with one shared INSTANCE; equals accepts any Initialize, and the constant hash
 * gives any two instances the same hash.
 */
package app.valsavex.navigation;

public final class Initialize implements CoordinatorAction {

	public static final Initialize INSTANCE = new Initialize();

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Initialize)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 191758611;
	}

	@Override
	public final String toString() {
		return "Initialize";
	}
}
