// Stands in for Glide's SimpleTarget: gets the loaded image.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * An interface here; Glide's SimpleTarget is an abstract class.
 */
public interface SimpleTarget<Z> {
    void onResourceReady(Z resource, GlideAnimation animation);
}
