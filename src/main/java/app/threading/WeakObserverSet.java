/*
 * Abstract base whose class initialization builds a set backed by a WeakHashMap.
 */
package app.threading;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakObserverSet {
    
    static {
        Collections.newSetFromMap(
            new WeakHashMap());
    }
}
