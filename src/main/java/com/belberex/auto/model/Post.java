package com.belberex.auto.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

import java.util.List;

public class Post {

    @a_2
    @c_2(a = "id")
    public int id;

    @a_2
    @c_2(a = "owner_id")
    public int ownerId;

    @a_2
    @c_2(a = "is_pinned")
    public int pinned;

    @a_2
    @c_2(a = "marked_as_ads")
    public int markedAsAds;

    @a_2
    @c_2(a = "text")
    public String text;

    @a_2
    @c_2(a = "comments")
    public CommentsInfo comments;

    @a_2
    @c_2(a = "likes")
    public Likes likes;

    @a_2
    @c_2(a = "views")
    public Views views;

    @a_2
    @c_2(a = "copy_history")
    public List<Object> copyHistory = null;

    @a_2
    @c_2(a = "attachments")
    public List<Attachment> attachments = null;
}
