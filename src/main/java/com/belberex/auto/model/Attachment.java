/*
 * Gson model of an attachment; photo stays null when the JSON has no photo key.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {  
    
    @Expose
    @SerializedName("photo")
    public Photo photo;
}
