package app.detail;

/**
 * Base of the response-time labels of {@code app.timefilter} (within/about so many minutes, hours
 * or days): each carries the string resource its text is read from.
 */
public abstract class DetailType {
    public final int textRes;

    protected DetailType(int textRes) {
        this.textRes = textRes;
    }
}
