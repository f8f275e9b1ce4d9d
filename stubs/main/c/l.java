// Stands in for Retrofit's Response (shrunk name l), with the parts of OkHttp's response that the app reads.
package c;

public final class l<T> {
    private final int code;
    private final T body;
    private final String errorText;
    private final String url;

    l(int code, T body, String errorText, String url) {
        this.code = code;
        this.body = body;
        this.errorText = errorText;
        this.url = url;
    }

    /** OkHttp's raw response. */
    public Raw a() {
        return new Raw(url);
    }

    /** Whether the status is 2xx. */
    public boolean b() {
        return code / 100 == 2;
    }

    /** The parsed body; null unless the status is 2xx. */
    public T c() {
        return body;
    }

    /** The error body; null when the status is 2xx. */
    public Body d() {
        return errorText == null ? null : new Body(errorText);
    }

    /** OkHttp's raw response: a() its request. */
    public static final class Raw {
        private final String url;

        Raw(String url) {
            this.url = url;
        }

        public Request a() {
            return new Request(url);
        }
    }

    /** OkHttp's request: a() its URL. */
    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public String a() {
            return url;
        }
    }

    /** OkHttp's response body: g() its text. */
    public static final class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String g() throws java.io.IOException {
            return text;
        }
    }
}
