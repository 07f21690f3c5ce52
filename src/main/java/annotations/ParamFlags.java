/*
 * Declares a parameter annotation, kept at runtime, whose single element is a boolean
 * allowUnsafeNonAsciiValues that stays false unless set.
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
public @interface ParamFlags {
    boolean allowUnsafeNonAsciiValues() default false;
}
