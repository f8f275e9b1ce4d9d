// Starts the app in its host, Robolectric, against the stand-in server: MainActivity, its banner until the
// countdown runs out and the close button is tapped, then the feed. It prints what each screen shows.
// Run it with the README's start command; the tests wait as it does.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belberex.auto.MainActivity;
import com.belberex.auto.R;
import com.belberex.auto.model.PostItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        StubServer.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView timer = (TextView) awaitView(activity, R.id.banner_timer_text);
        System.out.println("Banner: " + (activity.findViewById(R.id.banner).getBackground() != null
                ? "image" : "no image") + ", closes in " + timer.getText() + " s");
        TextView cancel = (TextView) awaitView(activity, R.id.button_cancel);
        System.out.println("Banner: countdown over, " + cancel.getText() + " shown; tapped");
        cancel.performClick();
        awaitView(activity, R.id.item_title);
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.recycler_view);
        System.out.println("Feed: " + activity.getActionBar().getTitle() + ", " + list.getCount() + " posts");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((PostItem) list.getItemAtPosition(i)).getTitle());
        }
    }

    /** Runs the main looper, ten times faster than real time, until the view with that id shows. */
    public static View awaitView(final Activity activity, final int id) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = activity.findViewById(id);
                return view != null && view.isShown();
            }
        });
        return activity.findViewById(id);
    }

    /** Runs the main looper, ten times faster than real time, until the condition holds; fails after 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int waited = 0; !condition.call(); waited += 10) {
            if (waited > 10000) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
