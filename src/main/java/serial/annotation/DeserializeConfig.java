package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DeserializeConfig {
    /**
     * Annotation members cannot default to null, so Void.class marks no type given.
     */
    Class<?> as() default Void.class;

    Class<?> builder() default Void.class;

    Class<?> contentAs() default Void.class;

    /**
     * NoConverter is the default when no converter is set.
     */
    Class<?> contentConverter() default converters.NoConverter.class;

    Class<?> contentUsing() default handlers.ConfirmationCompanion.class;

    Class<?> converter() default converters.NoConverter.class;

    Class<?> keyAs() default Void.class;

    Class<?> keyUsing() default handlers.ConfirmationViewModel.class;

    Class<?> using() default handlers.ConfirmationCompanion.class;
}
