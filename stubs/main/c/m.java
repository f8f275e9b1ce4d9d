// Stands in for Retrofit (shrunk name m): a(Class) makes an API object whose methods, read by their c.b
// annotations, give calls that GET over HTTP and parse the body with Gson.
package c;

import c.b.f;
import c.b.t;
import c.b.w;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;

public final class m {
    private final String baseUrl;
    private final Gson gson;

    private m(String baseUrl, Gson gson) {
        this.baseUrl = baseUrl;
        this.gson = gson;
    }

    /** Makes the API object. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        String url = baseUrl + method.getAnnotation(f.class).a();
                        String query = "";
                        Annotation[][] annotations = method.getParameterAnnotations();
                        for (int i = 0; i < args.length; i++) {
                            for (Annotation annotation : annotations[i]) {
                                if (annotation instanceof w) {
                                    url = (String) args[i];
                                } else if (annotation instanceof t) {
                                    query += (query.isEmpty() ? "?" : "&") + ((t) annotation).a() + "="
                                            + URLEncoder.encode(String.valueOf(args[i]), "UTF-8");
                                }
                            }
                        }
                        Type bodyType = ((ParameterizedType) method.getGenericReturnType())
                                .getActualTypeArguments()[0];
                        return new b_2<Object>(new URL(url + query), bodyType, gson);
                    }
                });
    }

    /** Retrofit's builder. */
    public static final class a_2 {
        private String baseUrl;
        private Gson gson;

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** The converter factory. */
        public a_2 a(c.a.a.a_2 factory) {
            gson = factory.gson;
            return this;
        }

        /** Builds. */
        public m a() {
            return new m(baseUrl, gson);
        }
    }
}
