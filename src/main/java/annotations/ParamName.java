/*
 * Declares a parameter annotation, kept at runtime, with a required string value and a boolean
 * allowUnsafeNonAsciiValues that defaults to false.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamName {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
