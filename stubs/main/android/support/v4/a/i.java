// Stands in for the support library's FragmentActivity (shrunk name i): a platform Activity whose f() is
// its fragment manager.
package android.support.v4.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class i extends Activity {
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
