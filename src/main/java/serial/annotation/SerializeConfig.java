/*
 * Annotation kept at runtime that holds serialization settings. They cover type overrides for the
 * value, contents and keys, converters, and custom serializers, including one for null values. It
 * also picks inclusion and typing modes from this package's own enums. Types default to Void.class
 * and converters to Converter.None.
 */
package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeConfig {
    Class<?> as() default Void.class;

    Class<?> contentAs() default Void.class;

    Class<?> contentConverter() default com.fasterxml.jackson.databind.util.Converter.None.class;

    /**
     * JsonSerializer.None is the default for every handler member left unset.
     */
    Class<?> contentUsing() default com.fasterxml.jackson.databind.JsonSerializer.None.class;

    Class<?> converter() default com.fasterxml.jackson.databind.util.Converter.None.class;

    /**
     * DEFAULT_INCLUSION here and DEFAULT_TYPING below are the unset choices of their enums.
     */
    InclusionMode include() default InclusionMode.DEFAULT_INCLUSION;

    Class<?> keyAs() default Void.class;

    Class<?> keyUsing() default com.fasterxml.jackson.databind.JsonSerializer.None.class;

    Class<?> nullsUsing() default com.fasterxml.jackson.databind.JsonSerializer.None.class;

    TypingMode typing() default TypingMode.DEFAULT_TYPING;

    Class<?> using() default com.fasterxml.jackson.databind.JsonSerializer.None.class;
}
