/*
 * Gson model of a photo's image URLs by size. Any of them may be null, and toPostItems uses the
 * largest one present.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {
    
    @Expose
    @SerializedName("photo_604")
    public String photo604;
    
    @Expose
    @SerializedName("photo_807")
    public String photo807;
    
    @Expose
    @SerializedName("photo_1280")
    public String photo1280;

}
