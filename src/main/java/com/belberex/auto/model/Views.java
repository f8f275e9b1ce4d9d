package com.belberex.auto.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

public class Views {
    
    @a_2
    @c_2(a = "count")
    public int count;
}
