/*
 * Factory that builds an h_2 for a data object and its Options.
 */
package U3;

import coil.request.Options;

public interface g_2 {
    h_2 a(Object obj, Options options);
}
