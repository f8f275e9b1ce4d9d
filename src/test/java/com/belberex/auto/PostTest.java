/*
 * Robolectric tests of the post screen opened from the feed and of the screens it leads to. They
 * check the title, up arrow, slides, counts and the open and share intents, then a switched-off
 * views count, the photo screen opened from a slide, and back and up navigation ending in the exit
 * dialog. ViewsOff is a Resources shadow that the views test turns on through @Config. Each test
 * reaches the post by clicking the first feed row and waiting for btnShare.
 */
package com.belberex.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;
import static stubserver.Launcher.awaitView;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

public class PostTest extends AppTest {
    private void openFirstPost() throws Exception {
        openFeed().getChildAt(0).performClick();
        awaitView(activity, R.id.btnShare);
    }

    private boolean upArrowShown() {
        // DISPLAY_HOME_AS_UP is the bit that setDisplayHomeAsUpEnabled sets, so this reads whether
        // the up arrow is on.
        return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void postFromFeedShowsItselfAndOpensOrSharesIt() throws Exception {
        openFirstPost();
        assertEquals("Новый кроссовер на тест-драйве", activity.getActionBar().getTitle());
        assertTrue(upArrowShown());
        assertEquals("Запись 1.", ((TextView) activity.findViewById(R.id.item_des)).getText().toString());
        // The test expects the first post to carry three photos, each one slide, with the dot
        // indicator shown.
        assertEquals(3, ((ViewFlipper) activity.findViewById(R.id.image_slider)).getChildCount());
        assertTrue(activity.findViewById(R.id.custom_indicator).isShown());
        assertEquals("150", ((TextView) activity.findViewById(R.id.item_views)).getText().toString());

        activity.findViewById(R.id.btnOpen).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://vk.com/wall-1_1", open.getDataString());
        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the title, a newline, then the description.
        assertEquals("Новый кроссовер на тест-драйве\nЗапись 1.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The shipped config with only the views count switched off. */
    @Implements(Resources.class)
    public static class ViewsOff extends ShadowResources {
        /**
         * The Resources object being shadowed, which the reflector needs to reach its real method.
         */
        @RealObject
        Resources resources;

        @Implementation
        protected boolean getBoolean(int id) {
            // Only R.bool.post_views reads false; every other id goes to the real getBoolean, so
            // the rest of the config stays as shipped, and the && skips the real lookup for
            // post_views.
            return id != R.bool.post_views && reflector(Shipped.class, resources).getBoolean(id);
        }

        @ForType(Resources.class)
        interface Shipped {
            @Direct
            boolean getBoolean(int id);
        }
    }

    @Test
    @Config(shadows = ViewsOff.class)
    public void viewsFollowTheirOwnSwitchInFeedAndPost() throws Exception {
        AdapterView<?> feed = openFeed();
        View item = feed.getChildAt(0);
        // Likes stay shown while views are hidden, in the feed row and again on the post screen,
        // so the views count follows only its own switch.
        assertTrue(item.findViewById(R.id.item_likes).isShown());
        assertFalse(item.findViewById(R.id.layout_views).isShown());
        item.performClick();
        awaitView(activity, R.id.btnShare);
        assertTrue(activity.findViewById(R.id.item_likes).isShown());
        assertFalse(activity.findViewById(R.id.layout_views).isShown());
    }

    @Test
    public void slideTapOpensPhotosAtItsPosition() throws Exception {
        openFirstPost();
        ViewFlipper slider = (ViewFlipper) activity.findViewById(R.id.image_slider);
        // The second slide is shown before the tap, so the photo screen must open on index 1 of
        // the same three photos.
        slider.setDisplayedChild(1);
        slider.getCurrentView().performClick();
        ViewFlipper photos = (ViewFlipper) awaitView(activity, R.id.photo_slider);
        assertEquals(3, photos.getChildCount());
        assertEquals(1, photos.getDisplayedChild());

        // Back from the photos must return to the post, not to the feed.
        activity.onBackPressed();
        awaitView(activity, R.id.btnShare);
    }

    @Test
    public void backAndUpReturnToFeedThenExitAsks() throws Exception {
        openFirstPost();
        // Back from a post returns to the feed, with the app name as title and no up arrow.
        activity.onBackPressed();
        awaitView(activity, R.id.item_title);
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        assertFalse(upArrowShown());

        ((android.widget.AdapterView<?>) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        awaitView(activity, R.id.btnShare);
        // The up arrow, sent as the home menu item, must act as back does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        awaitView(activity, R.id.item_title);
        assertFalse(upArrowShown());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_exit_answer), shadowOf(dialog).getMessage().toString());
        // The exit dialog ignores back, so it is not cancelable; its negative button closes it and
        // keeps the activity, and its positive button finishes the activity.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-thread work so that the click's dismissal takes effect before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
