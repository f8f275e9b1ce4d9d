/*
 * Shows a banner before the feed. It fetches a Banner from a server whose base comes from the
 * api_url string, then shows either a web page in a WebView or an image, with a countdown before a
 * close button appears. A one-second Handler tick shares secondsLeft, totalSeconds and closeOffset
 * with the load callbacks and can close the banner on its own. A failed request, a hidden banner,
 * the close button, a click-through and the auto close all go through closeBanner, which swaps the
 * feed into main_container. The tick stops on pause and restarts on resume once started.
 */
package com.belberex.auto.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.GsonBuilder;
import com.belberex.auto.R;
import com.belberex.auto.WallApi;
import com.belberex.auto.model.Banner;
import com.belberex.auto.view.feed.FeedFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannerFragment extends Fragment {

    Retrofit retrofit;
    WallApi api;
    ViewGroup container;
    View cancelButton;
    TextView timerText;
    WebView webView;
    /**
     * Countdown length from timer_close, kept so the tick can tell when closeOffset seconds have
     * passed.
     */
    private int totalSeconds;
    private int secondsLeft;
    /**
     * timer_auto_close in seconds; 0 turns the automatic close off.
     */
    private int closeOffset;
    private Handler handler;
    private Context context;
    /**
     * Set once the countdown starts and never cleared here, so onResume reposts the tick after
     * every pause.
     */
    private boolean timerRunning;

    /**
     * Runs once a second. Take timer_close 10 and timer_auto_close 15: the text counts 9 down to
     * 1, and at 0 the close button appears and the text hides. Ticks continue until secondsLeft
     * reaches 10 - 15 = -5, 15 seconds in, when the banner closes. With timer_auto_close 5 it
     * closes at secondsLeft 5, before the button shows.
     */
    private Runnable tickRunnable = new Runnable () {
        @Override
        public void run() {
            Log.d("DEV", "" + ( closeOffset + secondsLeft ));
            secondsLeft--;
            if (closeOffset != 0 && secondsLeft == (totalSeconds - closeOffset)) {
                closeBanner();
            } else {
                // After the decrement exactly one of the two branches below reposts. A single tick
                // therefore stays scheduled until the banner closes or onPause clears the handler.
                if (secondsLeft  > 0) {
                    timerText.setText(String.valueOf(secondsLeft));
                    handler.postDelayed(this, 1000);
                }
                if (secondsLeft  <= 0) {
                    cancelButton.setVisibility(View.VISIBLE);
                    timerText.setVisibility(View.GONE);
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Replaces the banner with a FeedFragment without adding it to the back stack, so back from
     * the feed does not return here. commitAllowingStateLoss lets this run from network and timer
     * callbacks even after state was saved. The null check on d() skips the swap when it returns
     * null.
     */
    private void closeBanner() {
        if (d() != null) {
            d().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new FeedFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and kept in the container field. The callbacks
        // later search it for the krestik and banner views.
        this.container = (ViewGroup) inflater.inflate(R.layout.banner, null, false);
        timerText = (TextView) this.container.findViewById(R.id.banner_timer_text);
        cancelButton = this.container.findViewById(R.id.button_cancel);
        webView = (WebView) this.container.findViewById(R.id.web_view);
        ((AppCompatActivity) d()).getSupportActionBar().hide();
        webView.getSettings().setJavaScriptEnabled(true);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeBanner();
            }
        });
        Pattern pattern = Pattern.compile("(http://[^/]+)/");
        Matcher matcher = pattern.matcher(getString(R.string.api_url));
        matcher.find();
        String bannerApi = matcher.group(1);
        Log.d("DEV", bannerApi);
        retrofit = new Retrofit.Builder()
                .baseUrl(bannerApi)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        api = retrofit.create(WallApi.class);
        // getBanner takes an @Url, so the full api_url is requested and the base only has to be a
        // valid URL for Retrofit.
        api.getBanner(getString(R.string.api_url)).enqueue(new Callback<Banner>() {

            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                final Banner banner = response.body();
                // The banner shows only while d() is non-null and the reply succeeded with visible
                // set. Anything else goes straight to the feed.
                if (d() != null && response.isSuccessful() && banner != null && banner.getVisible()) {
                    // secondsLeft and totalSeconds start equal, which the tick's auto-close test
                    // relies on.
                    secondsLeft = banner.getTimerClose();
                    totalSeconds = banner.getTimerClose();
                    closeOffset = banner.getTimerAutoClose();
                    // Web mode needs a webview value starting with http; anything else falls to
                    // image mode.
                    if (banner.getWebview().length() > 0 && banner.getWebview().startsWith("http")) {

                        if (banner.getKrestikVisible() == true) {
                            BannerFragment.this.container.findViewById(R.id.krestik).setVisibility(View.VISIBLE);
                        } else {

                            BannerFragment.this.container.findViewById(R.id.krestik).setVisibility(View.INVISIBLE);

                        }



                        webView.loadUrl(banner.getWebview());
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                Log.e("DEV", BannerFragment.this.container.findViewById(R.id.krestik).getVisibility()+"0");


                                // onPageFinished runs for every page load. This test means the
                                // reveal and the timer start happen only while the WebView is
                                // still hidden, so later navigations do not post a second tick.
                                if (webView.getVisibility()== View.VISIBLE) {

                                } else {

                                    webView.setVisibility(View.VISIBLE);

                                    // With timer_close 0 there is no countdown, and the close
                                    // button shows at once.
                                    if (secondsLeft != 0) {
                                        timerText.setVisibility(View.VISIBLE);
                                        timerText.setText(String.valueOf(secondsLeft));
                                        timerRunning = true;
                                        handler.postDelayed(tickRunnable, 1000);

                                    } else {
                                        cancelButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // A URL containing url_key closes the banner and opens the link in
                            // another app. The first url_key.length() characters are dropped, so
                            // the key is expected as a prefix: the key followed by a target
                            // address leaves just the target. Returning true stops the WebView
                            // loading it; other URLs get the default handling.
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                                boolean result;
                                final String url_key = BannerFragment.this.getString(R.string.url_key);
                                if (url.indexOf(url_key) > -1) {
                                    closeBanner();
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url.substring(url_key.length())));
                                    // When chome_enabled is true and Chrome is installed, the
                                    // intent is pinned to Chrome. A NameNotFoundException leaves
                                    // info null, so the system picks the app.
                                    boolean chrome_enabled = BannerFragment.this.getResources().getBoolean(R.bool.chome_enabled);
                                    if (chrome_enabled) {
                                        PackageManager manager = context.getPackageManager();
                                        PackageInfo info = null;
                                        try {
                                            info = manager.getPackageInfo("com.android.chrome", 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        if (info != null) {
                                            i.setPackage("com.android.chrome");
                                        }
                                    }
                                    BannerFragment.this.startActivity(i);
                                    result = true;
                                } else {
                                    result = super.shouldOverrideUrlLoading(v, url);
                                }
                                return result;
                            }
                        });
                    } else {
                        // In image mode the countdown starts only when Glide delivers the bitmap,
                        // which becomes the banner view's background.
                        final SimpleTarget target = new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation animation) {
                                BitmapDrawable drawable = new BitmapDrawable(BannerFragment.this.getResources(), resource);
                                BannerFragment.this.container.findViewById(R.id.banner).setBackground(drawable);
                                if (secondsLeft != 0) {
                                    timerText.setVisibility(View.VISIBLE);
                                    timerText.setText(String.valueOf(secondsLeft));
                                    timerRunning = true;
                                    handler.postDelayed(tickRunnable, 1000);
                                }
                            }
                        };

                        Glide.with(BannerFragment.this.context)
                                .load(Uri.parse(banner.getImage()))
                                .asBitmap()
                                .into(target);

                        // Tapping the image closes the banner and opens the banner's url in
                        // another app.
                        BannerFragment.this.container.findViewById(R.id.banner).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(banner.getUrl()));
                                closeBanner();
                                BannerFragment.this.startActivity(i);
                            }
                        });
                    }
                } else {
                    closeBanner();
                }
            }

            // Network or parse errors skip the banner and go to the feed.
            @Override
            public void onFailure(Call<Banner> call, Throwable t) {
                closeBanner();
            }
        });
        return this.container;
    }

    /**
     * The Handler and context are set here, before onCreateView, which uses both. The Handler
     * binds to the main thread's looper because lifecycle calls run there.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        handler = new Handler();
    }

    /**
     * Restarts the tick only if a countdown had begun. secondsLeft keeps its value, so the count
     * resumes where it stopped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (timerRunning)
            handler.postDelayed(tickRunnable, 1000);
    }

    /**
     * Removes every pending tick so the timer does not advance while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }
}
