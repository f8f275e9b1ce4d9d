// Stands in for Retrofit's @Url (shrunk name w): the parameter is the whole URL.
package c.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface w {
}
