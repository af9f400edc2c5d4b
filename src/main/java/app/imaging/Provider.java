/*
 * Implementers supply both an ImageRequest state and its request Options on demand.
 */
package app.imaging;

import request.Options;

public interface Provider
{
    ImageRequest getState();
    
    Options getOptions();
}
