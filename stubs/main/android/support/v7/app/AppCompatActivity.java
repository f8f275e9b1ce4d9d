// Stands in for the support library's AppCompatActivity: an activity with the platform's action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /**
     * Never null here, unlike the support library, which gives null without an action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
