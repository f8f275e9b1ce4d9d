// Stands in for Retrofit's GsonConverterFactory (shrunk name a_2): the Gson that parses the bodies.
package c.a.a;

import com.google.gson.Gson;

public final class a_2 {
    public final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    /** The default Gson, naming fields by their c_2 annotation. */
    public static a_2 a() {
        return a(new com.c.a.g().b());
    }

    public static a_2 a(Gson gson) {
        return new a_2(gson);
    }
}
