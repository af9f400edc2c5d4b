package app.tooltip;

import app.branch.flow.ComposeUtils;
import app.branch.flow.MutableIntStateImpl;
import androidx.compose.runtime.MutableState;
import indexed.CollectionUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * State holder for a sequence of tour stops.
 */
public final class TooltipQueue {
    // Current vertical bounds
    public final MutableState<VerticalBounds> verticalBounds = ComposeUtils.mutableStateOf(new VerticalBounds(0f, 0f));
    // Current index for the running sequence (0 means none)
    public final MutableIntStateImpl index = new MutableIntStateImpl(0);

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
        if (index.component1() == 0) return null;
        StopData config = configById.get(index.component1());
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
        int current = index.component1();
        ArrayList<Integer> later = new ArrayList<>();
        for (Integer id : configById.keySet()) {
            if (id > current) {
                later.add(id);
            }
        }
        Integer nextIndex = (Integer) CollectionUtils.firstOrNull(later);
        index.setIntValue(nextIndex != null ? nextIndex : 0);
    }

    /**
     * Picks the last id below the current one in insertion order. From 0, or with nothing earlier,
     * the index stays 0.
     */
    public void moveToPrevious() {
        int previousIndex = 0;
        if (index.component1() != 0) {
            int current = index.component1();
            ArrayList<Integer> earlier = new ArrayList<>();
            for (Integer id : configById.keySet()) {
                if (id < current) {
                    earlier.add(id);
                }
            }
            Integer found = (Integer) CollectionUtils.lastOrNull(earlier);
            if (found != null) {
                previousIndex = found;
            }
        }
        index.setIntValue(previousIndex);
    }
}
