/*
 * Annotation kept at runtime with one Class value that must be given.
 */
package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RootType {
    Class<?> value();
}
