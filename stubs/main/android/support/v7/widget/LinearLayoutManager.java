// Stands in for the support library's LinearLayoutManager: lays its RecyclerView out in one column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    int spans = 1;
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    /** The number of items. */
    public int E() {
        return view.getCount();
    }

    /** The first visible position. */
    public int m() {
        return view.getFirstVisiblePosition();
    }
}
