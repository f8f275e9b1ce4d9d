// Stands in for AndroidImageSlider's BaseSliderView (shrunk name a_2): a slide that loads one image
// through the Glide stand-in and tells its click listener of a tap.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class a_2 {
    protected final Context context;
    private c_2 scale = c_2.CenterCrop;
    private String url;
    private b_2 listener;

    protected a_2(Context context) {
        this.context = context;
    }

    /** The scale type. */
    public a_2 a(c_2 scale) {
        this.scale = scale;
        return this;
    }

    /** The image's URL. */
    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    /** The click listener. */
    public a_2 a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public abstract View getView();

    protected void bindImage(ImageView image) {
        image.setScaleType(scale.type);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(a_2.this);
                }
            }
        });
        Glide.with(context).load(url).into(image);
    }

    /** The scale types. */
    public enum c_2 {
        CenterCrop(ImageView.ScaleType.CENTER_CROP), Fit(ImageView.ScaleType.FIT_CENTER);

        final ImageView.ScaleType type;

        c_2(ImageView.ScaleType type) {
            this.type = type;
        }
    }

    /** The click listener. */
    public interface b_2 {
        void a(a_2 slider);
    }
}
