/*
 * Shows a list of photo URLs as full-size slides, one slide per URL, opening on a chosen index.
 * setPhotosAndPosition must be called before the view is created, since onCreateView loops over
 * the photos list and reads the position. Each slide's tap listener moves the shared slider field
 * one step on.
 */
package com.belberex.auto.view.photo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.belberex.auto.R;

import java.util.ArrayList;

public class PhotoFragment extends Fragment {

    private View viewRoot;
    private ArrayList<String> photos;
    private int position;
    SliderLayout slider;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout root's own layout params are ignored and the
        // fragment's container attaches the view.
        this.viewRoot = inflater.inflate(R.layout.photo, null, false);
        slider = (SliderLayout) viewRoot.findViewById(R.id.photo_slider);
        for (String url : this.photos) {
            DefaultSliderView photoSliderView = new DefaultSliderView(d());
            photoSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            photoSliderView.image(url);
            photoSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView baseSliderView) {
                            // a tap shows the next photo, and the first after the last
                            slider.setCurrentPosition(slider.getCurrentPosition() + 1);
                        }
                    });
            slider.addSlider(photoSliderView);
        }
        // Chosen only after the loop, once the slides it indexes exist; with three photos,
        // position 1 opens on the second.
        slider.setCurrentPosition(this.position);

        return this.viewRoot;
    }

    public void setPhotosAndPosition(ArrayList<String> photos, int position) {
        this.photos = photos;
        this.position = position;
    }
}
