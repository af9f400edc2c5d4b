package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime; the value defaults to PropertyNamingStrategy.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBinding {
    Class<?> value() default com.fasterxml.jackson.databind.PropertyNamingStrategy.class;
}
