// Stands in for the support library's RecyclerView: a platform GridView, in one column for a
// LinearLayoutManager and in the manager's spans for a GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.view = this;
        setNumColumns(layoutManager.spans);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Told when the list scrolls or its visible range moves, never while it is empty. */
    public void addOnScrollListener(final OnScrollListener listener) {
        // Replaces any listener set before, unlike the support library, which keeps every listener
        // added.
        setOnScrollListener(new AbsListView.OnScrollListener() {
            private int shownFirst = -1;
            private int shownCount = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                if (totalCount > 0 && (first != shownFirst || visibleCount != shownCount)) {
                    shownFirst = first;
                    shownCount = visibleCount;
                    // Passes 0 for dx and dy, unlike the support library, which passes the pixels
                    // scrolled.
                    listener.onScrolled(RecyclerView.this, 0, 0);
                }
            }
        });
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** A platform list adapter that makes and binds its views through view holders. */
    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            VH holder = convertView == null ? null : (VH) convertView.getTag();
            if (holder == null || holder.viewType != viewType) {
                holder = onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
                holder.itemView.setTag(holder);
            }
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder.itemView;
        }

        public final void notifyItemInserted(int position) {
            // Rebinds the whole list, unlike the support library, which updates and animates only
            // the inserted item.
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
