package com.car.dashboard.mirrorlink.carsync;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start (README: {@code mvn -q test -Pstart}). Robolectric stands in for the Android
 * host: this launches the launcher activity from the package's launch intent, follows every
 * activity the app starts, taps through the screens a new user sees (the splash and its ad, the
 * subscription screen's close button, onboarding's Next, the permissions screen's Continue) and
 * prints, screen by screen, the activity and the texts and buttons it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Going through the package's launch intent tests whichever activity the manifest marks as
        // launcher.
        Activity activity = launch(RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.car.dashboard.mirrorlink.carsync"));
        print(activity);
        // The splash checks billing, then shows the app-open ad; its dismissal opens the next screen.
        activity = next(activity);
        print(activity);
        // The subscription screen's close button appears after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(activity);
        activity.findViewById(R.id.cross).performClick();
        activity = next(activity);
        print(activity);
        // Next may turn pages inside the same activity; only a newly started activity replaces the
        // one being printed.
        while (activity instanceof OnboardActivity) {
            activity.findViewById(R.id.btn_next).performClick();
            Activity started = startedBy(activity);
            activity = started == null ? activity : started;
            print(activity);
        }
        // The screen after onboarding must have btn_continue, or this throws NullPointerException.
        activity.findViewById(R.id.btn_continue).performClick();
        activity = next(activity);
        print(activity);
    }

    /** Starts the activity an intent resolves to, as the platform would. */
    private static Activity launch(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0);
        try {
            Class<? extends Activity> type =
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() runs create, start, post-create and resume and makes the window visible, so
            // the views can be printed.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread (and waits for background work) until the activity starts another. */
    private static Activity next(Activity from) {
        // Twenty seconds of wall time: billing and ad work may finish off the main looper, so this
        // polls and sleeps rather than idling once.
        long deadline = System.currentTimeMillis() + 20_000;
        Activity started;
        while ((started = startedBy(from)) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException(name(from) + " started nothing");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return started;
    }

    private static Activity startedBy(Activity from) {
        // Posted tasks run first, so a start they queue is seen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each started activity is launched only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    private static void print(Activity activity) {
        System.out.println("== " + name(activity));
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                // Clickable text views are listed as buttons; empty ones are left out.
                System.out.println("   " + (view.isClickable() ? "button: " : "text:   ") + text);
            }
        } else if (view instanceof ImageView) {
            CharSequence description = view.getContentDescription();
            // An image is labelled by its content description, else by its id's entry name; an
            // image with neither is not printed.
            String label = description != null ? description.toString()
                    : view.getId() != View.NO_ID ? activity.getResources().getResourceEntryName(view.getId())
                    : null;
            if (label != null) {
                System.out.println("   " + (view.isClickable() ? "button: " : "image:  ") + label);
            }
        } else if (view instanceof ViewPager) {
            // Only the page in view: the pager keeps its neighbours laid out beside it.
            ViewPager pager = (ViewPager) view;
            int page = pager.getCurrentItem();
            // Page numbers are printed counting from 1.
            System.out.println("   page " + (page + 1) + " of " + pager.getAdapter().getCount());
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // Pages sit side by side at multiples of the pager width, so the current one
                // starts at page × width, e.g. page 2 of a 1080 px pager at 2160.
                if (child.getLeft() == page * pager.getWidth()) {
                    print(child, activity);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
