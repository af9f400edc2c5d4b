/*
 * Annotation kept at runtime that holds deserialization settings: type overrides for the value,
 * its contents and its keys, a builder class, converters, and custom deserializers. Void.class
 * marks an unset type. The None classes of Converter, JsonDeserializer and KeyDeserializer mark an
 * unset handler.
 */
package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DeserializeConfig {
    Class<?> as() default Void.class;

    Class<?> builder() default Void.class;

    Class<?> contentAs() default Void.class;

    /**
     * Converter.None is the default when no converter is set.
     */
    Class<?> contentConverter() default com.fasterxml.jackson.databind.util.Converter.None.class;

    Class<?> contentUsing() default com.fasterxml.jackson.databind.JsonDeserializer.None.class;

    Class<?> converter() default com.fasterxml.jackson.databind.util.Converter.None.class;

    Class<?> keyAs() default Void.class;

    Class<?> keyUsing() default com.fasterxml.jackson.databind.KeyDeserializer.None.class;

    Class<?> using() default com.fasterxml.jackson.databind.JsonDeserializer.None.class;
}
