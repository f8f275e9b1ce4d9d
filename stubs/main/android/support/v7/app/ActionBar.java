// Stands in for the support library's ActionBar: the platform's, under the names the app calls.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Enables the home button. */
    public void a(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows home as up: the up arrow. */
    public void b(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(int titleId) {
        bar.setTitle(titleId);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void b() {
        bar.show();
    }

    public void c() {
        bar.hide();
    }
}
