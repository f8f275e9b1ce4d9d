// Stands in for Glide: downloads an image over HTTP off the main thread, decodes it as a
// bitmap and delivers it on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class Glide {
    private String url;

    /**
     * Ignores the context, unlike Glide, which ties the load to that context's lifecycle.
     */
    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide load(Uri uri) {
        return load(uri.toString());
    }

    /** As a bitmap: the only kind this stand-in loads. */
    public Glide asBitmap() {
        return this;
    }

    public void into(final ImageView view) {
        into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation animation) {
                view.setImageBitmap(resource);
            }
        });
    }

    public void into(final SimpleTarget<Bitmap> target) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            target.onResourceReady(bitmap, null);
                        }
                    });
                } catch (IOException e) {
                    // A failed load is only logged and the target hears nothing, unlike Glide,
                    // which calls its onLoadFailed.
                    Log.w("Glide", "no image from " + url, e);
                }
            }
        }).start();
    }
}
