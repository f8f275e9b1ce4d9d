// Stands in for Glide (shrunk name g_2): downloads an image over HTTP off the main thread, decodes it as a
// bitmap and delivers it on the main thread.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.a.a.h.a.c_2;
import com.a.a.h.b.g;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class g_2 {
    private String url;

    public static g_2 a(Activity activity) {
        return new g_2();
    }

    public static g_2 b(Context context) {
        return new g_2();
    }

    public g_2 a(String url) {
        this.url = url;
        return this;
    }

    public g_2 a(Uri uri) {
        return a(uri.toString());
    }

    /** As a bitmap: the only kind this stand-in loads. */
    public g_2 h() {
        return this;
    }

    public void a(final ImageView view) {
        a(new g<Bitmap>() {
            @Override
            public void a(Bitmap resource, c_2 animation) {
                view.setImageBitmap(resource);
            }
        });
    }

    public void a(final g<Bitmap> target) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            target.a(bitmap, null);
                        }
                    });
                } catch (IOException e) {
                    Log.w("Glide", "no image from " + url, e);
                }
            }
        }).start();
    }
}
