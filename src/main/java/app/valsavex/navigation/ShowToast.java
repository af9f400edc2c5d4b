/*
 * Effect carrying a string resource id and whether to use the error icon, compared by both values.
 */
package app.valsavex.navigation;

public final class ShowToast implements CoordinatorEffect {

	public final int textRes;

	public final boolean useErrorIcon;

	public ShowToast(int textRes, boolean useErrorIcon) {
		this.textRes = textRes;
		this.useErrorIcon = useErrorIcon;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowToast)) {
			return false;
		}
		ShowToast showToast = (ShowToast) obj;
		return (this.textRes == showToast.textRes) && (this.useErrorIcon == showToast.useErrorIcon);
	}

	@Override
	public final int hashCode() {
		// Combines as 31 times textRes plus the boolean's hash; for example, textRes 1 with
		// useErrorIcon true gives 31 + 1231 = 1262.
		return Boolean.hashCode(this.useErrorIcon) + Integer.hashCode(this.textRes) * 31;
	}

	@Override
	public final String toString() {
		return "ShowToast(textRes=" + this.textRes + ", useErrorIcon=" + this.useErrorIcon + ")";
	}
}
