/*
 * Retrofit interface. getWall requests a page of wall posts, passing paging, filter, token and API
 * version as query parameters. getBanner fetches the banner JSON from a URL given at call time.
 */
package com.belberex.auto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.belberex.auto.model.Banner;
import com.belberex.auto.model.WallResponse;

public interface WallApi {

    @GET("wall.get")
    Call<WallResponse> getWall(@Query("owner_id") int owner_id,
                              @Query("offset") int offset,
                              @Query("count") int count,
                              @Query("filter") String filter,
                              @Query("access_token") String access_token,
                              @Query("v") double v);
    @GET
    Call<Banner> getBanner(@Url String url);
}
