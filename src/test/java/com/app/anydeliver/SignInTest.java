/*
 * Drives the sign-in flows end to end under Robolectric, from the launcher's splash screen through
 * the sign-in screen, its bottom sheet, and the sign-up, forgot-password and web screens it
 * starts. Assertions check the intents that get started and what AppSettings has stored. The
 * helpers run in a fixed order: signIn yields the sign-in activity, enterNumber opens the sheet
 * and submits a number, logIn waits for the password step and submits it, and started takes the
 * next started intent. Every wait goes through StubServer.waitFor, which idles the main looper
 * until backend answers have been delivered, so views read before a wait may still show the old
 * state.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity;
import com.app.anydeliver.Modules.Base.View.Activities.SignUpActivity;
import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ForgotPasswordActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.WebViewActivity;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.DialogUtils.CustomBottomSheetDialog;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

/** Sign in, sign up, forgot password and language, from the launcher against the stub backend */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * KNOWN has an account in the seed state that logs in with PASSWORD, as
     * knownNumberLogsInWithItsPassword shows. NEW has no account, so continuing with it leads to
     * the sign-up screen.
     */
    private static final String KNOWN = "9876543210", PASSWORD = "secret123", NEW = "9000000001";
    /**
     * AppSettings built on this application reads the same stored settings the app writes, so
     * tests can assert on what the screens saved.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppSettings appSettings;

    @Before
    public void setUp() {
        // Restoring the seed state first keeps a password changed or an account created by an
        // earlier test from leaking into this one.
        StubServer.reset();
        appSettings = new AppSettings(app);
    }

    /** The launcher keeps the login settings and opens the sign-in screen */
    static SignInActivity signIn() {
        // as on a device, facebook-core's provider from the manifest initialises the Facebook SDK at start
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the splash screen is started exactly as it would
        // be from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        // The splash screen moves on only after its own work, which can include network answers,
        // so the looper is idled until it has finished.
        StubServer.waitFor(() -> splash.get().isFinishing());
        // getNextStartedActivity takes the intent the splash screen started off its queue, and
        // that intent is replayed into a fresh SignInActivity.
        return Robolectric.buildActivity(SignInActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
    }

    private static Intent started(Activity activity) {
        // peek leaves the intent in place while polling, then get removes it, so the next call to
        // started sees the following intent. If nothing is started, waitFor times out.
        StubServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes a flow that reaches the wrong screen fail here
        // with both class names, rather than later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View sheet(SignInActivity activity) {
        // The sheet is found among the fragments rather than by view id, because its views belong
        // to the fragment. The method returns null while no sheet is shown, which the Google test
        // polls for.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomBottomSheetDialog) return fragment.getView();
        }
        return null;
    }

    /** Opens the login sheet and continues with a mobile number */
    private static View enterNumber(SignInActivity activity, String number) {
        activity.findViewById(R.id.loginCardView).performClick();
        // The fragment transaction behind the sheet is committed on the looper, so sheet() would
        // find nothing without this idle.
        ShadowLooper.idleMainLooper();
        View sheet = sheet(activity);
        ((EditText) sheet.findViewById(R.id.mobileNumber)).setText(number);
        // Returns right after the click. What follows (the password step, an OTP, or the sign-up
        // screen) depends on the backend's answer, so each caller does its own waiting.
        sheet.findViewById(R.id.continueButton).performClick();
        return sheet;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in from the sheet with a known number and its password */
    static void logIn(SignInActivity activity, String number, String password) {
        View sheet = enterNumber(activity, number);
        // The password layout turns visible only once the answer for a known number has arrived,
        // so the password is typed after this wait.
        StubServer.waitFor(() -> sheet.findViewById(R.id.passwordLayout).getVisibility() == View.VISIBLE);
        type(sheet, R.id.password, password);
        // The login answer is left to the caller, which waits through started() or a settings
        // check.
        sheet.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void knownNumberLogsInWithItsPassword() {
        SignInActivity activity = signIn();
        logIn(activity, KNOWN, PASSWORD);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(ConstantKeys.TRUE_STRING, appSettings.getIsLoggedIn());
        // Only the prefix is checked, because the token value itself comes from the backend.
        assertTrue(appSettings.getAccessToken().startsWith(ConstantKeys.BEARER));
        // "Demo User" is the name stored for the KNOWN account after this login.
        assertEquals("Demo User", appSettings.getUsername());
    }

    @Test
    public void theSheetComesBackWhenTheScreenIsRecreatedAndLogsIn() {
        // A second sign-in screen is built from the first one's intent, because recreate() needs
        // an ActivityController and signIn returns only the activity.
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class, signIn().getIntent()).setup();
        controller.get().findViewById(R.id.loginCardView).performClick();
        ShadowLooper.idleMainLooper();
        // Recreating rebuilds the activity. The sheet is then looked up on the new instance, which
        // shows that the fragment manager restored it.
        controller.recreate();
        View sheet = sheet(controller.get());
        type(sheet, R.id.mobileNumber, KNOWN);
        sheet.findViewById(R.id.continueButton).performClick();
        StubServer.waitFor(() -> sheet.findViewById(R.id.passwordLayout).getVisibility() == View.VISIBLE);
        type(sheet, R.id.password, PASSWORD);
        sheet.findViewById(R.id.loginButton).performClick();
        assertEquals(MainActivity.class.getName(), started(controller.get()).getComponent().getClassName());
    }

    @Test
    public void knownNumberLogsInByOtpWhenPasswordLoginIsOff() {
        SignInActivity activity = signIn();
        // Set after signIn, whose splash screen stores the login settings, so this value is in
        // place when the number is submitted.
        appSettings.setIsPasswordLoginEnabled(ConstantKeys.FALSE_STRING);
        View sheet = enterNumber(activity, KNOWN);
        // Nothing is typed here. The six-digit code appears in the OTP view by itself and is
        // submitted as it stands.
        StubServer.waitFor(() -> ((TextView) sheet.findViewById(R.id.otpView)).length() == 6);
        sheet.findViewById(R.id.verifyOtpButton).performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(ConstantKeys.TRUE_STRING, appSettings.getIsLoggedIn());
    }

    @Test
    public void emptyNumberAndWrongPasswordShowTheMessageAndStay() {
        SignInActivity activity = signIn();
        // The toast is read right after the click with no wait, so the empty number must be
        // refused before any answer is awaited.
        View sheet = enterNumber(activity, "");
        assertEquals(app.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.mobileNumber)).setText(KNOWN);
        sheet.findViewById(R.id.continueButton).performClick();
        StubServer.waitFor(() -> sheet.findViewById(R.id.passwordLayout).getVisibility() == View.VISIBLE);
        type(sheet, R.id.password, "wrong-password");
        sheet.findViewById(R.id.loginButton).performClick();
        // The wait ends on this toast. After it, no screen may have started and the logged-in flag
        // must not read true.
        StubServer.waitFor(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // assertFalse is used instead of an equality check because the flag may be unset as well
        // as false.
        assertFalse(ConstantKeys.TRUE_STRING.equals(appSettings.getIsLoggedIn()));
    }

    @Test
    public void newNumberSignsUpAndReachesHome() {
        SignInActivity activity = signIn();
        enterNumber(activity, NEW);
        Intent intent = started(activity);
        // The sign-up screen receives the typed number and the sheet's country code, which is +91
        // here.
        assertEquals(NEW, intent.getStringExtra(ConstantKeys.MOBILE_NUMBER));
        assertEquals("+91", intent.getStringExtra(ConstantKeys.COUNTRY_CODE));
        SignUpActivity signUp = open(SignUpActivity.class, intent);
        type(signUp.getWindow().getDecorView(), R.id.email, "new@anydeliver.test");
        type(signUp.getWindow().getDecorView(), R.id.name, "New User");
        type(signUp.getWindow().getDecorView(), R.id.password, "newpass1");
        signUp.findViewById(R.id.signUpButton).performClick();
        Intent home = started(signUp);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // the sign-in and sign-up screens leave the back stack
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // "New User" is the name typed on the sign-up screen, so the stored name follows the
        // sign-up.
        assertEquals("New User", appSettings.getUsername());
        assertEquals(ConstantKeys.TRUE_STRING, appSettings.getIsLoggedIn());
    }

    @Test
    public void signUpShowsTheMissingFieldAndOpensTheTerms() {
        SignInActivity activity = signIn();
        enterNumber(activity, NEW);
        SignUpActivity signUp = open(SignUpActivity.class, started(activity));
        type(signUp.getWindow().getDecorView(), R.id.email, "new@anydeliver.test");
        // With only the email filled in, the sign-up text names the next missing field, the name,
        // instead of reading as the sign-up label.
        assertEquals(app.getString(R.string.enter_name), ((TextView) signUp.findViewById(R.id.signUpText)).getText().toString());
        TextView terms = signUp.findViewById(R.id.terms_and_text);
        Spanned text = (Spanned) terms.getText();
        // A ClickableSpan has no view of its own, so its onClick is called directly. Index 0 takes
        // the first link in the terms text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        Intent web = started(signUp);
        // The expected address is read from AppSettings rather than written as a fixed link,
        // because the settings supply the terms URL.
        assertEquals(appSettings.getTermsAndConditions(), web.getStringExtra(ConstantKeys.URL));
        // Building the web screen checks that it starts from this intent.
        open(WebViewActivity.class, web);
    }

    @Test
    public void forgotPasswordChangesItByOtpAndReturnsToSignIn() throws InterruptedException {
        SignInActivity activity = signIn();
        View sheet = enterNumber(activity, KNOWN);
        StubServer.waitFor(() -> sheet.findViewById(R.id.passwordLayout).getVisibility() == View.VISIBLE);
        // The forgot-password link belongs to the password step, which is why the wait above comes
        // first.
        sheet.findViewById(R.id.forgotPassword).performClick();
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, started(activity));
        TextView otp = forgot.findViewById(R.id.otp_view);
        StubServer.waitFor(() -> otp.length() == 6);
        forgot.findViewById(R.id.proceedButton).performClick();
        StubServer.waitFor(() -> forgot.findViewById(R.id.changePasswordLayout).getVisibility() == View.VISIBLE);
        type(forgot.getWindow().getDecorView(), R.id.newPassword, "newpass1");
        // The confirmation differs from the new password only in letter case.
        type(forgot.getWindow().getDecorView(), R.id.confirmPassword, "NEWPASS1");
        forgot.findViewById(R.id.changePassword).performClick();
        Thread.sleep(500); // time enough for a change request to be answered
        // One idle after the pause delivers any answer that arrived. waitFor cannot be used here,
        // because the expected outcome is that nothing starts.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(forgot).getNextStartedActivity()); // a confirmation in another case is refused
        type(forgot.getWindow().getDecorView(), R.id.confirmPassword, "newpass1");
        forgot.findViewById(R.id.changePassword).performClick();
        // With a matching confirmation, the flow returns to the sign-in screen.
        assertEquals(SignInActivity.class.getName(), started(forgot).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordByFirebaseOtpChangesThePassword() {
        // Set before signIn, so the settings the splash screen stores already carry Firebase OTP.
        // The reset in setUp restores the seed state for the next test.
        StubServer.post("/stub/settings", "{\"isFirebaseOtp\":true}");
        SignInActivity activity = signIn();
        View sheet = enterNumber(activity, KNOWN);
        StubServer.waitFor(() -> sheet.findViewById(R.id.passwordLayout).getVisibility() == View.VISIBLE);
        sheet.findViewById(R.id.forgotPassword).performClick();
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, started(activity));
        TextView otp = forgot.findViewById(R.id.otp_view);
        StubServer.waitFor(() -> otp.length() == 6);
        forgot.findViewById(R.id.proceedButton).performClick();
        StubServer.waitFor(() -> forgot.findViewById(R.id.changePasswordLayout).getVisibility() == View.VISIBLE);
        type(forgot.getWindow().getDecorView(), R.id.newPassword, "newpass1");
        type(forgot.getWindow().getDecorView(), R.id.confirmPassword, "newpass1");
        forgot.findViewById(R.id.changePassword).performClick();
        // A fresh sign-in screen built from the returned intent logs in with the new password,
        // which proves the change took effect.
        logIn(open(SignInActivity.class, started(forgot)), KNOWN, "newpass1");
        // Waits on the stored flag rather than started(), because the new sign-in activity is not
        // kept in a variable.
        StubServer.waitFor(() -> ConstantKeys.TRUE_STRING.equals(appSettings.getIsLoggedIn()));
    }

    @Test
    public void forgotPasswordRefusesAWrongOtp() {
        // Starts the forgot-password screen directly with a number and country code as extras,
        // skipping the sign-in steps.
        Intent intent = new Intent(app, ForgotPasswordActivity.class)
                .putExtra(ConstantKeys.MOBILE_NUMBER, KNOWN).putExtra(ConstantKeys.COUNTRY_CODE, "+91");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        TextView otp = forgot.findViewById(R.id.otp_view);
        StubServer.waitFor(() -> otp.length() == 6);
        // Overwrites the filled-in code with one that differs from it: 111111 if the shown code is
        // 000000, otherwise 000000.
        otp.setText(otp.getText().toString().equals("000000") ? "111111" : "000000");
        forgot.findViewById(R.id.proceedButton).performClick();
        // The progress bar going away marks that the verification answer has been handled.
        StubServer.waitFor(() -> forgot.findViewById(R.id.progressBarOTP).getVisibility() != View.VISIBLE);
        // The change-password step stays GONE, so the wrong code did not get through.
        assertEquals(View.GONE, forgot.findViewById(R.id.changePasswordLayout).getVisibility());
    }

    /** The Google sign-in activity answers with this account */
    private static void googleSignIn(SignInActivity activity, String id, String email) {
        ((ViewGroup) activity.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // Google sign-in starts an activity for a result. Taking that intent lets the test answer
        // it in that activity's place.
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The account carries the given id and email and the display name "Google User".
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, "Google User", null, null, null, 0L, id, new HashSet<>());
        // Hands RESULT_OK back to the sign-in screen with the account under the
        // googleSignInAccount extra, as if the Google activity had returned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void googleSignInOfAKnownUserReachesHome() {
        SignInActivity activity = signIn();
        googleSignIn(activity, "google-demo-1", "demo@anydeliver.test");
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // The login type is stored as GOOGLE for this path.
        assertEquals("GOOGLE", appSettings.getLoginType());
        assertEquals(ConstantKeys.TRUE_STRING, appSettings.getIsLoggedIn());
    }

    @Test
    public void googleSignInOfANewUserOpensTheSignUpSheet() {
        SignInActivity activity = signIn();
        googleSignIn(activity, "google-new-1", "google.new@anydeliver.test");
        // For an unknown Google account, the sheet opens only after the backend answers, so the
        // test polls until the fragment exists.
        StubServer.waitFor(() -> sheet(activity) != null);
        assertEquals(app.getString(R.string.enter_mobile_number_to_sign_up),
                ((TextView) sheet(activity).findViewById(R.id.heading)).getText().toString());
        ((EditText) sheet(activity).findViewById(R.id.mobileNumber)).setText(NEW);
        sheet(activity).findViewById(R.id.continueButton).performClick();
        SignUpActivity signUp = open(SignUpActivity.class, started(activity));
        // The email on the sign-up screen is carried over from the Google account.
        assertEquals("google.new@anydeliver.test", ((TextView) signUp.findViewById(R.id.email)).getText().toString());
        // no password to enter here: the button reads as ready
        assertEquals(app.getString(R.string.sign_up), ((TextView) signUp.findViewById(R.id.signUpText)).getText().toString());
    }

    @Test
    public void languageChoiceIsKeptAndTheScreenReopens() {
        SignInActivity activity = signIn();
        activity.findViewById(R.id.choose_language).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.languageList);
        // A RecyclerView creates item views only during layout, and nothing lays out the dialog
        // here, so measure and layout are called by hand before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The second item is the one stored as "ar".
        list.getChildAt(1).performClick();
        assertEquals("ar", appSettings.getSelectedLanguage(app));
        // After a language is chosen, SignInActivity is started again.
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
