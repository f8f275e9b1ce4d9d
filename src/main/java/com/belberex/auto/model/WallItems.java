package com.belberex.auto.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

import java.util.List;

public class WallItems {
    
    @a_2
    @c_2(a = "items")
    public List<Post> items;
}
