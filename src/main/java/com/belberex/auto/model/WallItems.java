/*
 * Gson model of the wall.get result object; items holds the returned posts.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallItems {
    
    @Expose
    @SerializedName("items")
    public List<Post> items;
}
