/*
 * Top-level Gson model of a wall.get reply, wrapping the response object.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WallResponse {
    
    @Expose
    @SerializedName("response")
    public WallItems response;
}
