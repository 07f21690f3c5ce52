/*
 * Declares a method annotation, kept at runtime, holding a required array of names plus a boolean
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
@Target({ElementType.METHOD})
public @interface MethodNames {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
