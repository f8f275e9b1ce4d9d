/*
 * Display model built by toPostItems. Its text is split into a title and a body for the post
 * screen, and its photos list is either null or non-empty.
 */
package com.belberex.auto.model;

import java.util.ArrayList;

public class PostItem {
    private String text;
    private ArrayList<String> photos;
    private int likes;
    private int comments;
    private int views;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    /**
     * With a line break, the title is the first line. Without one, text longer than 25 characters
     * is cut to 25 plus "..", so a 30-character line gives its first 25 characters and "..". text
     * must be non-null.
     */
    public String getTitle() {
        String result;
        int pos = this.text.indexOf("\n");
        if (pos > -1) {
            result =  this.text.substring(0, pos);
        } else {
            if (this.text.length() > 25)
                result = this.text.substring(0, 25) + "..";
            else
                result = this.text;
        }
        return result;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns everything after the first line break with all leading line breaks removed, so
     * "Title\n\nBody" gives "Body". Without a break the whole text is returned.
     */
    public String getBody() {
        String result;
        int pos = this.text.indexOf("\n");
        if (pos > -1) {
            result =  this.text.substring(pos);
            while (result.startsWith("\n"))
                result = result.substring(1);
            return result;
        } else {
            return this.text;
        }
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getFirstPhoto() {
        if (this.photos != null && this.photos.size() > 0) {
            return this.photos.get(0);
        } else {
            return null;
        }
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public int getViews() {
        return  views;
    }
}
