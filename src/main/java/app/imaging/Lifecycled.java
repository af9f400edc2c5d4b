/*
 * Lifecycle hooks whose defaults do nothing; awaitLifecycle returns Unit at once, never
 * suspending.
 */
package app.imaging;

import request.Chain;
import unit.Unit;

public interface Lifecycled
{
    default Object awaitLifecycle(
            Chain imageRequest)
    {
        return Unit.INSTANCE;
    }
    
    default void start()
    {
    
    }
    
    default void stop()
    {
    
    }
}
