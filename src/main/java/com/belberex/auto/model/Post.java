/*
 * Gson model of one wall post. The int flags is_pinned and marked_as_ads count as set when
 * nonzero. copy_history is only tested for null, and attachments, views and copy_history may all
 * be null.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("owner_id")
    public int ownerId;

    @Expose
    @SerializedName("is_pinned")
    public int pinned;

    @Expose
    @SerializedName("marked_as_ads")
    public int markedAsAds;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("comments")
    public CommentsInfo comments;

    @Expose
    @SerializedName("likes")
    public Likes likes;

    @Expose
    @SerializedName("views")
    public Views views;

    @Expose
    @SerializedName("copy_history")
    public List<Object> copyHistory = null;

    @Expose
    @SerializedName("attachments")
    public List<Attachment> attachments = null;
}
