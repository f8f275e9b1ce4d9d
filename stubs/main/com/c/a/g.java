// Stands in for Gson's GsonBuilder (shrunk name g): builds a real Gson that names fields by their c_2
// annotation.
package com.c.a;

import com.c.a.a.c_2;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import java.lang.reflect.Field;

public final class g {
    private final GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            c_2 name = field.getAnnotation(c_2.class);
            return name != null ? name.a() : field.getName();
        }
    });

    /** Parses leniently. */
    public g a() {
        builder.setStrictness(Strictness.LENIENT);
        return this;
    }

    /** Builds. */
    public Gson b() {
        return builder.create();
    }
}
