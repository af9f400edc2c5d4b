/*
 * Annotation kept at runtime that carries Jackson JsonAppend attribute and property entries, both
 * empty by default, plus a prepend flag.
 */
package serial.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AppendProperties {
    com.fasterxml.jackson.databind.annotation.JsonAppend.Attr[] attrs() default {};

    /**
     * False by default, so unless it is set the entries are not prepended.
     */
    boolean prepend() default false;

    com.fasterxml.jackson.databind.annotation.JsonAppend.Prop[] props() default {};
}
