// Stands in for the support library's LinearLayoutManager: lays its RecyclerView out in one column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    int spans = 1;
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Throws before setLayoutManager, unlike the library, which gives 0 with no adapter.
     */
    public int getItemCount() {
        return view.getCount();
    }

    public int findFirstVisibleItemPosition() {
        return view.getFirstVisiblePosition();
    }
}
