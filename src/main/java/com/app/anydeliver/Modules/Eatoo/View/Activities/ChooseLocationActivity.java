/*
 * Lets the user pick a location in one of three ways: a saved address, a typed place search, or
 * the device's current position. On start it loads saved addresses through the view model; tapping
 * one marks it current on the server and closes the screen with RESULT_OK. Typing more than three
 * characters queries place autocomplete; tapping a prediction resolves its coordinates and opens
 * SaveLocationActivity, as the current-location option also does. When that child returns
 * RESULT_OK, this screen finishes with RESULT_OK too, so the caller sees the same result code from
 * every successful path.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse.AutoCompleteAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse.Prediction;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetLatLongFromIdResponse.GetLatLongFromIdResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.GetSavedAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SetCurrentAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.AddressListAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.AutoCompleteAdapter;
import com.app.anydeliver.Modules.Eatoo.ViewModel.ChooseLocationViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.Autocomplete.PlacePredictions;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.InterFaces.onClickListener;
import com.app.anydeliver.Utilities.LocationClass;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.SendLocationDataInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLocationActivity extends LocationClass implements SendLocationDataInterface  {
    /**
     * Supplies the maps key and last known coordinates; it is created in onCreate, so the URL
     * builders and the current-location click depend on onCreate having run.
     */
    AppSettings appSettings;
    private PlacePredictions predictions = new PlacePredictions();
    private String TAG = ChooseLocationActivity.class.getSimpleName();
    @BindView(R.id.autoCompleteList)
    RecyclerView autoCompleteList;
    @BindView(R.id.addressList)
    RecyclerView addressList;
    @BindView(R.id.searchBox)
    EditText searchBox;
    @BindView(R.id.currentLocationLayout)
    LinearLayout currentLocationLayout;
    @BindView(R.id.currentLocationWithAddressLayout)
    LinearLayout currentLocationWithAddressLayout;
    @BindView(R.id.savedAddressLayout)
    LinearLayout savedAddressLayout;
    @BindView(R.id.progressBarOTP)
    ProgressBar progressBarOTP;
    ChooseLocationViewModel chooseLocationViewModel;
    @BindView(com.pyraworkz.foodappuser.R.id.backButton)
    RelativeLayout backButton;

    AddressListAdapter addressListAdapter;
    /**
     * These four are set only when an autocomplete prediction resolves to coordinates. Until then
     * selectedLat and selectedLong are null, which leaves the location parameter out of later
     * searches; afterwards they bias searches toward the last chosen point.
     */
    String selectedAddressText;
    String selectedAddressName;
    String selectedLat;
    String selectedLong;

    AutoCompleteAdapter autoCompleteAdapter;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        appSettings = new AppSettings(this);
        // ViewModelProviders.of(this) returns the same view model instance for this activity
        // across configuration changes.
        chooseLocationViewModel = ViewModelProviders.of(this).get(ChooseLocationViewModel.class);
        // Registers this activity as the receiver of the onLocationFetched and onLocationFailed
        // callbacks below.
        initLocationInterface(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both calls use the BindView fields, which must already be filled here. Because they run
        // on every start, saved addresses are reloaded each time the screen becomes visible again,
        // including after SaveLocationActivity returns without success.
        initListeners();
        getSavedAddressData();
    }


    /**
     * Shows the spinner and sends an authorized request. A successful reply shows the
     * saved-address section only when the list is non-empty, e.g. zero addresses hides it. An
     * error reply only hides the spinner and leaves the section as it was.
     */
    private void getSavedAddressData() {
        progressBarOTP.setVisibility(View.VISIBLE);
        final InputForAPI inputForAPI = new InputForAPI(ChooseLocationActivity.this);
        inputForAPI.setUrl(UrlHelper.GET_ADDRESS);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(ChooseLocationActivity.this));
        chooseLocationViewModel.getSavedAddressResponseModelLiveData(inputForAPI).observe(ChooseLocationActivity.this, new Observer<GetSavedAddressResponseModel>() {
            @Override
            public void onChanged(GetSavedAddressResponseModel getSavedAddressResponseModel) {
                progressBarOTP.setVisibility(View.INVISIBLE);
                if (!getSavedAddressResponseModel.getError()) {
                 if(getSavedAddressResponseModel.getAddress().size()==0){
                     savedAddressLayout.setVisibility(View.GONE);
                     progressBarOTP.setVisibility(View.INVISIBLE);
                 }
                 else{
                     savedAddressLayout.setVisibility(View.VISIBLE);
                     progressBarOTP.setVisibility(View.INVISIBLE);
                     setAddressAdapter(getSavedAddressResponseModel);
                 }

                }
            }
        });
    }


    /**
     * A fresh layout manager and adapter replace the previous list on each load. The click
     * listener captures this same response, so the tapped position is mapped to an address id from
     * exactly the list the adapter shows.
     */
    private void setAddressAdapter(GetSavedAddressResponseModel getSavedAddressResponseModel) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        addressList.setLayoutManager(linearLayoutManager);
        addressListAdapter = new AddressListAdapter(this, getSavedAddressResponseModel.getAddress());
        addressList.setAdapter(addressListAdapter);
        addressListAdapter.setOnClickListner(new onClickListener() {
            @Override
            public void onClicked(int pos) {
                try {
                    setCurrentAddress(getSavedAddressResponseModel.getAddress().get(pos).getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Posts a JSON body holding only ADDRESS_ID, sent with the authorization header. A successful
     * reply closes this screen with RESULT_OK and an empty intent, so the caller receives only the
     * result code. An error reply hides the spinner and keeps the user here.
     */
    private void setCurrentAddress(Integer addressId) throws JSONException {
        progressBarOTP.setVisibility(View.VISIBLE);
        final InputForAPI inputForAPI = new InputForAPI(ChooseLocationActivity.this);
        inputForAPI.setUrl(UrlHelper.SET_CURRENT_ADDRESS);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(ChooseLocationActivity.this));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.ADDRESS_ID,addressId);
        inputForAPI.setJsonObject(jsonObject);
        chooseLocationViewModel.setCurrentAddress(inputForAPI).observe(ChooseLocationActivity.this, new Observer<SetCurrentAddressResponseModel>() {
            @Override
            public void onChanged(SetCurrentAddressResponseModel setCurrentAddressResponseModel) {
                progressBarOTP.setVisibility(View.INVISIBLE);
                if (!setCurrentAddressResponseModel.getError()) {
                    Intent intent = new Intent();
                    ChooseLocationActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Any RESULT_OK from a child, whatever the request code, finishes this screen with RESULT_OK.
     * Other results leave the user here to choose again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sends a request with empty headers and body to the autocomplete URL. The URL is built from
     * the current search text and the last selected point. Each text change past three characters
     * starts a new request, and every successful reply rebuilds the prediction list.
     */
    private void searchPlaces() {
        progressBarOTP.setVisibility(View.VISIBLE);
        InputForAPI inputForAPI = new InputForAPI(this);
        inputForAPI.setUrl(getPlaceAutoCompleteUrl(searchBox.getText().toString(),selectedLat,selectedLong));
        inputForAPI.setFile(null);
        inputForAPI.setHeaders(new HashMap<>());
        inputForAPI.setJsonObject(new JSONObject());
        chooseLocationViewModel.getLocationDetails(inputForAPI).observe(ChooseLocationActivity.this, new Observer<AutoCompleteAddressResponseModel>() {
            @Override
            public void onChanged(AutoCompleteAddressResponseModel autoCompleteAddressResponseModel) {
                progressBarOTP.setVisibility(View.INVISIBLE);
                if (!autoCompleteAddressResponseModel.getError()) {
                    setAdapters(autoCompleteAddressResponseModel.getPredictions());
                }
            }
        });
    }

    /**
     * Example: input "main st", lat "12.5" and lng "77.1" give MAPS_URL +
     * "place/autocomplete/json?input=main+st&location=12.5,77.1&radius=500&language=en&key=" +
     * key. URLEncoder turns the space into "+". If either coordinate is null, the location part is
     * dropped. If encoding throws, the input value is left empty.
     */
    public String getPlaceAutoCompleteUrl(String input,String lat,String lng) {
        StringBuilder urlString = new StringBuilder();
        urlString.append(UrlHelper.MAPS_URL + "place/autocomplete/json");
        urlString.append("?input=");
        try {
            urlString.append(URLEncoder.encode(input, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (lat != null && lng != null) {
            urlString.append("&location=");
            urlString.append(lat+","+lng);
        }
        urlString.append("&radius=500&language=en");
        urlString.append("&key=" + appSettings.getApiMapKey());
        // Log the URL without the API key
        Log.d("FINAL URL:::   ",urlString.substring(0, urlString.lastIndexOf("&key=")));
        return urlString.toString();
    }

    /**
     * Builds a reverse-geocoding request with the point inserted as is, e.g. "12.5" and "77.1"
     * give MAPS_URL + "geocode/json?latlng=12.5,77.1&sensor=true&key=" + key.
     */
    public String getLocationSearchUrl(String lat, String longi) {
        String url=UrlHelper.MAPS_URL + "geocode/json?latlng="+lat+","+longi+"&sensor=true&key=";
        return url+appSettings.getApiMapKey();
    }

    /**
     * Builds a place-details request for one prediction's place id, appended unencoded. Its reply
     * supplies the geometry read in setAdapters.
     */
    public String getLatLngByPlaceID(String placeId) {
        return UrlHelper.MAPS_URL + "place/details/json?" + "placeid="
                + placeId + "&key=" + appSettings.getApiMapKey();
    }

    /**
     * Makes the prediction list visible and installs a new adapter for each reply. The click
     * listener captures this predictions list, so a tap resolves the prediction at that position
     * in the list being shown.
     */
    private void setAdapters(List<Prediction> predictions) {
        autoCompleteList.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        autoCompleteList.setLayoutManager(linearLayoutManager);
        autoCompleteAdapter = new AutoCompleteAdapter(this, predictions);
        autoCompleteList.setAdapter(autoCompleteAdapter);
        autoCompleteAdapter.notifyDataSetChanged();
        autoCompleteAdapter.setOnClickListner(new onClickListener() {
            @Override
            public void onClicked(int pos) {

                InputForAPI inputForAPI = new InputForAPI(ChooseLocationActivity.this);
                inputForAPI.setUrl(getLatLngByPlaceID(predictions.get(pos).getPlaceId()));
                inputForAPI.setFile(null);
                inputForAPI.setHeaders(new HashMap<>());
                inputForAPI.setJsonObject(new JSONObject());
                chooseLocationViewModel.getLatitudeAndLongitudeFromId(inputForAPI).observe(ChooseLocationActivity.this, new Observer<GetLatLongFromIdResponseModel>() {
                    @Override
                    public void onChanged(GetLatLongFromIdResponseModel getLatLongFromIdResponseModel) {
                        // On success the search box is cleared, which fires the text watcher with
                        // empty text and shows the current-location section again. The coordinates
                        // are then stored as strings and SaveLocationActivity opens. The
                        // prediction needs at least one term for getTerms().get(0) to succeed.
                        if (!getLatLongFromIdResponseModel.getError()) {
                            searchBox.setText("");
                            String streetName = predictions.get(pos).getDescription();  // Got streetname .
                            String area = predictions.get(pos).getTerms().get(0).getValue();  // Got area name .
                            selectedLat = String.valueOf(getLatLongFromIdResponseModel.getResult().getGeometry().getLocation().getLat());
                            selectedLong = String.valueOf(getLatLongFromIdResponseModel.getResult().getGeometry().getLocation().getLng());
                            selectedAddressName = streetName;
                            selectedAddressText = area;
                            finishIntent(selectedLat, selectedLong);
                        }

                    }
                });

            }
        });
    }

    /**
     * Opens SaveLocationActivity for result with request code 1, rather than finishing. It tags
     * this class name as both origin and reason and passes the coordinates as strings, which may
     * be null. This screen closes only when onActivityResult later sees RESULT_OK.
     */
    private void finishIntent(String latitude, String longitude) {
        Intent i = new Intent(this, SaveLocationActivity.class);
        i.putExtra(ConstantKeys.INTENTKEYS.FROM_ACTIVITY, ChooseLocationActivity.class.getSimpleName());
        i.putExtra(ConstantKeys.INTENTKEYS.REASON_INTENT, ChooseLocationActivity.class.getSimpleName());
        i.putExtra(ConstantKeys.INTENTKEYS.LATITUDE, latitude);
        i.putExtra(ConstantKeys.INTENTKEYS.LONGITUDE, longitude);
        startActivityForResult(i, 1);
    }

    private void initListeners() {
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than three means at least four characters: "park" starts a search, while
                // "par" only shows the current-location section again.
                if (searchBox.getText().toString().length() > 3) {
                    currentLocationWithAddressLayout.setVisibility(View.GONE);
                    searchPlaces();
                } else {
                    currentLocationWithAddressLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        currentLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processMyLocationClick();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseLocationActivity.super.onBackPressed();
            }
        });
    }

    /**
     * When a stored location is available, the cached last-known coordinates are used with no new
     * fix; otherwise it defers to checkLocationStatus of the parent class.
     */
    private void processMyLocationClick() {
        if (appSettings.getLocationAvailable()) {
            finishIntent(appSettings.getLastKnownLatitude(), appSettings.getLastKnownLongitude());
        } else {
            checkLocationStatus();

        }

    }

    /**
     * The fix is converted to decimal strings, e.g. 12.97 becomes "12.97", before being passed on.
     */
    @Override
    public void onLocationFetched(Location location) {
        finishIntent(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    @Override
    public void onLocationFailed() {
        finishIntent(null, null);
    }
}
