package server;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric stands in for the Android host. It runs the server
 * replacement, loads its config as the app does when it starts, starts the activity named by
 * -Dactivity (MainActivity by default) the way Android starts it, and prints the text of the views
 * the screen shows. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The server replacement, with its config loaded as the app does when it starts. */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "com.a3733.gamebox.ui.MainActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        long end = System.currentTimeMillis() + 1500;
        GameboxServer.await(() -> System.currentTimeMillis() > end);
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
