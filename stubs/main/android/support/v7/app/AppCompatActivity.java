// Stands in for the support library's AppCompatActivity: an activity with the platform's action bar,
// given by g().
package android.support.v7.app;

import android.support.v4.a.i;

public class AppCompatActivity extends i {
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }
}
