// Stands in for Glide's SimpleTarget (shrunk name g): gets the loaded image.
package com.a.a.h.b;

import com.a.a.h.a.c_2;

public interface g<Z> {
    void a(Z resource, c_2 animation);
}
