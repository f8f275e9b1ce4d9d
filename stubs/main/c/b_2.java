// Stands in for Retrofit's Call (shrunk name b_2): a(callback) runs the GET off the main thread and
// answers on the main thread.
package c;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class b_2<T> {
    private final URL url;
    private final Type bodyType;
    private final Gson gson;

    b_2(URL url, Type bodyType, Gson gson) {
        this.url = url;
        this.bodyType = bodyType;
        this.gson = gson;
    }

    /** Runs the call; the callback hears of it on the main thread. */
    public void a(final d<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable answer;
                try {
                    final l<T> response = execute();
                    answer = new Runnable() {
                        @Override
                        public void run() {
                            callback.a(b_2.this, response);
                        }
                    };
                } catch (final Exception e) {
                    answer = new Runnable() {
                        @Override
                        public void run() {
                            callback.a(b_2.this, e);
                        }
                    };
                }
                main.post(answer);
            }
        }).start();
    }

    private l<T> execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 == 2) {
                T body = gson.fromJson(text(connection.getInputStream()), bodyType);
                return new l<T>(code, body, null, url.toString());
            }
            InputStream error = connection.getErrorStream();
            return new l<T>(code, null, error == null ? "" : text(error), url.toString());
        } finally {
            connection.disconnect();
        }
    }

    private static String text(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
