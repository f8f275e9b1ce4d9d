// Stands in for the support library's FragmentManager: the platform's, under the names the app calls.
package android.support.v4.app;

import android.support.v4.a.r;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(manager.beginTransaction());
    }

    /** Pops the back stack. */
    public void b() {
        manager.popBackStack();
    }

    /** Counts the back stack's entries. */
    public int d() {
        return manager.getBackStackEntryCount();
    }
}
