/*
 * Runs password reset for the mobile number and country code passed in the launching intent: it
 * gets a one-time code, checks it, then shows a form for the new password and submits it. The
 * AppSettings Firebase flag picks the path; when set, Firebase phone authentication sends the code
 * and checks it by signing in with a credential, otherwise ForgotPasswordViewModel calls the
 * backend forgot-password, verify and resend endpoints and returns LiveData. Both paths end in
 * showChangePasswordDialog, and a successful change-password reply opens SignInActivity on a
 * cleared task. A CountDownTimer gates resending, and verificationId and mResendToken carry
 * Firebase state from the send callback to verify and resend.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ForgotPasswordResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ResendOtpResponseModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.ForgotPasswordViewModel;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils;
import com.app.anydeliver.Utilities.BaseUtils.onMessageFetched;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.OTPListener.OnOtpCompletionListener;
import com.app.anydeliver.Utilities.OTPListener.OtpView;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.pyraworkz.foodappuser.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *  Forgot password screen.
 *  1. User will get otp entry layout on top of screen.
 *  2. On entering correct otp, change password layout will be shown to user.
 * */

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, OnOtpCompletionListener {

    private static final String TAG = ForgotPasswordActivity.class.getSimpleName();
    @BindView(com.app.anydeliver.R.id.otp_view)
    OtpView otp_view;

    @BindView(com.app.anydeliver.R.id.proceedButton)
    CardView proceedButton;

    @BindView(R.id.backButton)
    ImageView backButton;

    @BindView(com.app.anydeliver.R.id.blockImage)
    ImageView blockImage;

    @BindView(com.app.anydeliver.R.id.progressBarOTP)
    ProgressBar progressBarOTP;

    @BindView(com.app.anydeliver.R.id.changePassword)
    CardView changePassword;

    @BindView(com.app.anydeliver.R.id.newPassword)
    EditText newPassword;

    @BindView(com.app.anydeliver.R.id.confirmPassword)
    EditText confirmPassword;

    @BindView(com.app.anydeliver.R.id.changePasswordLayout)
    RelativeLayout changePasswordLayout;

    @BindView(com.app.anydeliver.R.id.slideDownLayout)
    RelativeLayout slideDownLayout;

    @BindView(com.app.anydeliver.R.id.parentLayout)
    ConstraintLayout parentLayout;

    @BindView(com.app.anydeliver.R.id.resendOtp)
    TextView resendOtp;

    /**
     * Filled once in onCreate from the intent extras. Every request body and the Firebase phone
     * number are built from these two strings.
     */
    String mobileNumber, countryCode;

    ForgotPasswordViewModel forgotPasswordViewModel;
    /**
     * Makes getValues send the forgot-password request at most once per activity instance.
     */
    boolean isFirstTime = true;

    /**
     * Holds the latest request built by forgotPassword, checkOtpValidResponse or
     * changePasswordWithAPI; otpResendResponse builds its own local instance instead.
     */
    private InputForAPI inputForAPI;

    /**
     * Starts false, is set false again on every timer tick and becomes true only when a countdown
     * finishes. The resend link ignores taps while it is false, so tapping before the first
     * countdown ends does nothing.
     */
    Boolean isResendOtpEnabled = false;
    AppSettings appSettings;

    /**
     * Set by onCodeSent and stays null until Firebase reports a sent code; verifyCode treats null
     * or empty as an invalid code.
     */
    private String verificationId = null;
    private CountDownTimer countDownTimer;
    private FirebaseAuth mAuth;
    /**
     * Token from the latest onCodeSent, passed to resendVerificationCode so Firebase resends to
     * the same number; null until a code has been sent.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * One callback object serves the first send and every resend, so each new onCodeSent
     * overwrites verificationId and mResendToken.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken token) {
            super.onCodeSent(s, token);
            verificationId = s;
            mResendToken = token;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // getSmsCode is null when Firebase verifies the number without reading an SMS, so only
            // a retrieved code is written into the OTP view; the user still presses proceed to run
            // verifyCode.
            String code = phoneAuthCredential.getSmsCode();

            if (code != null) {
                otp_view.setText(code);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Log.d("TAG", "onVerificationFailed: " + e.getMessage());
            Utils.showLongToast(e.getMessage().toString(), getApplicationContext());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView; every @BindView field stays null before it,
        // and initListeners and validatePassword dereference those fields.
        setContentView(com.app.anydeliver.R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        mAuth = FirebaseAuth.getInstance();
        forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        appSettings = new AppSettings(this);
        initListeners();
        intentValues();/*
           1. intentValues() will fetch the data which was passed in the intent.
           2. getValues() method will hit the api for getting respective response.*/
        if (!appSettings.getIsFirebaseOtp()) {
            // Backend path: the server sends the code, and its reply stores the resend timeout
            // before the timer starts.
            getValues();
        } else {
            // Firebase path: the timer starts at once with the timeout already stored in
            // AppSettings, because no server reply supplies a new one here.
            setTimer();
            sendFirebaseOtp();
        }

        // Adds a watcher to the confirm field that enables the change button only when both
        // trimmed passwords match.
        validatePassword();
        validatePassword();
    }

    /**
     * @method sendFirebaseOtp
     * @method sendVerificationCode call is used to send firebase otp to the entered number
     */
    private void sendFirebaseOtp() {
        // The country code goes directly in front of the number with no separator, e.g. "+91" and
        // "9876543210" become "+919876543210".
        sendVerificationCode(countryCode + mobileNumber);
        Log.d("hitting resend", countryCode + mobileNumber);
    }

    /**
     * @method sendVerificationCode : This method is used to send otp to the mobile number
     */
    private void sendVerificationCode(String number) {

        // One verification request tied to this activity, with a 60-second auto-retrieval timeout;
        // results arrive in mCallBack, which stores the id that verifyCode needs later.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setActivity(this)
                        .setPhoneNumber(number)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setCallbacks(mCallBack)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);

    }

    private void verifyCode(String code) {

        // Before onCodeSent fires there is no id to build a credential from, so the spinner is
        // hidden and the code is reported invalid.
        if (verificationId == null || verificationId.isEmpty()) {
            progressBarOTP.setVisibility(View.INVISIBLE);
            Utils.log("inside", "else");
            Utils.showSnackBar(parentLayout, getResources().getString(com.app.anydeliver.R.string.invalid_otp));
        } else {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            Utils.log("inside", "if");
            signInWithCredential(credential, code);

        }

    }

    private void signInWithCredential(PhoneAuthCredential credential, String code) {
        // Checks the code by signing in with the phone credential. Success reveals the password
        // form; failure, including a wrong code, hides the spinner and shows the invalid-code
        // message.
        mAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    progressBarOTP.setVisibility(View.INVISIBLE);
                    showChangePasswordDialog();


                } else {
                    progressBarOTP.setVisibility(View.INVISIBLE);
                    Utils.showSnackBar(parentLayout, getResources().getString(com.app.anydeliver.R.string.invalid_otp));
                }
            }
        });
    }

    /**
     * @method resendVerificationCode :  This method is to used resend otp
     */

    private void resendVerificationCode(String number, PhoneAuthProvider.ForceResendingToken token) {
        // Passing the saved ForceResendingToken asks Firebase to resend for the same number.
        // Results again land in mCallBack and replace verificationId and the token.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number, 60, TimeUnit.SECONDS, this, mCallBack, token);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // EventBus throws if this instance is already registered or declares no subscriber
            // methods; either case is only printed, so onStart carries on.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTimer() {
        // The stored timeout is a millisecond string, e.g. a server delay of 30 is stored as
        // "30000" and counts down for 30 seconds with a tick each second; Long.parseLong throws on
        // non-numeric text.
        countDownTimer = new CountDownTimer(Long.parseLong(appSettings.getOtpTimeOut()), 1000) {
            public void onTick(long millisUntilFinished) {
                isResendOtpEnabled = false;
                // Remaining whole seconds come from integer division, so 4500 ms left shows 4.
                resendOtp.setText(getResources().getString(com.app.anydeliver.R.string.resendOtpDescription) + " " + millisUntilFinished / 1000 + " " + getResources().getString(com.app.anydeliver.R.string.seconds));

            }

            public void onFinish() {
                // Resending becomes allowed only here, when a countdown runs out.
                isResendOtpEnabled = true;
                resendOtp.setText(getResources().getString(com.app.anydeliver.R.string.resendOtp));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from updating the label after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    private void validatePassword() {
        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the new-password field is blank the button keeps its current state. The
                // match check ignores leading and trailing spaces, so "abc " matches "abc".
                if (newPassword.getText().toString().trim().length() != 0) {
                    Utils.log(TAG, String.valueOf(s));
                    if (newPassword.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
                        changePassword.setAlpha(1);
                        changePassword.setEnabled(true);
                    } else {
                        changePassword.setAlpha((float) 0.5);
                        changePassword.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void intentValues() {
        mobileNumber = getIntent().getStringExtra(ConstantKeys.MOBILE_NUMBER);
        countryCode = getIntent().getStringExtra(ConstantKeys.COUNTRY_CODE);


    }


    private void getValues() {
        // The flag is cleared before the request, so a later call does not send it again.
        if (isFirstTime) {
            isFirstTime = false;
            try {
                forgotPassword();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initListeners() {
        // Code completion goes to onOtpCompleted, which toggles proceedButton. The other views go
        // through onClick, except resendOtp, which has its own listener.
        otp_view.setOtpCompletionListener(this);
        backButton.setOnClickListener(this);
        proceedButton.setOnClickListener(this);
        changePassword.setOnClickListener(this);
        blockImage.setOnClickListener(this);
        slideDownLayout.setOnClickListener(this);
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps count only after the countdown ends. The Firebase branch restarts the
                // countdown at once; the backend branch restarts it only after a successful reply.
                if (isResendOtpEnabled) {
                    if (appSettings.getIsFirebaseOtp()) {
                        setTimer();
                        resendVerificationCode(countryCode + mobileNumber, mResendToken);
                    } else {
                        otpResendResponse();
                    }
                }
            }
        });

    }

    private void otpResendResponse() {
        JSONObject inputObject = new JSONObject();
        try {
            // org.json removes a key when put is given null, so a missing intent extra drops that
            // field from the body instead of sending a null value.
            inputObject.put(ConstantKeys.MOBILE_NUMBER, mobileNumber);
            inputObject.put(ConstantKeys.COUNTRY_CODE, countryCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InputForAPI inputForAPI = new InputForAPI(this);
        inputForAPI.setUrl(UrlHelper.RESEND_OTP);
        inputForAPI.setJsonObject(inputObject);

        // Each call observes a fresh LiveData from the view model, tied to this activity's
        // lifecycle. Success and error both show the server message, and only success restarts the
        // timer with the stored timeout.
        forgotPasswordViewModel.resendOtp(inputForAPI).observe(this, new Observer<ResendOtpResponseModel>() {
            @Override
            public void onChanged(ResendOtpResponseModel resendOtpResponseModel) {
                if (resendOtpResponseModel.getError()) {
                    Utils.showSnackBar(parentLayout, resendOtpResponseModel.getErrorMessage());
                } else {
                    Utils.showSnackBar(parentLayout, resendOtpResponseModel.getErrorMessage());
                    setTimer();
                }

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity with the bound fields, and the first match wins.
        if (view == backButton) {
            finish();
        } else if (view == slideDownLayout) {
            // clicks on the slide-down layout itself are ignored
        } else if (view == blockImage) {
            // Tapping the dimmed background image closes the password form, as back does.
            hideChangePasswordLayout();
        } else if (view == proceedButton) {
            if (appSettings.getIsFirebaseOtp()) {
                // The Firebase path accepts only a 6-character code; shorter input does nothing
                // and shows no message, while the backend path shows one in verifyOtp.
                if (otp_view.getText().toString().length() == 6 && otp_view.getText().toString() != null) {
                    progressBarOTP.setVisibility(View.VISIBLE);
                    verifyCode(otp_view.getText().toString());
                }
            } else {
                try {
                    verifyOtp();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (view == changePassword) {
            // Nothing is sent until both fields are non-empty and equal; isValidInputs shows the
            // reason otherwise.
            if (isValidInputs()) {
                try {
                    changePasswordWithAPI();
                    Utils.hideKeyboard(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the visible password form and returns to code entry. Only when the
        // form is hidden does it finish the activity.
        if (changePasswordLayout.getVisibility() == View.VISIBLE) {
            hideChangePasswordLayout();
        } else
            super.onBackPressed();
    }

    private void hideChangePasswordLayout() {
        progressBarOTP.setVisibility(View.INVISIBLE);
        changePasswordLayout.setVisibility(View.GONE);
        Utils.hideKeyboard(this);
    }


    public void showToast(String message) {
        // android.R.id.content is the activity's root content view, so the message shows even
        // where parentLayout is not used.
        Utils.showSnackBar(findViewById(android.R.id.content), message);
    }

    private boolean isValidInputs() {
        // The empty check trims, but the match check compares raw text, so "abc" and "abc " fail
        // here as a mismatch.
        if (newPassword.getText().toString().trim().length() == 0 || confirmPassword.getText().toString().trim().length() == 0) {
            showToast(Utils.getString(this, com.app.anydeliver.R.string.passowrd_cant_be_empty));
            return false;
        } else {
            if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                showToast(Utils.getString(this, com.app.anydeliver.R.string.passowrd_mismatch));
                return false;
            } else
                return true;
        }
    }

    private void changePasswordWithAPI() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // The server checks the code again along with the new password, so the OTP text must still
        // be in otp_view when the form is submitted.
        jsonObject.put(ConstantKeys.MOBILE_NUMBER, mobileNumber);
        jsonObject.put(ConstantKeys.COUNTRY_CODE, countryCode);
        jsonObject.put(ConstantKeys.PASSWORD, newPassword.getText().toString());
        jsonObject.put(ConstantKeys.OTP_NUMBER, otp_view.getText().toString());

        inputForAPI = new InputForAPI(ForgotPasswordActivity.this);
        inputForAPI.setUrl(UrlHelper.CHANGE_PASSWORD);
        inputForAPI.setJsonObject(jsonObject);
        forgotPasswordViewModel.getAPIResponse(inputForAPI).observe(ForgotPasswordActivity.this, new Observer<ForgotPasswordResponseModel>() {
            @Override
            public void onChanged(ForgotPasswordResponseModel forgotPasswordResponseModel) {
                if (forgotPasswordResponseModel.getError()) {
                    Utils.showSnackBar(parentLayout, forgotPasswordResponseModel.getErrorMessage());
                } else {
                    progressBarOTP.setVisibility(View.INVISIBLE);
                    Intent signInIntent = new Intent(ForgotPasswordActivity.this, SignInActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this activity and everything below it, so
                    // back cannot return to the reset flow.
                    signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The post is not sticky, so only subscribers already registered for
                    // onMessageFetched at this moment receive the server message.
                    EventBus.getDefault().post(new onMessageFetched(forgotPasswordResponseModel.getErrorMessage()));
                    startActivity(signInIntent);
                }

            }
        });
    }

    private void verifyOtp() throws JSONException {


        // The code must be exactly six characters; anything else shows the enter-valid-OTP message
        // and sends nothing.
        if (otp_view.getText().toString().length() == 6) {

            checkOtpValidResponse(otp_view.getText().toString());
        } else {
            Utils.showSnackBar(parentLayout, getResources().getString(com.app.anydeliver.R.string.enter_valid_otp));
        }

    }

    private void checkOtpValidResponse(String otpNumber) throws JSONException {
        progressBarOTP.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(ConstantKeys.MOBILE_NUMBER, mobileNumber);
        jsonObject.put(ConstantKeys.COUNTRY_CODE, countryCode);
        jsonObject.put(ConstantKeys.OTP_NUMBER, otpNumber);

        inputForAPI = new InputForAPI(ForgotPasswordActivity.this);
        inputForAPI.setUrl(UrlHelper.VERIFY_OTP);
        inputForAPI.setJsonObject(jsonObject);
        // The request carries no file and an empty header map.
        inputForAPI.setFile(null);
        inputForAPI.setHeaders(new HashMap<>());
        forgotPasswordViewModel.getAPIResponse(inputForAPI).observe(ForgotPasswordActivity.this, new Observer<ForgotPasswordResponseModel>() {
            @Override
            public void onChanged(ForgotPasswordResponseModel forgotPasswordResponseModel) {
                if (forgotPasswordResponseModel.getError()) {
                    progressBarOTP.setVisibility(View.INVISIBLE);
                    Utils.showSnackBar(findViewById(android.R.id.content), forgotPasswordResponseModel.getErrorMessage());

                } else {
                    // A verified code leaves the spinner visible while the password form slides
                    // in; hideChangePasswordLayout hides it later.
                    showChangePasswordDialog();

                }

            }
        });
    }

    private void showChangePasswordDialog() {
        changePasswordLayout.setVisibility(View.VISIBLE);
        // The form is made visible before slideDownLayout expands, so the animation plays inside a
        // shown container.
        ViewAnimationUtils.expand(slideDownLayout, this);
    }

    private void forgotPassword() throws JSONException {
        progressBarOTP.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.MOBILE_NUMBER, mobileNumber);
        jsonObject.put(ConstantKeys.COUNTRY_CODE, countryCode);


        inputForAPI = new InputForAPI(ForgotPasswordActivity.this);
        inputForAPI.setUrl(UrlHelper.FORGOT_PASSWORD);
        inputForAPI.setJsonObject(jsonObject);
        inputForAPI.setFile(null);
        inputForAPI.setHeaders(new HashMap<>());
        isFirstTime = false;
        forgotPasswordViewModel.getAPIResponse(inputForAPI).observe(ForgotPasswordActivity.this, new Observer<ForgotPasswordResponseModel>() {
            @Override
            public void onChanged(ForgotPasswordResponseModel forgotPasswordResponseModel) {
                if (forgotPasswordResponseModel.getError()) {
                    progressBarOTP.setVisibility(View.INVISIBLE);
                    Utils.showSnackBar(findViewById(android.R.id.content), forgotPasswordResponseModel.getErrorMessage());
                } else {
                    progressBarOTP.setVisibility(View.INVISIBLE);
                    Utils.showSnackBar(findViewById(android.R.id.content), forgotPasswordResponseModel.getErrorMessage());
                    // With the Twilio flag off, the server reply carries the code itself and it is
                    // filled in for the user; with the flag on, the field is left for the user to
                    // fill.
                    if (!appSettings.getIsTwilioOtp())
                        otp_view.setText(String.valueOf(forgotPasswordResponseModel.getOtpNumber()));
                    proceedButton.setAlpha(1);
                    proceedButton.setEnabled(true);
                    // The server delay is in seconds and is stored in milliseconds before setTimer
                    // reads it, e.g. "30" becomes "30000"; Integer.parseInt throws on non-numeric
                    // text.
                    appSettings.setOtpTimeOut(String.valueOf(Integer.parseInt(forgotPasswordResponseModel.getTimeDelayForOtp()) * 1000));
                    setTimer();
                }


            }
        });
    }

    @Override
    public void onOtpCompleted(String otpNumber) {
        // Only a full six-character code enables proceed; anything else dims it to half opacity
        // and disables it.
        if (otpNumber.length() == 6) {
            proceedButton.setAlpha(1);
            proceedButton.setEnabled(true);
        } else {
            proceedButton.setAlpha((float) 0.5);
            proceedButton.setEnabled(false);
        }
    }
}
