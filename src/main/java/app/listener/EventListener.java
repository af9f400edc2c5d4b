/*
 * Callback interface whose onEvent does nothing by default, so implementers override it only when
 * needed.
 */
package app.listener;

import g4.j_2;

public interface EventListener {
    default void onEvent(j_2 event) {
    }
}
