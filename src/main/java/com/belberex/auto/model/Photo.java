package com.belberex.auto.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

public class Photo {
    
    @a_2
    @c_2(a = "photo_604")
    public String photo604;
    
    @a_2
    @c_2(a = "photo_807")
    public String photo807;
    
    @a_2
    @c_2(a = "photo_1280")
    public String photo1280;

}
