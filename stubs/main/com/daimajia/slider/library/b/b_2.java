// Stands in for AndroidImageSlider's DefaultSliderView (shrunk name b_2): a slide that is just its image.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class b_2 extends a_2 {
    public b_2(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(context);
        bindImage(image);
        return image;
    }
}
