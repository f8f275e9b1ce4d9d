// Stands in for Retrofit's Callback (shrunk name d).
package c;

public interface d<T> {
    /** A response came. */
    void a(b_2<T> call, l<T> response);

    /** No response: the request or its parsing failed. */
    void a(b_2<T> call, Throwable t);
}
