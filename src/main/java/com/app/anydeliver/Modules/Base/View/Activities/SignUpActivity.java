/*
 * Collects an email, a name, an optional password and an optional referral code to finish
 * registering the phone number passed in the launching Intent, then posts the sign-up through
 * SignUpViewModel. On every start the activity reads the Intent, fills in the phone and terms
 * texts, attaches listeners and runs a first check of the form. After that, text watchers keep the
 * button label and its enabled state in step with the input. A "normal" login type lets the user
 * type every field, while any other type prefills and locks email and name and hides the password.
 * A successful response is saved into AppSettings and the task is replaced by a dashboard or main
 * screen.
 */
package com.app.anydeliver.Modules.Base.View.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.SignUpResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.BaseActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.DashboardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.WebViewActivity;
import com.app.anydeliver.Modules.Eatoo.ViewModel.SignUpViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.progressBarOTP)
    ProgressBar progressBarOTP;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.signUpText)
    TextView signUpText;
    @BindView(R.id.terms_and_text)
    TextView terms_and_text;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.referralCodeCheckbox)
    CheckBox referralCodeCheckbox;
    @BindView(R.id.referralCode)
    EditText referralCode;
    @BindView(com.pyraworkz.foodappuser.R.id.backButton)
    ImageView backButton;
    @BindView(R.id.referralCodeParent)
    LinearLayout referralCodeParent;
    @BindView(R.id.passwordWrapper)
    TextInputLayout passwordWrapper;
    @BindView(R.id.signUpButton)
    CardView signUpButton;
    @BindView(R.id.passwordLayout)
    LinearLayout passwordLayout;

    AppSettings appSettings;
    /**
     * Filled from the Intent in getIntentValues, sent with the sign-up request, and shown joined
     * as country code followed by number.
     */
    String mobileNumber = "", countryCode = "";
    SignUpViewModel signUpViewModel;
    /**
     * True when the Intent's login type is anything other than "normal"; it skips the password
     * length rule in the watcher and makes the request carry the social login type and token.
     */
    private boolean socialLogin = false;
    /**
     * Intent extras kept by initListeners so that postSignUp and its callback can read the social
     * login name and token later.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // setDefaultNightMode is process-wide, so this forces the light theme for every activity,
        // not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The ViewModel is scoped to this activity and survives configuration changes.
        signUpViewModel = ViewModelProviders.of(this).get(SignUpViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: getIntentValues creates appSettings, which initListeners and postSignUp
        // need. validateTextFields runs last so it sees any email and name that initListeners
        // prefilled.
        getIntentValues();
        setValues();
        initListeners();
        validateTextFields();
    }

    /**This method is used to validate the fields; only if they are all filled is the sign up button enabled */
    private void validateTextFields() {
        // Checks run in the order email, name, password, so the label names the first empty field;
        // the password counts only while its layout is visible. Only the all-filled branch touches
        // the button, enabling it at full opacity; the other branches leave it as initListeners
        // set it.
        if (email.getText().toString().isEmpty())
            signUpText.setText(getResources().getString(R.string.enter_valid_email));
        else if (name.getText().toString().isEmpty())
            signUpText.setText(getResources().getString(R.string.enter_name));
        else if (passwordLayout.getVisibility() == View.VISIBLE && password.getText().toString().isEmpty())
            signUpText.setText(getResources().getString(R.string.enter_password));
        else {
            signUpText.setText(getResources().getString(R.string.sign_up));
            signUpButton.setAlpha(1);
            signUpButton.setClickable(true);
        }
    }


    private void initListeners() {
        backButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        // The checkbox only toggles the field's visibility; postSignUp reads the referral text
        // regardless.
        referralCodeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    referralCodeParent.setVisibility(View.VISIBLE);
                } else {
                    referralCodeParent.setVisibility(View.GONE);
                }
            }
        });
        // The button starts disabled at half opacity with the email prompt, until a watcher or
        // validateTextFields enables it.
        setAlphaToButton();
        signUpText.setText(getResources().getString(R.string.enter_valid_email));
        email.addTextChangedListener(new GenericTextWatcher(email));
        name.addTextChangedListener(new GenericTextWatcher(name));
        // The password affects the button only when password login is enabled in AppSettings.
        if (appSettings.getIsPasswordLoginEnabled().equalsIgnoreCase(ConstantKeys.TRUE_STRING)) {
            password.addTextChangedListener(new GenericTextWatcher(password));
        }

        // With no extras, nothing below runs and socialLogin keeps its current value.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only a login type equal to "normal", in any case, counts as a normal sign-up; a
            // missing key gives "" and is treated as social.
            if (bundle.getString(ConstantKeys.LOGIN_TYPE, "").equalsIgnoreCase("normal")) {
                socialLogin = false;
                email.setEnabled(true);
                name.setEnabled(true);
                if (appSettings.getIsPasswordLoginEnabled().equalsIgnoreCase(ConstantKeys.TRUE_STRING)) {
                    passwordLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordLayout.setVisibility(View.GONE);
                }
            } else {
                socialLogin = true;
                passwordLayout.setVisibility(View.GONE);
                // Setting the text fires the watchers added above, so the label and button update
                // straight away for the prefilled values.
                email.setText(bundle.getString(ConstantKeys.EMAIL, "email"));
                name.setText(bundle.getString(ConstantKeys.USER_NAME, "hello"));
                email.setEnabled(false);
                name.setEnabled(false);
            }
        }
    }

    /**
     * Must run before anything that uses appSettings, since this is where it is created; missing
     * extras come back as null.
     */
    private void getIntentValues() {
        appSettings = new AppSettings(this);
        mobileNumber = getIntent().getStringExtra(ConstantKeys.MOBILE_NUMBER);
        countryCode = getIntent().getStringExtra(ConstantKeys.COUNTRY_CODE);
        setValues();
    }


    /**
     * One watcher class serves email, name and password; whichever field changed, afterTextChanged
     * re-checks all of them together.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {

            // Each edit first disables the button, then enables it only when every rule passes.
            // The rules are a valid email per Utils.isValidEmail, a name of at least two
            // characters, and, for a normal sign-up with password login, a password of at least
            // four. For example, a valid email, name "Al" and password "abc" shows the
            // valid-password prompt; a fourth character enables the button.
            if (Utils.isValidEmail(email.getText().toString())) {
                setAlphaToButton();
                if (name.getText().toString().length() > 1) {
                    if (appSettings.getIsPasswordLoginEnabled().equalsIgnoreCase(ConstantKeys.TRUE_STRING)) {
                        // Social sign-ups hide the password, so its length is not checked.
                        if (socialLogin) {
                            signUpText.setText(getResources().getString(R.string.sign_up));
                            signUpButton.setAlpha(1);
                            signUpButton.setClickable(true);
                        } else {
                            if (password.getText().toString().length() < 4) {
                                signUpText.setText(getResources().getString(R.string.enter_valid_password));
                            } else {
                                signUpText.setText(getResources().getString(R.string.sign_up));
                                signUpButton.setAlpha(1);
                                signUpButton.setClickable(true);
                            }
                        }
                    } else {
                        signUpText.setText(getResources().getString(R.string.sign_up));
                        signUpButton.setAlpha(1);
                        signUpButton.setClickable(true);
                    }
                } else {
                    signUpText.setText(getResources().getString(R.string.enter_name));
                }
            } else {
                setAlphaToButton();
                signUpText.setText(getResources().getString(R.string.enter_valid_email));
            }

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    }

    //post sign up request here
    public void postSignUp() throws JSONException {
        // Stays visible until the observer below receives a response.
        progressBarOTP.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.MOBILE_NUMBER, mobileNumber);
        jsonObject.put(ConstantKeys.COUNTRY_CODE, countryCode);
        // Sent only when password login is enabled in AppSettings.
        if (appSettings.getIsPasswordLoginEnabled().equalsIgnoreCase(ConstantKeys.TRUE_STRING)) {
            jsonObject.put(ConstantKeys.PASSWORD, password.getText().toString());
        }
        jsonObject.put(ConstantKeys.USER_NAME, name.getText().toString());
        jsonObject.put(ConstantKeys.REFERRAL_CODE, referralCode.getText().toString());
        jsonObject.put(ConstantKeys.EMAIL, email.getText().toString());
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());
        // The device id and OTP are read from AppSettings rather than from the form.
        jsonObject.put(ConstantKeys.OTP_NUMBER, appSettings.getOtp());
        if (socialLogin) {
            // The provider name defaults to "SOCIAL" and is upper-cased for the request, while the
            // callback below stores it unchanged, with a lower-case "social" default.
            jsonObject.put(ConstantKeys.LOGIN_TYPE, bundle.getString(ConstantKeys.SOCIAL_LOGIN, "SOCIAL").toUpperCase());
            jsonObject.put(ConstantKeys.SOCIAL_TOKEN, bundle.getString(ConstantKeys.SOCIAL_TOKEN, "socialToken"));
        } else {
            jsonObject.put(ConstantKeys.LOGIN_TYPE, ConstantKeys.NORMAL);
        }


        InputForAPI inputModel = new InputForAPI(SignUpActivity.this);
        inputModel.setJsonObject(jsonObject);
        inputModel.setFile(null);
        inputModel.setHeaders(new HashMap<>());
        inputModel.setUrl(UrlHelper.USER_SIGNUP);
        // Observes the returned LiveData with this activity as lifecycle owner, so results arrive
        // only while the activity is at least started.
        signUpViewModel.signUp(inputModel).observe(this, new Observer<SignUpResponseModel>() {
            @Override
            public void onChanged(SignUpResponseModel signUpResponseModel) {
                progressBarOTP.setVisibility(View.INVISIBLE);
                // On error only a snackbar is shown and the user stays on the form; on success the
                // session is stored before leaving.
                if (signUpResponseModel.getError()) {
                    Utils.showSnackBar(findViewById(android.R.id.content), signUpResponseModel.getErrorMessage());
                } else {
                    AppSettings appSettings = new AppSettings(SignUpActivity.this);
                    if (socialLogin) {
                        appSettings.setLoginType(bundle.getString(ConstantKeys.SOCIAL_LOGIN, "social"));
                    } else {
                        appSettings.setLoginType("normal");
                    }
                    // The token is stored with the BEARER prefix already attached.
                    appSettings.setAccessToken(ConstantKeys.BEARER + signUpResponseModel.getAccessToken());
                    appSettings.setEmail(signUpResponseModel.getUserdetails().getEmail());
                    appSettings.setUsername(signUpResponseModel.getUserdetails().getUserName());
                    appSettings.setMobileNumber(signUpResponseModel.getUserdetails().getMobileNumber());
                    appSettings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
                    appSettings.setWallet(signUpResponseModel.getWallet());
                    appSettings.setStripeAccountCreated(signUpResponseModel.getStripeAccountCreated());
                    // The build flavour decides which screen follows sign-up.
                    if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {
                        moveDashBoard();
                    } else {
                        moveMainActivity();
                    }

                }
            }
        });
    }

    private void moveDashBoard() {
        Intent intent = new Intent(SignUpActivity.this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back cannot return to
        // sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void moveMainActivity() {
        Intent intent = new Intent(SignUpActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * This method is used to set the value on the start screen
     */
    private void setValues() {
        // Joins country code and number with no separator; for example "+1" and "5550100" show
        // "+15550100".
        phoneNumber.setText(countryCode + mobileNumber);
        SpannableString ss = new SpannableString(Utils.getString(this, R.string.by_creating_account));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                moveToWebActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colour span but drops the default link underline.
                ds.setUnderlineText(false);
            }
        };
        // The clickable, coloured range runs from character index 37 to the end of the localised
        // string, so each translation needs more than 37 characters or setSpan throws.
        ss.setSpan(clickableSpan, 37, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_color)), 37, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms_and_text.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the press flash.
        terms_and_text.setMovementMethod(LinkMovementMethod.getInstance());
        terms_and_text.setHighlightColor(Color.TRANSPARENT);
    }


    private void moveToWebActivity() {
        Intent intent = new Intent(SignUpActivity.this, WebViewActivity.class);
        intent.putExtra(ConstantKeys.HEADING, Utils.getString(this, R.string.terms_and_conditions));
        // The terms URL is read from AppSettings when the link is tapped.
        intent.putExtra(ConstantKeys.URL, appSettings.getTermsAndConditions());
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields.
        if (v == backButton) {
            finish();
        } else if (v == signUpButton) {
            try {
                // A JSONException from building the request is only printed.
                postSignUp();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setAlphaToButton() {
        // Half opacity plus setClickable(false) is the disabled state; enabling restores alpha 1
        // and clickability.
        signUpButton.setAlpha((float) 0.5);
        signUpButton.setClickable(false);
    }

}
