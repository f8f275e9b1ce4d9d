// Stands in for the support library's Fragment: the platform's android.app.Fragment under the names the app calls.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.a.i;

public class Fragment extends android.app.Fragment {
    /** The activity this fragment is attached to. */
    public final i d() {
        return (i) getActivity();
    }

    public final Resources e() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
