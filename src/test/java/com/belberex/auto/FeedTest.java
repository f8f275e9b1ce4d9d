/*
 * Robolectric tests of the post feed and of PostUtils, which turns fetched posts into feed items.
 * The feed tests open the app behind a hidden banner and check the first page, paging on scroll,
 * reload by pull-to-refresh and the error layout when no token works. The helpers pull and
 * awaitCount drive the swipe gesture and poll the list count. The last two tests call PostUtils
 * directly: the grouping done by formatCount and the filtering done by toPostItems on posts parsed
 * with Gson.
 */
package com.belberex.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.Launcher.await;
import static stubserver.Launcher.awaitView;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belberex.auto.model.Post;
import com.belberex.auto.model.PostItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

public class FeedTest extends AppTest {
    @Test
    public void feedLoadsFirstPagePastRefusedToken() throws Exception {
        AdapterView<?> list = openFeed();
        // The test expects seven items from the first page, loaded although the first of the two
        // served tokens is expired.
        assertEquals(7, list.getCount());
        assertEquals("Новый кроссовер на тест-драйве", ((PostItem) list.getItemAtPosition(0)).getTitle());
        View first = list.getChildAt(0);
        assertEquals("Запись 1.", ((TextView) first.findViewById(R.id.item_des)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.item_likes)).getText().toString());
        assertEquals("150", ((TextView) first.findViewById(R.id.item_views)).getText().toString());
        // getView(0) is handed the view made for position 3 to reuse, so binding must set
        // layout_views back to visible whatever the earlier item left it as.
        View reused = list.getAdapter().getView(0, list.getAdapter().getView(3, null, list), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.layout_views).getVisibility());
    }

    @Test
    public void feedPagesOnScrollReloadsOnPullAndFailsWithoutTokens() throws Exception {
        final AdapterView<?> list = openFeed();
        // Selecting the last of the seven rows reaches the end and must fetch the next page; 15
        // distinct URLs show that eight new posts were added and none of the first seven repeated.
        list.setSelection(6);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == 15 && list.getItemAtPosition(14) != null;
            }
        });
        HashSet<String> urls = new HashSet<String>();
        for (int i = 0; i < list.getCount(); i++) {
            urls.add(((PostItem) list.getItemAtPosition(i)).getUrl());
        }
        assertEquals(15, urls.size());

        // Pull-to-refresh starts only when the list is at its top, so the test waits for that
        // first.
        list.setSelection(0);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getFirstVisiblePosition() == 0;
            }
        });
        pull();
        awaitCount(list, 7);
        pull();
        list.setSelection(6);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getFirstVisiblePosition() > 0;
            }
        });
        assertEquals(7, list.getCount());

        // With only the expired token the feed cannot load: the error layout shows and the list is
        // hidden; once a good token is served, a pull on the error screen reloads the seven posts.
        StubServer.setBanner("{\"visible\":false,\"tokens\":[\"expired-token\"]}");
        start();
        assertTrue(awaitView(activity, R.id.layout_error).isShown());
        assertFalse(activity.findViewById(R.id.recycler_view).isShown());
        StubServer.setBanner("{\"visible\":false,\"tokens\":[\"stub-token\"]}");
        pull();
        awaitCount((AdapterView<?>) activity.findViewById(R.id.recycler_view), 7);

        // An empty banner reply also ends on the error layout.
        StubServer.setBanner("");
        start();
        awaitView(activity, R.id.layout_error);
    }

    /**
     * Drags 390 px down, from y 10 to y 400, with all three events at one instant; the test relies
     * on that distance being enough to start a refresh.
     */
    private void pull() {
        View swipe = activity.findViewById(R.id.swipe_refresh);
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static void awaitCount(final AdapterView<?> list, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == count;
            }
        });
    }

    @Test
    public void formatCountGroupsDigitsByLength() {
        // Four to six digits get a space before the last three; seven digits become millions with
        // two decimals after a comma, and eight digits come back as plain digits.
        assertEquals("999", PostUtils.formatCount(999));
        assertEquals("1 234", PostUtils.formatCount(1234));
        assertEquals("12 345", PostUtils.formatCount(12345));
        assertEquals("123 456", PostUtils.formatCount(123456));
        assertEquals("1,23M", PostUtils.formatCount(1234567));
        assertEquals("12345678", PostUtils.formatCount(12345678));
    }

    @Test
    public void toPostItemsKeepsPlainPostsWithPhotos() {
        // Every post gets the same likes, comments and attachments: one photo in two sizes plus an
        // empty attachment that must be skipped.
        String photos = "'likes':{},'comments':{},'attachments':[{'photo':{'photo_604':'s','photo_1280':'l'}},{}]";
        // Only the first post may survive: the advert, the pinned post, the repost, the short text
        // and the post without a photo must all be dropped.
        List<Post> posts = Arrays.asList(
                post("{'id':1,'owner_id':-1,'text':'Long enough title\\nand its body'," + photos + "}"),
                post("{'marked_as_ads':1,'text':'An advert long enough to keep'," + photos + "}"),
                post("{'is_pinned':1,'text':'A pinned post long enough to keep'," + photos + "}"),
                post("{'copy_history':[{}],'text':'A repost long enough to keep'," + photos + "}"),
                post("{'text':'Too short'," + photos + "}"),
                post("{'text':'A post long enough but without a photo','likes':{},'comments':{}}"));
        List<PostItem> items = PostUtils.toPostItems(RuntimeEnvironment.getApplication(), posts);
        assertEquals(1, items.size());
        // The URL joins owner_id and id as wall-1_1, only the photo_1280 size is kept, and a post
        // with no views field gives 0.
        assertEquals("https://vk.com/wall-1_1", items.get(0).getUrl());
        assertEquals(Arrays.asList("l"), items.get(0).getPhotos());
        assertEquals(0, items.get(0).getViews());
    }

    private static Post post(String json) {
        // Gson reads leniently here, which lets the single-quoted JSON above parse.
        return new com.google.gson.Gson().fromJson(json, Post.class);
    }
}
