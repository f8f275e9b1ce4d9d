/*
 * Gson model holding a post's view count; Post.views may be null.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Views {
    
    @Expose
    @SerializedName("count")
    public int count;
}
