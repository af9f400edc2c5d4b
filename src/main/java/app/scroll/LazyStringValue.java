package app.scroll;

// Uses the default offset computation of OffsetCalculator.
public final class LazyStringValue implements OffsetCalculator {
}
