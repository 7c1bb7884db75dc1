/*
 * Runtime-visible annotation holding one boolean that defaults to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface FeatureFlag  {
     boolean value() default true;
}
