// Stands in for AndroidImageSlider's SliderLayout: a platform ViewFlipper of slides that can cycle, with
// a PagerIndicator of dots and a transformer told of each move.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;

public class SliderLayout extends ViewFlipper {
    private PagerIndicator indicator;
    private BaseTransformer transformer;
    private final Runnable startCycle = new Runnable() {
        @Override
        public void run() {
            startFlipping();
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSliderView slide) {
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
    public void startAutoCycle(long delay, long duration, boolean autoRecover) {
        // autoRecover is ignored here; the library resumes cycling after a touch.
        setFlipInterval((int) duration);
        postDelayed(startCycle, delay);
    }

    public void stopAutoCycle() {
        removeCallbacks(startCycle);
        stopFlipping();
    }

    public void setPresetTransformer(Transformer preset) {
        // Every preset gives a fade here, unlike the library's own transitions.
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
    }

    /** Sets the transformer told of each move; the drawing order needs no reversing, one slide shows at a time. */
    public void setPagerTransformer(boolean reverseDrawingOrder, BaseTransformer transformer) {
        this.transformer = transformer;
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        showIndicator();
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        indicator.setVisibility(visibility == PagerIndicator.IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    private void showIndicator() {
        if (indicator != null) {
            indicator.showPosition(getDisplayedChild(), getChildCount());
        }
    }

    /** The preset transformers. */
    public enum Transformer {
        Default
    }
}
