/*
 * Binds the feed's shared list to RecyclerView rows: a post row for each PostItem and a spinner
 * row for each null entry that FeedFragment appends while a page loads. Post rows show the title,
 * body, first photo and the like, comment and view counts, and boolean resources decide whether
 * each count is hidden or restyled. Clicks pass the row's adapter position to the listener set
 * through setOnItemClickListener.
 */
package com.belberex.auto.view.feed;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belberex.auto.PostUtils;
import com.belberex.auto.R;
import com.belberex.auto.model.PostItem;

import java.util.ArrayList;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener listener;

    /**
     * Same list object the caller mutates, since only the reference is stored; the caller must
     * send the notify calls after each change.
     */
    private ArrayList<PostItem> items;
    private Activity activity;

    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int viewTypePost = 0, viewTypeLoading = 1;

    public PostAdapter(ArrayList<PostItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading footer
        return items.get(position) == null ? viewTypeLoading : viewTypePost;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two codes above.
        RecyclerView.ViewHolder vh = null;
        View v;
        if (viewType == viewTypePost) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post,
                    parent, false);
            vh = new PostViewHolder(v);
        } else if (viewType == viewTypeLoading) {
            v = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent,
                    false);
            vh = new LoadingViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class, so the null footer entry is never read as a post here.
        if (holder instanceof PostViewHolder) {
            PostItem post = items.get(position);
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            // Counts the hidden bottom-bar groups, which are likes, comments and views, so it ends
            // between 0 and 3.
            int hiddenViews = 0;
            postViewHolder.title.setText(post.getTitle());
            postViewHolder.description.setText(post.getBody());
            // The image is only made visible here; a row without a photo keeps whatever visibility
            // its holder already had.
            if (post.getFirstPhoto() != null) {
                postViewHolder.image.setVisibility(View.VISIBLE);
                Glide.with(activity).load(post.getFirstPhoto())
                        .into(postViewHolder.image);
            }

            if (activity.getResources().getBoolean(R.bool.grid_view)) {
                // The one-argument setTextAppearance exists from API 23; older releases need the
                // form that takes a Context.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    postViewHolder.likes.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Small);
                    postViewHolder.comments.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Small);
                    postViewHolder.views.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Small);
                } else {
                    postViewHolder.likes.setTextAppearance(activity, android.R.style.TextAppearance_DeviceDefault_Small);
                    postViewHolder.comments.setTextAppearance(activity, android.R.style.TextAppearance_DeviceDefault_Small);
                    postViewHolder.views.setTextAppearance(activity, android.R.style.TextAppearance_DeviceDefault_Small);
                }
            }
            if (activity.getResources().getBoolean(R.bool.post_likes)) {
                postViewHolder.likes.setText(PostUtils.formatCount(post.getLikes()));
            } else {
                postViewHolder.likesIcon.setVisibility(View.GONE);
                postViewHolder.likes.setVisibility(View.GONE);
                hiddenViews++;
            }
            if (activity.getResources().getBoolean(R.bool.post_comments)) {
                postViewHolder.comments.setText(PostUtils.formatCount(post.getComments()));
            } else {
                postViewHolder.commentsIcon.setVisibility(View.GONE);
                postViewHolder.comments.setVisibility(View.GONE);
                hiddenViews++;
            }
            // Views are hidden when the resource turns them off or the post has zero views.
            // Otherwise the layout is shown again, because a recycled holder may have hidden it.
            if (!activity.getResources().getBoolean(R.bool.post_views) || post.getViews() == 0) {
                postViewHolder.viewsLayout.setVisibility(View.GONE);
                hiddenViews++;
            } else {
                postViewHolder.viewsLayout.setVisibility(View.VISIBLE);
                postViewHolder.views.setText(PostUtils.formatCount(post.getViews()));
            }
            // nothing left to show in the bottom bar
            if (hiddenViews > 2) {
                // Only when all three groups are hidden, for example likes and comments turned off
                // and a post with 0 views giving 3, are the divider and bar removed. Both are set
                // visible otherwise, for recycled rows.
                postViewHolder.line.setVisibility(View.GONE);
                postViewHolder.buttons.setVisibility(View.GONE);
            } else {
                postViewHolder.line.setVisibility(View.VISIBLE);
                postViewHolder.buttons.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Has to be set before any row is clicked, since onClick calls the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null at the loading footer's position.
     */
    public PostItem getItem(int position) {
        return items.get(position);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title, description, likes, comments, views;
        ImageView image, likesIcon, commentsIcon, viewsIcon;
        LinearLayout viewsLayout;
        View line;
        LinearLayout buttons;

        /**
         * Finds each child view once per holder so binding skips the lookups, and makes the holder
         * the row's click handler.
         */
        public PostViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.item_title);
            description = (TextView) v.findViewById(R.id.item_des);
            image = (ImageView) v.findViewById(R.id.item_img);
            likesIcon = (ImageView) v.findViewById(R.id.item_likes_img);
            commentsIcon = (ImageView) v.findViewById(R.id.item_comments_img);
            viewsIcon = (ImageView) v.findViewById(R.id.item_views_img);
            likes = (TextView) v.findViewById(R.id.item_likes);
            comments = (TextView) v.findViewById(R.id.item_comments);
            views = (TextView) v.findViewById(R.id.item_views);
            viewsLayout = (LinearLayout) v.findViewById(R.id.layout_views);
            line = v.findViewById(R.id.line);
            buttons = (LinearLayout) v.findViewById(R.id.buttons);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the list, or
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener.onItemClick(getAdapterPosition(), view);
        }
    }

    /**
     * Holds the spinner shown for a null footer entry.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Receives the clicked row's adapter position and its view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
