/*
 * Bottom sheet that signs a user in by mobile number. onCreateView reads the activity and layout,
 * creates two view models scoped to the sheet, and sends every button to onClick, which acts
 * according to which view was tapped. Continue calls checkMobileNumber: a new user goes on to
 * SignUpActivity, while a known user sees the password or OTP layout, whose buttons call login. A
 * successful login stores the session in AppSettings and starts a fresh task. Only the layout
 * survives recreation through the arguments; the bundle, social type, sign-up flag and Google
 * client are plain fields and fall back to their defaults in a recreated sheet.
 */
package com.app.anydeliver.Utilities.DialogUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.anydeliver.Modules.Base.Model.SignInResponseModelResponse.SignInResponseModel;
import com.app.anydeliver.Modules.Base.Model.SplashScreenResponseModel;
import com.app.anydeliver.Modules.Base.View.Activities.SignUpActivity;
import com.app.anydeliver.Modules.Base.ViewModel.SignInViewModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ResendOtpResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.DashboardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ForgotPasswordActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.ViewModel.ForgotPasswordViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.OTPListener.OtpView;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in sheet: checks the mobile number, then logs a known user in with the password or an OTP (as the
 * login settings say), or sends a new one to SignUpActivity with the number and the social sign-in data (bundle)
 */
