/*
 * Checks where the launcher sends a user. launch() starts the splash screen from the manifest's
 * launcher intent, idles the looper until the splash screen finishes, and returns the intent it
 * started. With no stored login, that intent opens sign-in and the currency setting has been
 * stored. With the logged-in flag set beforehand, the intent goes to the main screen.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity;
import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test starts from the backend's seed state.
        StubServer.reset();
    }

    private Intent launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        StubServer.waitFor(() -> splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void newUserStartsAtSignInWithTheLoginSettingsKept() {
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
        // A non-empty currency shows that the splash screen stored the settings it loaded.
        assertFalse(new AppSettings(RuntimeEnvironment.getApplication()).getCurrency().isEmpty());
    }

    @Test
    public void loggedInUserGoesPastSignIn() {
        // Set before launch, so the splash screen finds a stored login when it picks the next
        // screen.
        new AppSettings(RuntimeEnvironment.getApplication()).setIsLoggedIn(ConstantKeys.TRUE_STRING);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
