// Stands in for AndroidImageSlider's BaseTransformer (shrunk name c_2): told where a slide is as it moves,
// 0 in view and -1 leaving.
package com.daimajia.slider.library.c;

import android.view.View;

public abstract class c_2 {
    public final void transformPage(View view, float position) {
        a(view, position);
    }

    protected abstract void a(View view, float position);
}
