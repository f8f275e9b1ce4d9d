// Stands in for AndroidImageSlider's BaseTransformer: told where a slide is as it moves,
// 0 in view and -1 leaving.
package com.daimajia.slider.library.Transformers;

import android.view.View;

public abstract class BaseTransformer {
    /**
     * Only onTransform runs here, whereas the library also resets and restores the view's
     * properties around it.
     */
    public final void transformPage(View view, float position) {
        onTransform(view, position);
    }

    protected abstract void onTransform(View view, float position);
}
