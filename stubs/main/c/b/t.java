// Stands in for Retrofit's @Query (shrunk name t): a is the query parameter's name.
package c.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t {
    String a();
}
