/*
 * Callback contract that receives a search Payload through onResult.
 */
package app.threading;

import app.search.Payload;

public interface ResultListener {
    
    void onResult(Payload payload);
}
