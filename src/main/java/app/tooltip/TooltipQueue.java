package app.tooltip;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * State holder for a sequence of tour stops.
 */
public final class TooltipQueue {
    // Current vertical bounds
    public final MutableState<VerticalBounds> verticalBounds = SnapshotStateKt.mutableStateOf(new VerticalBounds(0f, 0f), SnapshotStateKt.structuralEqualityPolicy());
    // Current index for the running sequence (0 means none)
    public final MutableIntState index = SnapshotIntStateKt.mutableIntStateOf(0);

    // Registries
    public final LinkedHashMap<String, HighlightData> contentByKey = new LinkedHashMap<>();
    /**
     * Id 0 can never be current, because an index of 0 means none.
     */
    public final LinkedHashMap<Integer, StopData> configById = new LinkedHashMap<>();

    /**
     * Returns null when no stop runs or the index has no config. Content is null when the stop
     * names no highlight key or none is registered.
     */
    public TourStop findCurrent() {
        if (index.getIntValue() == 0) return null;
        StopData config = configById.get(index.getIntValue());
        if (config == null) return null;
        HighlightData content = config.highlightContentKey != null ?
                contentByKey.get(config.highlightContentKey) : null;
        return new TourStop(config, content);
    }

    /**
     * Picks the first id above the current one in map insertion order. When none is left, it
     * resets to 0, which ends the sequence.
     */
    public void moveToNext() {
        int current = index.getIntValue();
        ArrayList<Integer> later = new ArrayList<>();
        for (Integer id : configById.keySet()) {
            if (id > current) {
                later.add(id);
            }
        }
        Integer nextIndex = CollectionsKt.firstOrNull(later);
        index.setIntValue(nextIndex != null ? nextIndex : 0);
    }

    /**
     * Picks the last id below the current one in insertion order. From 0, or with nothing earlier,
     * the index stays 0.
     */
    public void moveToPrevious() {
        int previousIndex = 0;
        if (index.getIntValue() != 0) {
            int current = index.getIntValue();
            ArrayList<Integer> earlier = new ArrayList<>();
            for (Integer id : configById.keySet()) {
                if (id < current) {
                    earlier.add(id);
                }
            }
            Integer found = CollectionsKt.lastOrNull(earlier);
            if (found != null) {
                previousIndex = found;
            }
        }
        index.setIntValue(previousIndex);
    }

    /** Starts the sequence at its first registered stop (the lowest id after 0, in insertion order). */
    public void start() {
        index.setIntValue(0);
        moveToNext();
    }

    /** Ends the sequence: an index of 0 means none. */
    public void dismiss() {
        index.setIntValue(0);
    }

    /** The registered stops, in insertion order (Kotlin reads it as {@code queue}). */
    public java.util.Collection<StopData> getQueue() {
        return configById.values();
    }

    /** Moves on to the next registered stop, as {@link #moveToNext()}. */
    public void next() {
        moveToNext();
    }

    /** Shows the stop with [id]; 0 shows none. */
    public void show(int id) {
        index.setIntValue(id);
    }
}
