package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime; the value defaults to TextFieldState.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBinding {
    Class<?> value() default handlers.TextFieldState.class;
}
