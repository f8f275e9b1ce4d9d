// Stands in for AndroidImageSlider's SliderLayout: a platform ViewFlipper of slides that can cycle, with
// a PagerIndicator of dots and a transformer told of each move.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.b.a_2;
import com.daimajia.slider.library.c.c_2;

public class SliderLayout extends ViewFlipper {
    private PagerIndicator indicator;
    private c_2 transformer;
    private final Runnable startCycle = new Runnable() {
        @Override
        public void run() {
            startFlipping();
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a slide. */
    public void a(a_2 slide) {
        addView(slide.getView());
        showIndicator();
    }

    public void setCurrentPosition(int position) {
        setDisplayedChild(position);
    }

    public int getCurrentPosition() {
        return getDisplayedChild();
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        View leaving = getCurrentView();
        super.setDisplayedChild(whichChild);
        if (transformer != null && leaving != getCurrentView()) {
            transformer.transformPage(leaving, -1);
            transformer.transformPage(getCurrentView(), 0);
        }
        showIndicator();
    }

    /** Starts cycling: after delay ms, on to the next slide every duration ms. */
    public void a(long delay, long duration, boolean autoRecover) {
        setFlipInterval((int) duration);
        postDelayed(startCycle, delay);
    }

    /** Stops cycling. */
    public void b() {
        removeCallbacks(startCycle);
        stopFlipping();
    }

    public void setPresetTransformer(b_2 preset) {
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
    }

    /** Sets the transformer told of each move; the drawing order needs no reversing, one slide shows at a time. */
    public void a(boolean reverseDrawingOrder, c_2 transformer) {
        this.transformer = transformer;
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        showIndicator();
    }

    public void setIndicatorVisibility(PagerIndicator.a_2 visibility) {
        indicator.setVisibility(visibility == PagerIndicator.a_2.Visible ? VISIBLE : INVISIBLE);
    }

    private void showIndicator() {
        if (indicator != null) {
            indicator.showPosition(getDisplayedChild(), getChildCount());
        }
    }

    /** The preset transformers. */
    public enum b_2 {
        Default
    }
}
