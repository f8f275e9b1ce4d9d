/*
 * Shows a paged feed of wall posts in a RecyclerView, with pull-to-refresh and an error panel.
 * Each load first fetches a Banner whose token list supplies access keys. It then requests the
 * wall with the key at tokenIndex, and a failed or unparseable wall response advances tokenIndex
 * and retries with the next key until the list runs out. The fields offset, loading and tokenIndex
 * and the shared items list carry state between the scroll listener, the refresh listener and the
 * two Retrofit callbacks, which Retrofit delivers on the Android main thread.
 */
package com.belberex.auto.view.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.belberex.auto.PostUtils;
import com.belberex.auto.R;
import com.belberex.auto.WallApi;
import com.belberex.auto.fragments.FragmentUtils;
import com.belberex.auto.model.Banner;
import com.belberex.auto.model.PostItem;
import com.belberex.auto.model.WallResponse;
import com.belberex.auto.view.PostFragment;

import java.io.IOException;
import java.util.ArrayList;

public class FeedFragment extends Fragment {

    PostAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Also the backing list of PostAdapter; a trailing null entry marks the loading footer row.
     */
    ArrayList<PostItem> items;
    /**
     * Count of posts already loaded, sent as the wall offset; zero means the next successful page
     * replaces the list instead of extending it.
     */
    int offset;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout errorLayout;
    TextView errorText;
    /**
     * Stops the scroll listener from starting another page; it is set before each fetch and
     * cleared only when a page has been added.
     */
    boolean loading;
    private String[] tokens;
    private ViewGroup rootView;
    private Context context;
    private Handler handler;
    WallApi api;
    Retrofit retrofit;
    /**
     * Index into tokens of the key in use; a failed wall call advances it and showError resets it
     * to zero.
     */
    private int tokenIndex = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for loadPosts and the layout managers, which run after this callback.
        this.context = context;
        handler = new Handler();
    }



    /**
     * Builds a new Retrofit client against R.string.vk_api_url, then asks for the Banner at
     * R.string.api_url. It runs for the first load, on each refresh and for each further page, so
     * the key list is fetched anew every time.
     */
    private void fetchGroupIds() {
        loading = true;
        retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.vk_api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(WallApi.class);
        Call<Banner> banner = api.getBanner(getString(R.string.api_url));
        banner.enqueue(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showError();
                    return;
                }
                tokens = response.body().getTokens();
                for (String s : tokens) {
                    Log.e("DEV", s);
                }
                // Uses the key at tokenIndex, which keeps its last value unless showError reset
                // it; an empty list goes straight to the error panel.
                if (tokens.length > tokenIndex) {
                    loadPosts(tokens[tokenIndex]);
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Resets paging and key choice so the next refresh starts at the first post with the first
     * key, and swaps the list for the error panel.
     */
    private void showError() {
        offset = 0;
        tokenIndex = 0;
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for ten posts at the current offset for the group id in R.integer.group_id, passing the
     * fixed arguments "owner" and 5.69 through WallApi.
     */
    private void loadPosts(String token) {
        Call<WallResponse> wall = api.getWall(
                context.getResources().getInteger(R.integer.group_id),
                offset,
                10,
                "owner",
                token,
                5.69);
        wall.enqueue(callback);
    }

    /**
     * Every wall request shares this single callback, so the retry path can call loadPosts again
     * with the same handler.
     */
    Callback<WallResponse> callback = new Callback<WallResponse>() {
        @Override
        public void onResponse(Call<WallResponse> call, Response<WallResponse> response) {
            // Any exception raised while handling a success, such as a missing response field,
            // falls to the catch below and is treated like a failed key.
            try {
                WallResponse result = response.body();
                if (response.isSuccessful() && result != null) {
                    Log.i("DEV", "url: " + response.raw().request().url());
                    // drop the loading footer before adding the new page
                    if (items.size() > 0 && items.get(items.size() - 1) == null) {
                        items.remove(items.size() - 1);
                        // After the removal, size() equals the footer's old index; for example 11
                        // entries with the footer at 10 leave size 10, so position 10 is reported
                        // removed.
                        adapter.notifyItemRemoved(items.size());
                    }
                    // offset is zero on the first load and after a refresh, so the old posts are
                    // dropped here rather than kept ahead of the new page.
                    if (offset == 0) {
                        items.clear();
                    }
                    items.addAll(PostUtils.toPostItems(context, result.response.items));
                    adapter.notifyDataSetChanged();
                    loading = false;
                    swipeRefresh.setRefreshing(false);
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        errorLayout.setVisibility(View.GONE);
                    }
                    // Advances by the number of posts actually returned; a first page of 10 moves
                    // offset from 0 to 10, so the next request starts at the eleventh post.
                    offset += result.response.items.size();
                } else {
                    // A non-success status or empty body shows the error panel directly, without
                    // trying another key.
                    offset = 0;
                    swipeRefresh.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    try {
                        Log.e("DEV", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // move on to the next key, or give up when none are left
                tokenIndex++;
              if (tokens.length > tokenIndex) {
                  loadPosts(tokens[tokenIndex]);
              } else {
                  showError();
              }
            }
        }

        @Override
        public void onFailure(Call<WallResponse> call, Throwable t) {
            // Network or conversion failures take the same path as a thrown exception: try the
            // next key, or show the error once tokenIndex reaches tokens.length.
            tokenIndex++;
            if (tokens.length > tokenIndex) {
                loadPosts(tokens[tokenIndex]);
            } else {
                showError();
            }
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The tree is kept in rootView, so a recreated fragment view gets the same views, adapter
        // and list back, and no new load starts.
        if (rootView != null) {
            return rootView;
        }

        rootView = (ViewGroup) inflater.inflate(R.layout.feed, null, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.layout_error);
        errorText = (TextView) rootView.findViewById(R.id.text_error);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        ((AppCompatActivity) d()).getSupportActionBar().show();

        offset = 0;
        items = new ArrayList<>();
        // R.bool.grid_view chooses two columns or one; GridLayoutManager extends
        // LinearLayoutManager, which the cast below relies on.
        if (getResources().getBoolean(R.bool.grid_view)) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        adapter = new PostAdapter(items, d());
        adapter.setOnItemClickListener(new PostAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PostFragment postFragment = new PostFragment();
                postFragment.setPostItem(adapter.getItem(position));
                FragmentUtils.showInMainContainer(d(), postFragment);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);
        // A pull resets offset so the first page replaces the list, then reloads the keys and the
        // posts.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                fetchGroupIds();
            }
        });
        // Shows the spinner for the first load, which starts at the end of this method.
        swipeRefresh.setRefreshing(true);
        final LinearLayoutManager layoutManager
                = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more when the item count is within five of the first visible position;
                // with 20 items and position 15 first visible, 20 <= 20 starts the next page.
                int lastItemNum = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleThreshold = 5;
                if (!loading
                        && lastItemNum <= (firstVisibleItem + visibleThreshold)) {
                    // a null item shows the loading footer
                    items.add(null);
                    adapter.notifyItemInserted(items.size() - 1);
                    fetchGroupIds();
                    loading = true;
                }
            }
        });
        fetchGroupIds();
        return rootView;
    }

}
