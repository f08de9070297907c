/*
 * Signs a user in through Google, Facebook or a login form shown in a bottom sheet, and saves
 * location fixes delivered to onLocationFetched. Google results arrive in onActivityResult and
 * Facebook results through a registered callback. Both then post the provider id, type and email
 * to the social login URL through the view model. The response either saves the session in
 * AppSettings and opens the next screen, opens the sign-up sheet, or ends the provider session.
 * The shared bundle field carries the provider's user details into the bottom sheet dialog.
 * onCreate must build the Google client before the views, and find the views before wiring the
 * Facebook callback.
 */
package com.app.anydeliver.Modules.Base.View.Activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.anydeliver.Modules.Base.Model.SocialLoginResponse.FacebookLoginModel;
import com.app.anydeliver.Modules.Base.Model.SocialLoginResponse.SocialLoginModel;
import com.app.anydeliver.Modules.Base.ViewModel.SignInViewModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.DashboardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils;
import com.app.anydeliver.Utilities.BaseUtils.onMessageFetched;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.DialogUtils.CustomBottomSheetDialog;
import com.app.anydeliver.Utilities.LocationClass;
import com.app.anydeliver.Utilities.NearMeFragmentLogicInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.SendLocationDataInterface;
import com.app.anydeliver.Utilities.UiUtils.LanguageChangeUtils;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends LocationClass
        implements SendLocationDataInterface {
    @BindView(R.id.loginCardView)
    CardView loginCardView;

    /**
     * Facebook read permission asked for at login, so the profile the view model fetches can
     * include the user's email.
     */
    private static final String EMAIL = "email";
    private static final String TAG = SignInActivity.class.getSimpleName();
    /**
     * Request code of the Google sign-in intent; onActivityResult switches on it to handle Google
     * results after passing every result to the Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 1;
    SignInButton google_sign_in_button;
    private GoogleSignInClient mGoogleSignInClient;
    private CallbackManager callbackManager;
    private LoginButton fb_sign_in_button;
    CustomBottomSheetDialog customBottomSheetDialog;
    CoordinatorLayout parentLayout, parentBottomsheetLayout;
    ImageView backgroundImg;
    Intent intent;
    SignInViewModel signInActivityViewModel;
    View bottomSheetDialogView;
    BottomSheetDialog bottomSheetDialog;
    boolean isBottomSheetDialogShown = false;
    /**
     * One bundle is reused by the Google, Facebook and normal flows; each flow overwrites only its
     * own keys, so keys it does not write keep values from an earlier attempt.
     */
    Bundle bundle = new Bundle();
    private NearMeFragmentLogicInterface nearMeFragmentLogicInterface;
    AppSettings appSettings;
    /**
     * Set to true only when the server response opens the social sign-up sheet; userLogin sets it
     * back to false.
     */
    private boolean socialLogin = false;
    LinearLayout chooseLanguageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        signInActivityViewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        appSettings = new AppSettings(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Must run before initViewsAndVariables, which passes mGoogleSignInClient to the bottom
        // sheet dialog; swapping them would hand the dialog a null client.
        setupGoogleSignIn();
        initViewsAndVariables();
        // Runs after initViewsAndVariables because fb_sign_in_button is only looked up there.
        setupFaceBookSignIn();
        initLocationInterface(this);
        ImageView backgroundImg = findViewById(R.id.backgroundImg);
        // The 0.1 thumbnail makes Glide show a tenth-size preview of the background while the full
        // image loads.
        Glide.with(this).load(R.drawable.sign_in_bg)
                .thumbnail(0.1f).into(backgroundImg);

    }

    /**
     * Relabels only the first TextView child of the Google button. With children [ImageView,
     * TextView], only index 1 is changed and the loop returns at once. If no child is a TextView,
     * the button keeps its own label.
     */
    protected void setGoogleSigninButtonText(SignInButton signInButton) {
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(getString(R.string.signin));
                return;
            }
        }
    }

    private void setupFaceBookSignIn() {
        // onActivityResult forwards every result to this manager; without that forwarding none of
        // the three callbacks below would fire.
        callbackManager = CallbackManager.Factory.create();
        fb_sign_in_button.setReadPermissions(Arrays.asList(EMAIL));
        // Callback registration
        fb_sign_in_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Success only hands the result on; the server check starts in setFacebookData
                // once the profile fields arrive.
                setFacebookData(loginResult);

            }

            @Override
            public void onCancel() {
                Toast.makeText(SignInActivity.this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "onError: " + error.getMessage());
                Toast.makeText(SignInActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    private void setupGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }


    //This method will be called when an onMessageFetched event is posted

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageFetchedOrNot(final onMessageFetched messageFetched) {
        Utils.log("Event", messageFetched.getMessage());
        // The same message is shown twice: as a toast at once and as a snackbar on the content
        // view 200 ms later.
        Toast.makeText(this, messageFetched.getMessage(), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showSnackBar(findViewById(android.R.id.content), messageFetched.getMessage());
            }
        }, 200);
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registration happens in onStart but removal only in onDestroy. After a stop and
            // restart the activity is already registered, EventBus throws, and the catch absorbs
            // it.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every start; each setOnClickListener call replaces the earlier listener instead
        // of adding a second one.
        initListeners();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering here rather than in onStop keeps events arriving while the activity is
            // stopped but not yet destroyed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViewsAndVariables() {


        parentLayout = findViewById(R.id.parentLayout);
        // Needs parentLayout from the line above and mGoogleSignInClient from setupGoogleSignIn,
        // so both must exist before this point.
        customBottomSheetDialog = new CustomBottomSheetDialog(this, R.layout.login_bottom_sheet, parentLayout, mGoogleSignInClient);
        google_sign_in_button = findViewById(R.id.sign_in_button);
        fb_sign_in_button = findViewById(R.id.login_button);
        chooseLanguageLayout = findViewById(R.id.choose_language);


        setGoogleSigninButtonText(google_sign_in_button);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook manager acts only on its own request codes, so the RC_SIGN_IN case below
        // still handles Google results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_SIGN_IN:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                break;
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so the server
            // call and the bundle setup are both skipped.
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            // The type is sent as GOOGLE; checkSocialLoginApi later compares it with FACEBOOK to
            // pick which provider to sign out of.
            checkSocialLoginApi(acct.getId(), "google".toUpperCase(), acct.getEmail());
            bundle.putString(ConstantKeys.SOCIAL_TOKEN, acct.getId());
            bundle.putString(ConstantKeys.USER_NAME, acct.getDisplayName());
            bundle.putString(ConstantKeys.EMAIL, acct.getEmail());
            bundle.putString(ConstantKeys.SOCIAL_LOGIN, "google".toUpperCase());
            bundle.putString(ConstantKeys.LOGIN_TYPE, "social");
            // Filled after the server check is started, so the sign-up sheet can prefill the
            // Google user's details if the response opens it.
            customBottomSheetDialog.setBundle(bundle);
            customBottomSheetDialog.setGoogleLogin();
        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getLocalizedMessage());
            // 12501: sign-in cancelled by the user
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a JSON body of token, type and email and posts it through the view model. If a put
     * throws, the remaining fields are skipped but the request is still sent. The response is
     * handled in one of four ways: an error shows its message. A new social user with login true
     * is saved and sent to the next screen. A new social user with login false gets the sign-up
     * sheet. Any other response ends the provider session and shows the message.
     */
    private void checkSocialLoginApi(String socialToken, final String socialType, String email) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ConstantKeys.SOCIAL_TOKEN, socialToken);
            jsonObject.put(ConstantKeys.LOGIN_TYPE, socialType);
            jsonObject.put(ConstantKeys.EMAIL, email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InputForAPI inputForAPI = new InputForAPI(this);
        inputForAPI.setUrl(UrlHelper.SOCIAL_LOGIN);
        inputForAPI.setJsonObject(jsonObject);

        // The observer is bound to this activity's lifecycle, so LiveData stops delivering once
        // the activity is destroyed.
        signInActivityViewModel.socialLoginModelLiveData(inputForAPI).observe(this, new Observer<SocialLoginModel>() {
            @Override
            public void onChanged(SocialLoginModel socialLoginModel) {
                if (socialLoginModel.getError()) {

                    Utils.showToast(socialLoginModel.getErrorMessage(), SignInActivity.this);

                } else {
                    if (socialLoginModel.getIsNewSocialUser()) {
                        if (socialLoginModel.getLogin()) {

                            appSettings.setLoginType(socialType);
                            /* Bearer prefix is added to the stored token */
                            appSettings.setAccessToken(ConstantKeys.BEARER + socialLoginModel.getAccessToken());
                            appSettings.setEmail(socialLoginModel.getUserdetails().getEmail());
                            appSettings.setUserid(String.valueOf(socialLoginModel.getUserdetails().getId()));
                            appSettings.setUsername(socialLoginModel.getUserdetails().getUserName());
                            appSettings.setMobileNumber(socialLoginModel.getUserdetails().getMobileNumber());
                            appSettings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
                            appSettings.setWallet(socialLoginModel.getWallet());
                            appSettings.setStripeAccountCreated(socialLoginModel.getStripeAccountCreated());
                            appSettings.setGuestUser(false);
                            // The build flavor picks the landing screen: GO_DELIVERY opens the
                            // dashboard, and any other flavor opens the main activity.
                            if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {
                                moveDashBoard();
                            } else {
                                moveMainActivity();
                            }
                        } else {
                            // Records that the sheet was opened for social sign-up rather than
                            // from userLogin, which resets the flag.
                            socialLogin = true;
                            customBottomSheetDialog.show(getSupportFragmentManager(), customBottomSheetDialog.getTag());
                            customBottomSheetDialog.showBottomSheetSocialLoginSignup();
                        }
                    } else {
                        // Both sides are upper-cased, so GOOGLE fails the FACEBOOK test and signs
                        // out of Google, while FACEBOOK logs out through LoginManager.
                        if (socialType.equalsIgnoreCase("facebook".toUpperCase())) {
                            LoginManager.getInstance().logOut();
                        } else {
                            mGoogleSignInClient.signOut();
                        }
                        Utils.showSnackBar(findViewById(android.R.id.content), socialLoginModel.getErrorMessage());
                    }
                }
            }
        });
    }

    private void moveDashBoard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back on the
        // dashboard does not return to sign-in.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void moveMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The transition is set up before startActivity; moveDashBoard opens its screen without
        // it.
        ViewAnimationUtils.startActivityTransaction(this);
        startActivity(intent);
    }


    private void setFacebookData(LoginResult loginResult) {


        // The view model turns the Facebook login result into profile fields, which it delivers
        // through LiveData.
        signInActivityViewModel.facebookData(loginResult).observe(this, new Observer<FacebookLoginModel>() {
            @Override
            public void onChanged(FacebookLoginModel facebookLoginModel) {


                // Joins first and last name with one space, so Ann and Lee give "Ann Lee".
                bundle.putString(ConstantKeys.USER_NAME, facebookLoginModel.getFirstName() + " " + facebookLoginModel.getLastName());
                bundle.putString(ConstantKeys.EMAIL, facebookLoginModel.getEmail());
                bundle.putString(ConstantKeys.SOCIAL_TOKEN, facebookLoginModel.getProfileId());
                bundle.putString(ConstantKeys.SOCIAL_LOGIN, "facebook".toUpperCase());
                bundle.putString(ConstantKeys.LOGIN_TYPE, "social");
                customBottomSheetDialog.setBundle(bundle);
                customBottomSheetDialog.setFaceBookLogin();

                // Unlike the Google path, the bundle and the sheet's Facebook mode are set before
                // the server check starts.
                checkSocialLoginApi(facebookLoginModel.getProfileId(), "facebook".toUpperCase(), facebookLoginModel.getEmail());

            }


        });


    }

    private void initListeners() {
        google_sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Google account chooser; its result comes back to onActivityResult
                // under RC_SIGN_IN.
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        loginCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLogin();
            }
        });

        chooseLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageChangeUtils.showChangeLanguageDialog(getResources(), SignInActivity.this, new SignInActivity());
            }
        });

    }


    /**
     * Opens the sheet for a normal login by overwriting LOGIN_TYPE in the shared bundle. The
     * isAdded check stops a second show while the dialog fragment is still attached, which would
     * otherwise throw IllegalStateException.
     */
    public void userLogin() {
        socialLogin = false;
        bundle.putString(ConstantKeys.LOGIN_TYPE, "normal");
        customBottomSheetDialog.setBundle(bundle);
        if (!customBottomSheetDialog.isAdded()) {
            customBottomSheetDialog.show(getSupportFragmentManager(), customBottomSheetDialog.getTag());
        }
    }

    @Override
    public void onLocationFetched(Location location) {
        // Both coordinates are stored as strings, and the availability flag is set only after both
        // are saved.
        appSettings.setLastKnownLatitude(String.valueOf(location.getLatitude()));
        appSettings.setLastKnownLongitude(String.valueOf(location.getLongitude()));

        appSettings.setLocationAvailable(true);
    }

    /**
     * A failed fix leaves the stored coordinates and the availability flag as they were.
     */
    @Override
    public void onLocationFailed() {
    }

    public void logicOfRestaurant(NearMeFragmentLogicInterface nearMeFragmentLogicInterface) {
        this.nearMeFragmentLogicInterface = nearMeFragmentLogicInterface;
        appSettings.getLocationAvailable();

    }

}
