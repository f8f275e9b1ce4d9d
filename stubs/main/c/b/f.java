// Stands in for Retrofit's @GET (shrunk name f): a is the path; empty when a @w parameter gives the URL.
package c.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface f {
    String a() default "";
}
