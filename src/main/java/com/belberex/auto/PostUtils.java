/*
 * Turns wall API posts into PostItems for display and formats counters for the post screen.
 * toPostItems filters the posts and picks one image URL per photo attachment.
 */
package com.belberex.auto;

import android.content.Context;

import com.belberex.auto.model.Attachment;
import com.belberex.auto.model.Post;
import com.belberex.auto.model.PostItem;

import java.util.ArrayList;
import java.util.List;

public class PostUtils {
    /**
     * Groups by digit count: 1234 gives "1 234", 12345 gives "12 345" and 123456 gives "123 456".
     * Seven digits become millions cut (not rounded) to two decimals with a comma, so 1234567
     * gives "1,23M". Other lengths, such as 999 or 12345678, come back unchanged.
     */
    public static String formatCount(int count) {
        String result;
        String num = String.valueOf(count);
        switch (num.length()) {
            case 4:
                result =  num.substring(0, 1) + " " + num.substring(1);
                break;
            case 5:
                result =  num.substring(0, 2) + " " + num.substring(2);
                break;
            case 6:
                result =  num.substring(0, 3) + " " + num.substring(3);
                break;
            case 7:
                result =  num.substring(0, 1) + "," + num.substring(1, 3) + "M";
                break;
            default:
                result = num;
        }
        return result;
    }

    /**
     * Keeps, in input order, posts that are not ads, not pinned and not reposts (no copy_history),
     * and whose text is at least min_text_length long. Only posts with at least one usable photo
     * are added, since photos is set only when non-empty. Likes and comments must be present;
     * missing views become 0.
     */
    public static ArrayList<PostItem> toPostItems(Context context, List<Post> posts) {
        ArrayList<PostItem> result = new ArrayList<PostItem>();
        int min_text_length = context.getResources().getInteger(R.integer.min_text_length);
        for (Post post : posts) {
            if (post.markedAsAds == 0
                    && post.pinned == 0
                    && post.copyHistory == null
                    && post.text.length() >= min_text_length) {
                PostItem item = new PostItem();
                item.setText(post.text);
                // Link to the post on the VK wall, built from the owner id and the post id.
                item.setUrl("https://vk.com/wall" + post.ownerId + "_" + post.id);
                if (post.attachments != null) {
                    ArrayList<String> photos = new ArrayList<String>();
                    for (Attachment att : post.attachments) {
                        if (att.photo != null) {
                            String url = null;
                            // The largest available size wins: 1280, then 807, then 604. A photo
                            // with none of them is skipped.
                            if (att.photo.photo1280 != null)
                                url = att.photo.photo1280;
                            else if (att.photo.photo807 != null)
                                url = att.photo.photo807;
                            else if (att.photo.photo604 != null)
                                url = att.photo.photo604;
                            if (url != null)
                                photos.add(url);
                        }
                    }
                    if (photos.size() > 0) {
                        item.setPhotos(photos);
                    }
                }
                item.setLikes(post.likes.count);
                item.setComments(post.comments.count);
                if (post.views != null)
                    item.setViews(post.views.count);
                else
                    item.setViews(0);
                if (item.getPhotos() != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
