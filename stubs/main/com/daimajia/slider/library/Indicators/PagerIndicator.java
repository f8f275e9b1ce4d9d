// Stands in for AndroidImageSlider's PagerIndicator: a row of dots, one for each slide, the current one on.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPosition(int position, int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == position ? android.R.drawable.radiobutton_on_background
                    : android.R.drawable.radiobutton_off_background);
            addView(dot);
        }
    }

    public enum IndicatorVisibility {
        Visible, Invisible
    }
}
