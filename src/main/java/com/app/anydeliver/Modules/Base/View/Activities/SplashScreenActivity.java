/*
 * Builds an InputForAPI for UrlHelper.LOGIN_SETTING and observes the SplashScreenViewModel's
 * LiveData. When a value arrives, it copies the settings into AppSettings if getError is false,
 * then picks the next screen from the stored login flag and Constants.Flavor, and finishes itself.
 * It navigates on both outcomes, so a failed settings call still moves on with whatever
 * AppSettings already holds.
 */
package com.app.anydeliver.Modules.Base.View.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.app.anydeliver.Modules.Base.ViewModel.SplashScreenViewModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.BaseActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.DashboardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

/**
 * The launcher: keeps the login settings from the server, then opens the home for a logged-in user (the dashboard for
 * godelivery, as the sign-in does), else the sign-in
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings appSettings = new AppSettings(this);
        InputForAPI inputForAPI = new InputForAPI(this);
        inputForAPI.setUrl(UrlHelper.LOGIN_SETTING);
        // The observer is bound to this activity's lifecycle, so it fires only while the activity
        // is started.
        ViewModelProviders.of(this).get(SplashScreenViewModel.class).SplashScreenResponse(inputForAPI).observe(this, settings -> {
            // On an error reply nothing is written, so earlier stored settings stay in place.
            if (!settings.getError()) {
                appSettings.setIsPasswordLoginEnabled(settings.getIsPasswordLoginEnabled());
                appSettings.setIsFirebaseOtp(settings.getIsFirebaseOtp());
                appSettings.setIsTwilioOtp(settings.getIsTwilioOtp());
                appSettings.setApiMapKey(settings.getApiMapKey());
                appSettings.setCurrency(settings.getCurrency());
                appSettings.setWalletEnabled(settings.getIsWalletEnabled());
                appSettings.setTermsAndConditions(settings.getTermsAndConditions());
            }
            // equalsIgnoreCase is called on the constant, not on the stored value, so a null login
            // flag counts as logged out instead of throwing.
            boolean loggedIn = ConstantKeys.TRUE_STRING.equalsIgnoreCase(appSettings.getIsLoggedIn());
            // The flavor check ignores case: the GO_DELIVERY flavor leads to DashboardActivity,
            // and any other flavor leads to MainActivity.
            Class<?> home = Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY) ? DashboardActivity.class : MainActivity.class;
            startActivity(new Intent(this, loggedIn ? home : SignInActivity.class));
            // Removes the splash from the back stack, so Back from the next screen does not return
            // here.
            finish();
        });
    }
}