public class CustomBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * This is the argument key for the layout id; the full constructor writes it and onCreateView
     * reads it.
     */
    private static final String LAYOUT = "layout";
    /**
     * onCreateView overwrites this with requireActivity(), so the constructor's value only matters
     * before the view exists.
     */
    private Activity activity;
    private int layout;
    private CoordinatorLayout parentLayout;
    /**
     * Only onCancel uses this, to sign out a new social user whose type is not FACEBOOK.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * These extras go to SignUpActivity; the bundle stays empty unless setBundle is called.
     */
    private Bundle bundle = new Bundle();
    /**
     * The type stays empty until setGoogleLogin or setFaceBookLogin is called, and onCancel treats
     * every value other than FACEBOOK, the empty one included, as Google.
     */
    private String socialLoginType = "";
    /**
     * The flag is true from showBottomSheetSocialLoginSignup until the next dismiss. It picks the
     * heading and decides whether cancelling signs the user out.
     */
    private boolean socialLoginSignup = false;
    private AppSettings appSettings;
    private SignInViewModel signInViewModel;
    private ForgotPasswordViewModel forgotPasswordViewModel;

    TextView heading, forgotPassword, resendOtp;
    EditText countryCode, mobileNumber, password;
    OtpView otpView;
    CardView continueButton, loginButton, verifyOtpButton;
    LinearLayout mobileNumberLayout, passwordLayout, otpLayout;
    ProgressBar progressBar;

    /* The system makes the sheet again after a rotation or a process restore: it takes the activity it shows in, and its layout from the arguments */
    public CustomBottomSheetDialog() {
    }

    /**
     * Only the layout is put into the arguments, which the no-argument constructor depends on
     * after recreation; the other parameters live in fields only.
     */
    public CustomBottomSheetDialog(Activity activity, int layout, CoordinatorLayout parentLayout, GoogleSignInClient googleSignInClient) {
        this.activity = activity;
        this.layout = layout;
        this.parentLayout = parentLayout;
        this.googleSignInClient = googleSignInClient;
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT, layout);
        setArguments(arguments);
    }

    /**
     * Sign-up intent extras are added before the number and country code, so those two override
     * any keys of the same name in this bundle.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setGoogleLogin() {
        socialLoginType = ConstantKeys.LoginType.GOOGLE;
    }

    public void setFaceBookLogin() {
        socialLoginType = ConstantKeys.LoginType.FACEBOOK;
    }

    /* A new social user gives the mobile number to sign up with */
    public void showBottomSheetSocialLoginSignup() {
        // onDismiss resets this flag, so it must be set again before each showing as a sign-up
        // sheet.
        socialLoginSignup = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is taken again here so the field is also set in a sheet built by the
        // no-argument constructor.
        activity = requireActivity();
        // requireArguments throws if the sheet was never given arguments; a restored sheet keeps
        // the ones the full constructor set.
        layout = requireArguments().getInt(LAYOUT);
        View view = inflater.inflate(layout, container, false);
        appSettings = new AppSettings(activity);
        // ViewModelProviders.of(this) scopes both view models to this sheet, not to the activity.
        signInViewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);

        heading = view.findViewById(R.id.heading);
        countryCode = view.findViewById(R.id.countryCode);
        mobileNumber = view.findViewById(R.id.mobileNumber);
        password = view.findViewById(R.id.password);
        otpView = view.findViewById(R.id.otpView);
        continueButton = view.findViewById(R.id.continueButton);
        loginButton = view.findViewById(R.id.loginButton);
        verifyOtpButton = view.findViewById(R.id.verifyOtpButton);
        forgotPassword = view.findViewById(R.id.forgotPassword);
        resendOtp = view.findViewById(R.id.resendOtp);
        mobileNumberLayout = view.findViewById(R.id.mobileNumberLayout);
        passwordLayout = view.findViewById(R.id.passwordLayout);
        otpLayout = view.findViewById(R.id.otpLayout);
        progressBar = view.findViewById(R.id.progressBar);

        // The heading is chosen once, when the view is created, so the sign-up flag must already
        // be set when the sheet is shown.
        heading.setText(socialLoginSignup ? R.string.enter_mobile_number_to_sign_up : R.string.login_with_mobile_number);
        continueButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        verifyOtpButton.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        resendOtp.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields; a JSONException from building
        // any request body is only printed.
        try {
            if (view == continueButton) {
                checkMobileNumber();
            } else if (view == loginButton) {
                // The password goes to USER_LOGIN under the PASSWORD key, and the OTP goes to
                // OTP_VERIFY under OTP_NUMBER, through the same login method.
                login(UrlHelper.USER_LOGIN, ConstantKeys.PASSWORD, password.getText().toString());
            } else if (view == verifyOtpButton) {
                login(UrlHelper.OTP_VERIFY, ConstantKeys.OTP_NUMBER, otpView.getText().toString());
            } else if (view == resendOtp) {
                resendOtp();
            } else if (view == forgotPassword) {
                Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                // The trimmed number and country code are passed on so the next screen can start
                // with them.
                intent.putExtra(ConstantKeys.MOBILE_NUMBER, mobileNumber.getText().toString().trim());
                intent.putExtra(ConstantKeys.COUNTRY_CODE, countryCode.getText().toString().trim());
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This body is the base of every request here; login adds its own keys to a fresh copy on each
     * call.
     */
    private JSONObject mobileNumberJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.MOBILE_NUMBER, mobileNumber.getText().toString().trim());
        jsonObject.put(ConstantKeys.COUNTRY_CODE, countryCode.getText().toString().trim());
        return jsonObject;
    }

    private void checkMobileNumber() throws JSONException {
        // Only emptiness is checked, so "  " trims to empty, shows a toast and sends no request.
        if (mobileNumber.getText().toString().trim().isEmpty()) {
            Utils.showToast(getString(R.string.enter_valid_mobile_number), activity);
            return;
        }
        // The observer hides the progress bar again on both the error and the success path.
        progressBar.setVisibility(View.VISIBLE);
        InputForAPI inputForAPI = new InputForAPI(activity);
        inputForAPI.setUrl(UrlHelper.CHECK_MOBILE_NUMBER);
        inputForAPI.setJsonObject(mobileNumberJson());
        // The observer is bound to the sheet's lifecycle, and each tap creates a new LiveData and
        // a new observer.
        signInViewModel.checkMobileNumber(inputForAPI).observe(this, new Observer<SplashScreenResponseModel.CheckUserAvailabilityResponseModel>() {
            @Override
            public void onChanged(SplashScreenResponseModel.CheckUserAvailabilityResponseModel checkUserAvailabilityResponseModel) {
                progressBar.setVisibility(View.INVISIBLE);
                // On an error the layouts stay as they are, so the user can correct the number and
                // tap continue again.
                if (checkUserAvailabilityResponseModel.getError()) {
                    Utils.showToast(checkUserAvailabilityResponseModel.getErrorMessage(), activity);
                    return;
                }
                // The delay arrives in seconds and is stored as milliseconds in a string, so "30"
                // becomes 30000, stored as "30000". A value that is not a whole number makes
                // parseInt throw here, inside the observer, where no catch applies.
                appSettings.setOtpTimeOut(String.valueOf(Integer.parseInt(checkUserAvailabilityResponseModel.getTimeDelayForOtp()) * 1000));
                // For a new user, the OTP from the response is saved in AppSettings before the
                // sheet hands over to sign-up.
                if (checkUserAvailabilityResponseModel.getIsNewUser()) {
                    appSettings.setOtp(checkUserAvailabilityResponseModel.getOtpNumber());
                    moveToSignUp();
                } else {
                    // The number layout is hidden for the rest of this showing; nothing in the
                    // sheet brings it back.
                    mobileNumberLayout.setVisibility(View.GONE);
                    // The setting is compared case-insensitively with TRUE_STRING, and any other
                    // value leads to the OTP layout.
                    if (appSettings.getIsPasswordLoginEnabled().equalsIgnoreCase(ConstantKeys.TRUE_STRING)) {
                        passwordLayout.setVisibility(View.VISIBLE);
                    } else {
                        otpLayout.setVisibility(View.VISIBLE);
                        // Without Twilio, the OTP from the response is filled in; with Twilio, the
                        // user types the code.
                        if (!appSettings.getIsTwilioOtp())
                            otpView.setText(checkUserAvailabilityResponseModel.getOtpNumber());
                    }
                }
            }
        });
    }

    /**
     * dismiss() does not count as a cancel, so onCancel's sign-out does not run for a user who
     * goes on to sign up, while onDismiss still clears the flag.
     */
    private void moveToSignUp() {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ConstantKeys.MOBILE_NUMBER, mobileNumber.getText().toString().trim());
        intent.putExtra(ConstantKeys.COUNTRY_CODE, countryCode.getText().toString().trim());
        startActivity(intent);
        dismiss();
    }

    /* Password login (USER_LOGIN) and OTP login (OTP_VERIFY) answer alike */
    private void login(String url, String key, String value) throws JSONException {
        // The progress bar stays visible until the response arrives.
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = mobileNumberJson();
        // The key holds the password or the OTP, and the device id from AppSettings is added next
        // to it.
        jsonObject.put(key, value);
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());
        InputForAPI inputForAPI = new InputForAPI(activity);
        inputForAPI.setUrl(url);
        inputForAPI.setJsonObject(jsonObject);
        signInViewModel.login(inputForAPI).observe(this, new Observer<SignInResponseModel>() {
            @Override
            public void onChanged(SignInResponseModel signInResponseModel) {
                progressBar.setVisibility(View.INVISIBLE);
                // A failed login leaves the same layout on screen so the user can try again.
                if (signInResponseModel.getError()) {
                    Utils.showToast(signInResponseModel.getErrorMessage(), activity);
                } else {
                    // The login type is stored as NORMAL for both password and OTP logins.
                    appSettings.setLoginType(ConstantKeys.LoginType.NORMAL);
                    /* Bearer prefix is added to the stored token */
                    appSettings.setAccessToken(ConstantKeys.BEARER + signInResponseModel.getAccessToken());
                    appSettings.setEmail(signInResponseModel.getUserdetails().getEmail());
                    appSettings.setUserid(String.valueOf(signInResponseModel.getUserdetails().getId()));
                    appSettings.setUsername(signInResponseModel.getUserdetails().getUserName());
                    appSettings.setMobileNumber(signInResponseModel.getUserdetails().getMobileNumber());
                    // The country code comes from the input field, while the mobile number comes
                    // from the response.
                    appSettings.setCountryCode(countryCode.getText().toString().trim());
                    appSettings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
                    appSettings.setWallet(signInResponseModel.getWallet());
                    appSettings.setStripeAccountCreated(signInResponseModel.getStripeAccountCreated());
                    appSettings.setGuestUser(false);
                    // A flavor equal to GO_DELIVERY, ignoring case, opens DashboardActivity; every
                    // other flavor opens MainActivity.
                    Intent intent = new Intent(activity, Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)
                            ? DashboardActivity.class : MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes the task's earlier activities, so
                    // pressing back cannot return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    /**
     * This request shows no progress bar, and the toast shows the response's message on success as
     * well as on error.
     */
    private void resendOtp() throws JSONException {
        InputForAPI inputForAPI = new InputForAPI(activity);
        inputForAPI.setUrl(UrlHelper.RESEND_OTP);
        inputForAPI.setJsonObject(mobileNumberJson());
        forgotPasswordViewModel.resendOtp(inputForAPI).observe(this, new Observer<ResendOtpResponseModel>() {
            @Override
            public void onChanged(ResendOtpResponseModel resendOtpResponseModel) {
                Utils.showToast(resendOtpResponseModel.getErrorMessage(), activity);
                // The OTP field is filled only on success, and only when Twilio is off.
                if (!resendOtpResponseModel.getError() && !appSettings.getIsTwilioOtp())
                    otpView.setText(resendOtpResponseModel.getOtpNumber());
            }
        });
    }

    /* Closing the sheet of a new social user signs out of Google / Facebook */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs for a back press or a tap outside the sheet, but not after dismiss().
        if (socialLoginSignup) {
            if (socialLoginType.equals(ConstantKeys.LoginType.FACEBOOK)) {
                LoginManager.getInstance().logOut();
            } else {
                googleSignInClient.signOut();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is reset after every close, so the next showing starts as a plain login unless
        // it is set again.
        socialLoginSignup = false;
    }
}
