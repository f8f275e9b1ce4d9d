package com.belberex.auto;

import static stubserver.Launcher.awaitView;

import android.widget.AdapterView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Starts the stand-in server with its data files before each test, and the app as its launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The expired token alone ends in the error layout (see FeedTest), so a feed that loads here
     * has fallen back to the second token.
     */
    static final String HIDDEN_BANNER = "{\"visible\":false,\"tokens\":[\"expired-token\",\"stub-token\"]}";
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app behind a hidden banner, which goes straight on to the feed, and waits for its posts. */
    AdapterView<?> openFeed() throws Exception {
        StubServer.setBanner(HIDDEN_BANNER);
        start();
        // Waits for a post title rather than the list, so the list returned already holds posts.
        awaitView(activity, R.id.item_title);
        return (AdapterView<?>) activity.findViewById(R.id.recycler_view);
    }
}
