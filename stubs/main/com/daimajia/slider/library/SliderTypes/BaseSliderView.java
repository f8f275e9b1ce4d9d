// Stands in for AndroidImageSlider's BaseSliderView: a slide that loads one image
// through the Glide stand-in and tells its click listener of a tap.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {
    protected final Context context;
    private ScaleType scale = ScaleType.CenterCrop;
    private String url;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView setScaleType(ScaleType scale) {
        this.scale = scale;
        return this;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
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
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        // Loads with Glide and shows nothing while loading or on failure; AndroidImageSlider loads
        // with Picasso and can show a progress bar and an error image.
        Glide.with(context).load(url).into(image);
    }

    public enum ScaleType {
        CenterCrop(ImageView.ScaleType.CENTER_CROP), Fit(ImageView.ScaleType.FIT_CENTER);

        final ImageView.ScaleType type;

        ScaleType(ImageView.ScaleType type) {
            this.type = type;
        }
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
