/*
 * Contract with a single method, measure, which takes an image-load continuation and returns an
 * untyped result.
 */
package app.imagesize;

import app.image.ImageLoadContinuation;

public interface Measurable {
    Object measure(ImageLoadContinuation imageLoadContinuation);
}
