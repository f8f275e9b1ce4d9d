/*
 * Robolectric tests of the banner that MainActivity shows before the feed, each driven by the
 * banner JSON that StubServer serves. They cover an image banner with a countdown and a cancel
 * button, a web banner whose links may leave the app, and banners that close by themselves or fail
 * to load. Each test starts the activity, then polls with await and awaitView until the expected
 * view or state appears.
 */
package com.belberex.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Launcher.await;
import static stubserver.Launcher.awaitView;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belberex.auto.view.feed.FeedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import stubserver.StubServer;

public class BannerTest extends AppTest {
    @Test
    public void startShowsImageBannerCountdownThenFeed() throws Exception {
        // No banner is set, so this uses the banner the server holds by default, which the test
        // expects to be an image counting down from 5.
        start();
        assertFalse(activity.getActionBar().isShowing());
        final TextView timer = (TextView) awaitView(activity, R.id.banner_timer_text);
        assertNotNull(activity.findViewById(R.id.banner).getBackground());
        assertEquals("5", timer.getText().toString());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return timer.getText().toString().equals("4");
            }
        });
        // The cancel button is in the layout but not shown while the count runs.
        assertFalse(activity.findViewById(R.id.button_cancel).isShown());
        awaitView(activity, R.id.button_cancel).performClick();
        awaitView(activity, R.id.item_title);
        assertTrue(activity.getActionBar().isShowing());
    }

    @Test
    public void bannerTapsOpenTheirLinksOutsideAndGoOnToFeed() throws Exception {
        start();
        awaitView(activity, R.id.banner_timer_text);
        activity.findViewById(R.id.banner).performClick();
        // A tap on an image banner must start an ACTION_VIEW intent for its link and still go on
        // to the feed.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        awaitView(activity, R.id.item_title);

        // A web banner: the test expects timer_close 3 as the count shown once its page finishes,
        // and krestikvisible true to show the krestik view.
        StubServer.setBanner("{\"visible\":true,\"webview\":\"http://localhost:18087/ad.html\",\"timer_close\":3,"
                + "\"timer_auto_close\":0,\"krestikvisible\":true,\"tokens\":[\"stub-token\"]}");
        start();
        final WebView web = (WebView) activity.findViewById(R.id.web_view);
        // The test waits for the app to set the web view's client before calling its callbacks by
        // hand.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getWebViewClient() != null;
            }
        });
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://localhost:18087/ad.html", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.krestik).getVisibility());
        WebViewClient client = shadow.getWebViewClient();
        // Robolectric's web view runs no client callbacks itself, so page completion is signalled
        // directly.
        client.onPageFinished(web, "http://localhost:18087/ad.html");
        assertTrue(web.isShown());
        assertEquals("3", ((TextView) activity.findViewById(R.id.banner_timer_text)).getText().toString());

        // A plain link must stay in the web view, while one prefixed with external: is handled by
        // the app, which opens the link without the prefix in the com.android.chrome package
        // installed just before.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://localhost:18087/other.html"));
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(activity.getPackageManager()).installPackage(chrome);
        assertTrue(client.shouldOverrideUrlLoading(web, "external:https://vk.com/club1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://vk.com/club1", intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
        awaitView(activity, R.id.item_title);
    }

    @Test
    public void bannerClosesByItselfWhenTimedHiddenOrUnreachable() throws Exception {
        // timer_auto_close 2 is shorter than timer_close 5, so the feed must appear by itself
        // while the countdown still reads 4.
        StubServer.setBanner("{\"visible\":true,\"image\":\"http://localhost:18087/b.png\",\"url\":\"https://vk.com\","
                + "\"timer_close\":5,\"timer_auto_close\":2,\"tokens\":[\"stub-token\"]}");
        start();
        final TextView timer = (TextView) awaitView(activity, R.id.banner_timer_text);
        awaitView(activity, R.id.item_title);
        assertEquals("4", timer.getText().toString());

        StubServer.setBanner(HIDDEN_BANNER);
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // This activity is paused, stopped and has saved its state while the hidden-banner check
        // runs; the feed fragment must still reach main_container and show posts after the
        // restart.
        final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup().pause().stop()
                .saveInstanceState(new Bundle());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.get().getFragmentManager().findFragmentById(R.id.main_container) instanceof FeedFragment;
            }
        });
        activity = app.restart().resume().get();
        awaitView(activity, R.id.item_title);

        // With the server down the banner cannot load, and the app must show its error layout.
        StubServer.stop();
        start();
        awaitView(activity, R.id.layout_error);
    }
}
