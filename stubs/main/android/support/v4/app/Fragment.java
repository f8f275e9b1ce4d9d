// Stands in for the support library's Fragment: the platform's android.app.Fragment, whose activity d() gives
// as the FragmentActivity it is.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
    /** The activity this fragment is attached to. */
    public final FragmentActivity d() {
        return (FragmentActivity) getActivity();
    }
}
