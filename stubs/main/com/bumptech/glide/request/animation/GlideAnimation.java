// Stands in for Glide's GlideAnimation: how a loaded image comes in; this stand-in
// shows it at once.
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {
}
