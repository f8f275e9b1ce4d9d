/*
 * Shows one PostItem: a photo slider, the body text, optional counters, and buttons to open the
 * post link or share its text, with the post title in the action bar. Tapping a slide can open a
 * PhotoFragment on the back stack. MainActivity's back handling later turns off the up arrow
 * enabled here. Boolean resources decide which buttons and counters show.
 */
package com.belberex.auto.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.belberex.auto.PostUtils;
import com.belberex.auto.R;
import com.belberex.auto.fragments.FragmentUtils;
import com.belberex.auto.model.PostItem;
import com.belberex.auto.view.photo.PhotoFragment;

public class PostFragment extends Fragment {

    private Handler handler;
    private View viewRoot;
    private PostItem postItem;
    private AppCompatActivity activity;
    TextView description;
    SliderLayout slider;
    PagerIndicator indicator;
    TextView likesText;
    TextView commentsText;
    TextView viewsText;
    LinearLayout layoutViews;
    LinearLayout layoutComments;
    Button btnOpen;
    Button btnShare;
    ImageView likesImage;
    ImageView commentsImage;
    ImageView viewsImage;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        this.viewRoot = inflater.inflate(R.layout.post, null, false);
        activity = (AppCompatActivity) d();
        description = (TextView) viewRoot.findViewById(R.id.item_des);
        slider = (SliderLayout) viewRoot.findViewById(R.id.image_slider);
        indicator = (PagerIndicator) viewRoot.findViewById(R.id.custom_indicator);
        likesText = (TextView) viewRoot.findViewById(R.id.item_likes);
        commentsText = (TextView) viewRoot.findViewById(R.id.item_comments);
        viewsText = (TextView) viewRoot.findViewById(R.id.item_views);
        layoutViews = (LinearLayout) viewRoot.findViewById(R.id.layout_views);
        layoutComments= (LinearLayout) viewRoot.findViewById(R.id.layout_comments);
        btnOpen = (Button) viewRoot.findViewById(R.id.btnOpen);
        btnShare = (Button) viewRoot.findViewById(R.id.btnShare);
        likesImage = (ImageView)viewRoot.findViewById(R.id.item_likes_img);
        commentsImage = (ImageView)viewRoot.findViewById(R.id.item_comments_img);
        viewsImage = (ImageView) viewRoot.findViewById(R.id.item_views_img);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each button is hidden when its resource flag is false.
        if (!getResources().getBoolean(R.bool.btn_open_url)) {
            btnOpen.setVisibility(View.GONE);
        }

        if (!getResources().getBoolean(R.bool.btn_share)) {
            btnShare.setVisibility(View.GONE);
        }

        // Title and body come from PostItem splitting the text at its first line break.
        activity.getSupportActionBar().setTitle(this.postItem.getTitle());
        description.setText(this.postItem.getBody());
        Log.d("DEV", "" + this.postItem.getPhotos().size());
        // Adds one slide per photo URL, in list order. A slide's click reads the slider's current
        // position rather than its own index, so PhotoFragment opens on the photo showing when
        // tapped. photos must be non-null, which toPostItems ensures.
        for (String url : this.postItem.getPhotos()) {
            DefaultSliderView textSliderView = new DefaultSliderView(activity);
            textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            textSliderView.image(url);
            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView baseSliderView) {
                            // When photo_view is false, tapping a slide does nothing.
                            if (PostFragment.this.getResources().getBoolean(R.bool.photo_view)) {
                                PhotoFragment f = new PhotoFragment();
                                f.setPhotosAndPosition(PostFragment.this.postItem.getPhotos(), PostFragment.this.slider.getCurrentPosition());
                                FragmentUtils.showInMainContainer(PostFragment.this.d(), f);
                            }
                        }
                    });
            slider.addSlider(textSliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setCustomIndicator(indicator);
        // Several photos get a visible indicator and auto cycling, with delay and duration taken
        // from resources. A single photo stops cycling, hides the indicator and installs a
        // BaseTransformer whose onTransform does nothing.
        if (this.postItem.getPhotos().size() > 1) {
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            slider.setCurrentPosition(0);
            slider
                    .startAutoCycle(getResources().getInteger(R.integer.images_cycle_delay),
                            getResources().getInteger(R.integer.images_cycle_duration), true);
            slider.setEnabled(true);
        } else {
            slider.stopAutoCycle();
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            slider.setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float position) {
                }
            });
        }


        // When its flag is false, each of likes and comments hides both text and icon. Counts go
        // through formatCount, so 12345 shows as "12 345".
        if (this.getResources().getBoolean(R.bool.post_likes) == false) {
            likesText.setVisibility(View.GONE);
            likesImage.setVisibility(View.GONE);
        } else {
            likesText.setText(PostUtils.formatCount(this.postItem.getLikes()));

        }
        if (this.getResources().getBoolean(R.bool.post_comments) == false) {
            commentsText.setVisibility(View.GONE);
            commentsImage.setVisibility(View.GONE);
        } else {
            commentsText.setText(PostUtils.formatCount(this.postItem.getComments()));

        }

        // The views row hides when disabled or when the count is 0, which toPostItems stores for
        // posts without view data.
        if (this.getResources().getBoolean(R.bool.post_views) == false) {
            layoutViews.setVisibility(View.GONE);
        } else {
            if (this.postItem.getViews() != 0) {
                viewsText.setText(PostUtils.formatCount(this.postItem.getViews()));
            } else {
                layoutViews.setVisibility(View.GONE);
            }
        }

        // Opens the wall post link built by toPostItems in whatever app handles it.
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PostFragment.this.postItem.getUrl()));
                startActivity(i);
            }
        });

        // Shares title, a line break and body as plain text. For text with a line break this is
        // the first line plus the body with its leading blank lines removed.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, PostFragment.this.postItem.getTitle() + "\n" + PostFragment.this.postItem.getBody());
                i.setType("text/plain");
                startActivity(i);
            }
        });

        return this.viewRoot;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        handler = new Handler();
        this.activity = (AppCompatActivity) d();
    }

    /**
     * Must be called before the view is created, since onCreateView reads postItem without a null
     * check.
     */
    public void setPostItem(PostItem postItem) {
        this.postItem = postItem;
    }
}
