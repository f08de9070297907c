/*
 * Shows the user's saved addresses in a list and lets the user delete one, edit one or add a new
 * one. Each time the activity starts, listeners are attached and the address list is requested
 * through ManageAddressViewModel; the response rebuilds the list adapter, whose callbacks either
 * delete an address or open SaveLocationActivity for editing. A successful delete reloads the
 * list, and the edit and add screens are both started with request code 1 so that returning from
 * either also reloads it. startLoading and stopLoading switch the loading and content views so
 * that only one of the two shows at a time.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.DeleteAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.Address;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.GetSavedAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.ManageAddressAdapter;
import com.app.anydeliver.Modules.Eatoo.ViewModel.ManageAddressViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.InterFaces.ManageAdapterInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageAddressActivity extends BaseActivity {

    @BindView(com.pyraworkz.foodappuser.R.id.backButton)
    ImageView backButton;

    @BindView(R.id.savedAddressRecycler)
    RecyclerView savedAddressRecycler;

    @BindView(R.id.addNewAddressButton)
    CardView addNewAddressButton;

    @BindView(R.id.connectionLostLayout)
    View connectionLostLayout;

    @BindView(R.id.contentLayout)
    View contentLayout;

    @BindView(R.id.loadingLayout)
    View loadingLayout;

    /**
     * Obtained in onCreate from ViewModelProviders, so the same instance is kept across
     * configuration changes of this activity.
     */
    ManageAddressViewModel manageAddressViewModel;

    /**
     * Replaced by a new instance each time a list response arrives.
     */
    ManageAddressAdapter manageAddressAdapter;

    /**
     * Preference store read for the last known location and written with the app-killed flag
     * around deletions.
     */
    AppSettings appSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_address);

        manageAddressViewModel = ViewModelProviders.of(this).get(ManageAddressViewModel.class);
        appSettings = new AppSettings(ManageAddressActivity.this);
    }

    /**
     * This function use to get all the address of user
     */
    private void getAddress() {
        // Shows the loading view before the request, so the old list stays hidden until the
        // response arrives.
        startLoading();

        InputForAPI inputForAPI = new InputForAPI(ManageAddressActivity.this);
        inputForAPI.setUrl(UrlHelper.GET_ADDRESS);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(ManageAddressActivity.this));

        LiveData<GetSavedAddressResponseModel> getSavedAddressResponseModelLiveData = manageAddressViewModel.getSavedAddressResponseModelLiveData(inputForAPI);
        // A new observer is attached on every call; it is tied to this activity's lifecycle, so it
        // stops receiving values once the activity is destroyed.
        getSavedAddressResponseModelLiveData.observe(ManageAddressActivity.this, new Observer<GetSavedAddressResponseModel>() {
            @Override
            public void onChanged(GetSavedAddressResponseModel getSavedAddressResponseModel) {

                stopLoading();

                // The error flag does not change the outcome: both branches pass the response to
                // setAdapters, so an error response is shown with whatever address list it
                // carries.
                if (getSavedAddressResponseModel.getError()) {
                    setAdapters(getSavedAddressResponseModel);
                } else {
                    setAdapters(getSavedAddressResponseModel);
                }
            }
        });
    }


    /**
     * This use to stop the loading view
     */
    private void stopLoading() {
        // connectionLostLayout is hidden in both the loading and the loaded state.
        loadingLayout.setVisibility(View.GONE);
        connectionLostLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }


    /**
     * This use to start the loading view
     */
    private void startLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        connectionLostLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }


    /**
     * This function use to set the data in Recyclerview Adapter
     *
     * @param getSavedAddressResponseModel
     */
    private void setAdapters(GetSavedAddressResponseModel getSavedAddressResponseModel) {

        //Init LayoutManager and Set with recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A fresh vertical, non-reversed layout manager is set on every response, replacing the
        // previous one.
        savedAddressRecycler.setLayoutManager(linearLayoutManager);

        //Init adapter and set with recyclerview
        manageAddressAdapter = new ManageAddressAdapter(ManageAddressActivity.this, getSavedAddressResponseModel.getAddress());
        // The adapter takes the address list directly from the response, and the previous adapter
        // and its listener are dropped.
        savedAddressRecycler.setAdapter(manageAddressAdapter);

        // The callbacks route row actions back into this activity: a remove goes to deleteAddress
        // and an edit goes to moveToEditAddress.
        manageAddressAdapter.setOnClickListner(new ManageAdapterInterface() {
            @Override
            public void removeAddress(Address address) {
                try {

                    // When the removed address has getCurrentAddress() equal to 1, the app-killed
                    // flag is set to the true string before the delete request is built.
                    if (address.getCurrentAddress() == 1) {
                        appSettings.setIsAppKilled(ConstantKeys.TRUE_STRING);
                    }
                    // If building the request body throws JSONException, it is caught below, only
                    // its stack trace is printed, and no request is sent.
                    deleteAddress(address.getId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void editAddress(Address address) {

                moveToEditAddress(address);
            }
        });
    }

    /**
     * Move this screen when we need to edit the address will show the previous address
     *
     */
    private void moveToEditAddress(Address address) {
        Intent intent = new Intent(ManageAddressActivity.this, SaveLocationActivity.class);

        // The edit and add flows share request code 1; the value under REASON_INTENT is what
        // differs, EDIT_ADDRESS here and this class's simple name in finishIntent.
        intent.putExtra(ConstantKeys.INTENTKEYS.FROM_ACTIVITY, ManageAddressActivity.class.getSimpleName());
        intent.putExtra(ConstantKeys.INTENTKEYS.REASON_INTENT, ConstantKeys.EDIT_ADDRESS);

        intent.putExtra(ConstantKeys.INTENTKEYS.LATITUDE, address.getLatitude());
        intent.putExtra(ConstantKeys.INTENTKEYS.LONGITUDE, address.getLongitude());
        intent.putExtra(ConstantKeys.INTENTKEYS.HOUSE_FLAT_NO, address.getHouseFlatNo());
        intent.putExtra(ConstantKeys.INTENTKEYS.LANDMARK, address.getLandMark());
        intent.putExtra(ConstantKeys.INTENTKEYS.ADDRESS_TYPE, address.getType());
        intent.putExtra(ConstantKeys.INTENTKEYS.ADDRESS_LOCATION, address.getLocation());
        // The id is sent as a String here, while deleteAddress sends the same id as an int in its
        // JSON body.
        intent.putExtra(ConstantKeys.INTENTKEYS.ADDRESS_ID, String.valueOf(address.getId()));

        // Any return from this screen, whatever its result code, makes onActivityResult reload the
        // list.
        startActivityForResult(intent, 1);
    }

    /**
     * This function use to delete the Address
     *
     * @param addressId
     * @throws JSONException
     */
    private void deleteAddress(int addressId) throws JSONException {
        // JSONObject.put can throw JSONException, which this method passes on to the adapter
        // callback that catches it.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.ADDRESS_ID, addressId);

        InputForAPI inputForAPI = new InputForAPI(ManageAddressActivity.this);
        inputForAPI.setUrl(UrlHelper.DESTROY_ADDRESS);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(ManageAddressActivity.this));
        inputForAPI.setJsonObject(jsonObject);

        LiveData<DeleteAddressResponseModel> deleteAddressResponseModelLiveData = manageAddressViewModel.deleteAddressResponseModelLiveData(inputForAPI);
        deleteAddressResponseModelLiveData.observe(ManageAddressActivity.this, new Observer<DeleteAddressResponseModel>() {
            @Override
            public void onChanged(DeleteAddressResponseModel deleteAddressResponseModel) {

                // On an error response the app-killed flag is set and the list is not refreshed;
                // on success the whole list is fetched again instead of the row being removed
                // locally.
                if (deleteAddressResponseModel.getError()) {
                    appSettings.setIsAppKilled(ConstantKeys.TRUE_STRING);
                } else {
                    getAddress();
                }

            }
        });

    }


    @Override
    public void onStart() {
        // Listeners are re-attached and the list is fetched again on every start, so coming back
        // from another screen or from the background shows a newly loaded list; setting a click
        // listener again replaces the earlier one.
        super.onStart();
        initListeners();
        getAddress();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled and the result code and data are ignored, so cancelling
        // the edit or add screen still triggers a reload.
        if (requestCode == 1) {
            getAddress();
        }
    }


    /**
     * This function use to init all the listners in this screen
     */
    private void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass's back handling directly, bypassing any onBackPressed
                // override in this class.
                ManageAddressActivity.super.onBackPressed();
            }
        });


        addNewAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the add flow at the last location stored in AppSettings, passing the
                // values as the strings kept there.
                finishIntent(appSettings.getLastKnownLatitude(), appSettings.getLastKnownLongitude());

            }
        });


    }

    /**
     * This function use when we click on add new address button the this time we need to move to save location to
     * save the new address
     *
     * @param latitude
     * @param longitude
     */
    private void finishIntent(String latitude, String longitude) {
        Intent intent = new Intent(ManageAddressActivity.this, SaveLocationActivity.class);
        // This puts the literal key fromActivity, whereas moveToEditAddress puts the same value
        // under ConstantKeys.INTENTKEYS.FROM_ACTIVITY.
        intent.putExtra("fromActivity", ManageAddressActivity.class.getSimpleName());
        // REASON_INTENT carries this class's simple name here, which sets adding apart from the
        // EDIT_ADDRESS reason used for editing.
        intent.putExtra(ConstantKeys.INTENTKEYS.REASON_INTENT, ManageAddressActivity.class.getSimpleName());
        intent.putExtra(ConstantKeys.INTENTKEYS.LATITUDE, latitude);
        intent.putExtra(ConstantKeys.INTENTKEYS.LONGITUDE, longitude);
        startActivityForResult(intent, 1);
    }
}
