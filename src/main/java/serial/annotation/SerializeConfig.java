package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeConfig {
    /**
     * Annotation members cannot default to null, so Void.class marks no type given.
     */
    Class<?> as() default Void.class;

    Class<?> contentAs() default Void.class;

    Class<?> contentConverter() default converters.NoConverter.class;

    /**
     * ConfirmedTotal is the default for every handler member left unset.
     */
    Class<?> contentUsing() default handlers.ConfirmedTotal.class;

    Class<?> converter() default converters.NoConverter.class;

    InclusionMode include() default InclusionMode.DEFAULT_INCLUSION;

    Class<?> keyAs() default Void.class;

    Class<?> keyUsing() default handlers.ConfirmedTotal.class;

    Class<?> nullsUsing() default handlers.ConfirmedTotal.class;

    TypingMode typing() default TypingMode.DEFAULT_TYPING;

    Class<?> using() default handlers.ConfirmedTotal.class;
}
