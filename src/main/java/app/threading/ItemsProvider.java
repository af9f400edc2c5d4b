/*
 * Single-method contract that returns the current search items as an array.
 */
package app.threading;

import app.search.SearchItem;

public interface ItemsProvider {
    
    SearchItem[] getItems();
}
