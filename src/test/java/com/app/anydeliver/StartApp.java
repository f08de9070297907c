/*
 * Walks through the app's start as a device would. Every content provider the manifest lists is
 * created first, then the launcher intent is followed screen by screen, and the last screen
 * reached has its visible text printed. Each screen gets up to five seconds of main-looper idling
 * to finish. A screen that finishes hands on the intent it started, and a screen that stays open
 * ends the walk.
 */
package com.app.anydeliver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric through the manifest's launcher, against the running stub backend, follows the
 * screens it opens, and prints what the first screen shows (README: mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // as Android does at the app's start, the manifest's content providers first (Facebook's initialises its SDK)
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created from its manifest entry, as it would be at process start,
            // before any activity runs.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("started " + intent.getComponent().getClassName());
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity current = Robolectric.buildActivity(screen, intent).setup().get();
            // Gives each screen five seconds. A screen that finishes in time passes control on,
            // while one that stays open costs the full wait.
            long end = System.currentTimeMillis() + 5000;
            while (!current.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            activity = current;
            // The screen that is still open ends the loop and becomes the one printed.
            intent = current.isFinishing() ? shadowOf(current).getNextStartedActivity() : null;
        }
        System.out.println("first screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with everything under it, so only what the screen
        // shows is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
