package com.belberex.auto;

import c.b.f;
import c.b.t;
import c.b.w;

import com.belberex.auto.model.Banner;
import com.belberex.auto.model.WallResponse;

public interface WallApi {

    @f(a = "wall.get")
    c.b_2<WallResponse> getWall(@t(a="owner_id") int owner_id,
                              @t(a="offset") int offset,
                              @t(a="count") int count,
                              @t(a="filter") String filter,
                              @t(a="access_token") String access_token,
                              @t(a="v") double v);
    @f
    c.b_2<Banner> getBanner(@w String url);
}
