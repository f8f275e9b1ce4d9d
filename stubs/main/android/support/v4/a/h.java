// Stands in for the support library's Fragment (shrunk name h): hands the platform lifecycle to the names
// its subclasses override.
package android.support.v4.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** onAttach */
    public void a(Context context) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        j();
    }

    /** onResume */
    public void j() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        m();
    }

    /** onPause */
    public void m() {
    }
}
