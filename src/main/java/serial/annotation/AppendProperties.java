package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime; the empty defaults mean nothing extra is added.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AppendProperties {
    DetailType[] attrs() default {};

    boolean prepend() default false;

    AddCardAction[] props() default {};
}
