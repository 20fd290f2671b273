/*
 * Runs one Robolectric test from a plain main entry point. main stores the activity class name in
 * a system property, and JUnitCore runs the test, which reads the property back and builds and
 * sets up that activity. The test then advances the main looper and prints the title, every
 * visible non-empty text in the view tree, and selected ad-network log lines. The property is the
 * only channel between main and the test, so main must set it before runClasses.
 */
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: creates the application and the named activity under Robolectric from the manifest,
 * runs the main looper past the main screen's 7 s ad delay and prints the screen's visible texts.
 * Usage (see README.md): java Start <activity class>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A missing property makes forName fail, and asSubclass throws ClassCastException for a
        // class that is not an Activity, so either case fails the test before anything is printed.
        Class<? extends Activity> activityClass = Class.forName(System.getProperty("start.activity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        // Eight seconds of main-looper time are run, so delayed posts scheduled during setup fire
        // before the views are read.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        System.out.println("== " + activity.getTitle() + " (" + activityClass.getName() + ")");
        printTexts(activity.getWindow().getDecorView());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only entries at INFO or above are printed; matches needs the whole tag to equal one
            // of the names, so a tag such as AdMobX is skipped.
            if (item.type >= android.util.Log.INFO && item.tag.matches("AdMob|Facebook|Unity|AdColony|ironSource|Tapdaq|Tapjoy|OneSignal")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so a hidden parent drops its whole subtree from the
        // output.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        System.setProperty("start.activity", args[0]);
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the run had no failures.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
