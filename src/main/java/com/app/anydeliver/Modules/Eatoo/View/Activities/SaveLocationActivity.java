/*
 * Lets the user confirm an address for a map position and saves it to the server. onCreate reads
 * the latitude, longitude and reason extras. For an edit it fills the form from the extras and
 * keeps the address id; otherwise getAddressFromLatLong reverse-geocodes the position to fill the
 * location text and the city. saveAddress checks the required fields and posts them to the add or
 * update endpoint. On success it stores a new address id in AppSettings and finishes with
 * RESULT_OK. isEditAddress, set once in onCreate, decides the prefill, the request body and the
 * endpoint.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.anydeliver.Modules.Eatoo.Model.Response.LocationResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SaveLocationResponseModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.SaveLocationViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows the address of the chosen position and saves it (new: addAddress, edited: updateAddress),
 * then goes back to the screen that opened it
 */
public class SaveLocationActivity extends BaseActivity {

    ImageView backButton;
    EditText locationText;
    EditText houseFlatNoText;
    EditText landMarkText;
    RadioGroup typeGroup;
    Button saveButton;
    ProgressBar progressBar;

    SaveLocationViewModel saveLocationViewModel;
    AppSettings appSettings;

    /**
     * Taken from the intent as strings and passed unchanged into both the geocode URL and the save
     * body.
     */
    String latitude;
    String longitude;
    /**
     * Set only by a successful geocode reply, so it stays null in edit mode and until that reply
     * arrives.
     */
    String cityName;
    /**
     * Read only in edit mode and sent only in the update body.
     */
    String addressId;
    boolean isEditAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_location);
        saveLocationViewModel = ViewModelProviders.of(this).get(SaveLocationViewModel.class);
        appSettings = new AppSettings(SaveLocationActivity.this);

        backButton = findViewById(R.id.backButton);
        locationText = findViewById(R.id.locationText);
        houseFlatNoText = findViewById(R.id.houseFlatNoText);
        landMarkText = findViewById(R.id.landMarkText);
        typeGroup = findViewById(R.id.typeGroup);
        saveButton = findViewById(R.id.saveButton);
        progressBar = findViewById(R.id.progressBar);

        Intent intent = getIntent();
        latitude = intent.getStringExtra(ConstantKeys.INTENTKEYS.LATITUDE);
        longitude = intent.getStringExtra(ConstantKeys.INTENTKEYS.LONGITUDE);
        // The constant is the receiver of equals, so a missing reason extra gives false and a new
        // address instead of an exception.
        isEditAddress = ConstantKeys.EDIT_ADDRESS.equals(intent.getStringExtra(ConstantKeys.INTENTKEYS.REASON_INTENT));

        // An edit shows the stored values as given and makes no geocode call.
        if (isEditAddress) {
            addressId = intent.getStringExtra(ConstantKeys.INTENTKEYS.ADDRESS_ID);
            locationText.setText(intent.getStringExtra(ConstantKeys.INTENTKEYS.ADDRESS_LOCATION));
            houseFlatNoText.setText(intent.getStringExtra(ConstantKeys.INTENTKEYS.HOUSE_FLAT_NO));
            landMarkText.setText(intent.getStringExtra(ConstantKeys.INTENTKEYS.LANDMARK));
            setType(intent.getStringExtra(ConstantKeys.INTENTKEYS.ADDRESS_TYPE));
        } else {
            getAddressFromLatLong();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    saveAddress();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reverse geocode of the position: shows its address
     */
    private void getAddressFromLatLong() {
        progressBar.setVisibility(View.VISIBLE);
        InputForAPI inputForAPI = new InputForAPI(SaveLocationActivity.this);
        // Builds the reverse-geocode request as latlng=lat,lng with the map key from AppSettings.
        // For example, latitude 12.9 and longitude 77.6 give latlng=12.9,77.6. The request has no
        // headers, no file and an empty body.
        inputForAPI.setUrl(UrlHelper.MAPS_URL + "geocode/json?latlng=" + latitude + "," + longitude + "&sensor=true&key=" + appSettings.getApiMapKey());
        inputForAPI.setFile(null);
        inputForAPI.setHeaders(new HashMap<String, String>());
        inputForAPI.setJsonObject(new JSONObject());
        saveLocationViewModel.getChooseLocation(inputForAPI).observe(SaveLocationActivity.this, new Observer<LocationResponseModel>() {
            @Override
            public void onChanged(LocationResponseModel locationResponseModel) {
                // The spinner hides on any reply. On error the location field stays empty for the
                // user to type, and cityName stays null.
                progressBar.setVisibility(View.INVISIBLE);
                if (!locationResponseModel.getError()) {
                    locationText.setText(locationResponseModel.getFormatedAddress());
                    cityName = locationResponseModel.getCityName();
                }
            }
        });
    }

    /**
     * Matches home and work case-insensitively; any other value, null included, checks the other
     * button.
     */
    private void setType(String type) {
        if (ConstantKeys.HOME.equalsIgnoreCase(type)) {
            typeGroup.check(R.id.homeType);
        } else if (ConstantKeys.WORK.equalsIgnoreCase(type)) {
            typeGroup.check(R.id.workType);
        } else {
            typeGroup.check(R.id.otherType);
        }
    }

    /**
     * Returns OTHER also when no button is checked.
     */
    private String getType() {
        if (typeGroup.getCheckedRadioButtonId() == R.id.homeType) {
            return ConstantKeys.HOME;
        } else if (typeGroup.getCheckedRadioButtonId() == R.id.workType) {
            return ConstantKeys.WORK;
        }
        return ConstantKeys.OTHER;
    }

    private void saveAddress() throws JSONException {
        // Location and house or flat number are required and are checked after trimming; the
        // landmark may be empty.
        if (locationText.getText().toString().trim().isEmpty()) {
            Utils.showToast(getString(R.string.address_enter_location), SaveLocationActivity.this);
            return;
        }
        if (houseFlatNoText.getText().toString().trim().isEmpty()) {
            Utils.showToast(getString(R.string.address_enter_house_flat_no), SaveLocationActivity.this);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.LATITUDE, latitude);
        jsonObject.put(ConstantKeys.LONGITUDE, longitude);
        jsonObject.put(ConstantKeys.LOCATION, locationText.getText().toString().trim());
        jsonObject.put(ConstantKeys.HOUSE_FLAT_NO, houseFlatNoText.getText().toString().trim());
        jsonObject.put(ConstantKeys.LANDMARK, landMarkText.getText().toString().trim());
        jsonObject.put(ConstantKeys.TYPE, getType());
        // org.json drops a key whose value is put as null, so a null cityName leaves the city out
        // of the body.
        jsonObject.put(ConstantKeys.CITY, cityName);
        if (isEditAddress) {
            jsonObject.put(ConstantKeys.ADDRESS_ID, addressId);
        }

        progressBar.setVisibility(View.VISIBLE);
        InputForAPI inputForAPI = new InputForAPI(SaveLocationActivity.this);
        // Both endpoints get the same body, except that the update also carries the address id.
        inputForAPI.setUrl(isEditAddress ? UrlHelper.UPDATE_ADDRESS : UrlHelper.ADD_ADDRESS);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(SaveLocationActivity.this));
        inputForAPI.setJsonObject(jsonObject);
        saveLocationViewModel.saveLocation(inputForAPI).observe(SaveLocationActivity.this, new Observer<SaveLocationResponseModel>() {
            @Override
            public void onChanged(SaveLocationResponseModel saveLocationResponseModel) {
                progressBar.setVisibility(View.INVISIBLE);
                if (saveLocationResponseModel.getError()) {
                    Utils.showToast(saveLocationResponseModel.getErrorMessage(), SaveLocationActivity.this);
                } else {
                    // Only a new address becomes the stored address id; an edit leaves AppSettings
                    // unchanged.
                    if (!isEditAddress) {
                        appSettings.setAddressId(saveLocationResponseModel.getAddressId());
                    }
                    // The result intent carries no data, so the caller learns only that the save
                    // succeeded.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            }
        });
    }
}
