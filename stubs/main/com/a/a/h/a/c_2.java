// Stands in for Glide's GlideAnimation (shrunk name c_2): how a loaded image comes in; this stand-in
// shows it at once.
package com.a.a.h.a;

public interface c_2<R> {
}
