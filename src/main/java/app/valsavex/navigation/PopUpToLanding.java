/*
 * Stateless effect whose instances all compare equal; its text names the ValsaVexLandingFragment
 * tag to pop back to.
 */
package app.valsavex.navigation;

public final class PopUpToLanding implements CoordinatorEffect {

	@Override
	public final boolean equals(Object o) {
		return (this == o) || (o instanceof PopUpToLanding);
	}

	@Override
	public final int hashCode() {
		return 1251851517;
	}

	@Override
	public final String toString() {
		return "PopUpTo(tag=ValsaVexLandingFragment)";
	}
}
