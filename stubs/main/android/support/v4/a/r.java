// Stands in for the support library's FragmentTransaction (shrunk name r): the platform's, under the names
// the app calls.
package android.support.v4.a;

import android.app.FragmentTransaction;
import android.support.v4.app.Fragment;

public class r {
    private final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Sets the transition (4097 opens). */
    public r a(int transition) {
        transaction.setTransition(transition);
        return this;
    }

    /** Replaces what the container holds. */
    public r a(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Adds the transaction to the back stack. */
    public r a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }

    /** Commits, even after the activity saved its state. */
    public int c() {
        return transaction.commitAllowingStateLoss();
    }
}
