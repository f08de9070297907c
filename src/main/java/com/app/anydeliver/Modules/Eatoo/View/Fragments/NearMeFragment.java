/*
 * Shows the restaurants near the user's delivery location: a banner carousel, a restaurant count,
 * the address header and a pending-rating card. A location reaches it through onLocationFetched,
 * or through the EventBus event handled by getDataFromLocation. For signed-in users the
 * coordinates are reverse geocoded, the address is posted to the server, and the restaurant list
 * is then fetched; guests fetch by coordinates directly. Each NearMeViewModel LiveData result
 * lands in an observer, which switches the screen between the loading, content, no-connection and
 * set-location layouts. The fields currentPage, pageSize and isLoading are shared by the scroll
 * listener and both fetch methods to drive pagination. The last response is kept in responseModel
 * for the count, banner and rating views.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Application.AppController;
import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ChooseLocationResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetCurrentAddressResponse.GetCurrentAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.ListRestaurantResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ChooseLocationActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.DashboardActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RatingActivity;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.RestaurantAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.RestaurantBannerImageAdapter;
import com.app.anydeliver.Modules.Eatoo.ViewModel.NearMeViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.onLocationFetched;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.InterFaces.GuestLogoutInterface;
import com.app.anydeliver.Utilities.InterFaces.RestaurantAdapterInterface;
import com.app.anydeliver.Utilities.NearMeFragmentLogicInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.SmoothScroll;
import com.app.anydeliver.Utilities.UiUtils.DialogViews;
import com.app.anydeliver.Utilities.UiUtils.MyLinearSnapHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three overrides near the end (onLocationFetched, onLocationFailed, callRestaurantApi) come
 * from NearMeFragmentLogicInterface. onCreateView hands this instance to
 * MainActivity.logicOfRestaurant so the host activity can reach them.
 */
public class NearMeFragment extends Fragment implements NearMeFragmentLogicInterface {
    View view;

    @BindView(R.id.swipeView)
    SwipeRefreshLayout swipeView;

    @BindView(R.id.loadingLayout)
    View loadingLayout;

    @BindView(R.id.contentLayout)
    View contentLayout;

    @BindView(R.id.paging_loader)
    RelativeLayout paging_loader;

    @BindView(R.id.addressName)
    TextView addressName;

    @BindView(R.id.addressText)
    TextView addressText;

    @BindView(R.id.addressTextLayout)
    LinearLayout addressTextLayout;

    @BindView(R.id.locationTypeLayout)
    LinearLayout locationTypeLayout;

    @BindView(R.id.connectionLostLayout)
    View connectionLostLayout;

    @BindView(R.id.locationlayout)
    LinearLayout locationlayout;
    @BindView(R.id.arrow_mark_layout)
    LinearLayoutCompat arrow_mark_layout;

    @BindView(R.id.retryButton)
    RelativeLayout retryButton;

    @BindView(R.id.noRestaurantAvailable)
    LinearLayout noRestaurantAvailable;

    @BindView(R.id.setDeliveryLocationLayout)
    View setDeliveryLocationLayout;

    @BindView(R.id.setDeliveryLocationButton)
    RelativeLayout setDeliveryLocationButton;

    @BindView(R.id.restaurantLayout)
    NestedScrollView restaurantLayout;

    @BindView(R.id.restaurantCount)
    TextView restaurantCount;

    @BindView(R.id.restaurantRecyclerView)
    RecyclerView restaurantRecyclerView;

    @BindView(R.id.ratingLayout)
    View ratingLayout;

    @BindView(R.id.rating_close)
    ImageView rating_close;

    @BindView(R.id.bannerViewPager)
    RecyclerView bannerViewPager;

    /**
     * selectedLat and selectedLong are copied as strings from the last known coordinates in
     * getDataFromLocation. The requests themselves read coordinates straight from AppSettings.
     */
    String selectedLat = "", selectedLong = "", addressId;
    /**
     * selectedAddressText and selectedCityName are filled by the reverse-geocoding reply and sent
     * by getAddressData. selectedCityName stays null until that reply arrives.
     */
    String selectedAddressName = "", isSavedAddress, selectedAddressText = "", selectedCityName;
    /**
     * Starts true so the first location event runs getDataFromLocation. Both that method and the
     * event handler clear it, so later events on this instance do nothing.
     */
    boolean iscalled = true;
    NearMeViewModel nearMeViewModel;
    AppSettings appSettings;
    private static final String TAG = "NearMeFragment";
    RestaurantAdapter restaurantAdapter;

    /**
     * Holds the Rx bus subscription made in listenNotification and is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * pageSize is the total page count from the last successful signed-in response; currentPage is
     * the page to request. Both start at 1, so scrolling loads nothing more until a response
     * raises pageSize. With totalPage 3, reaching the bottom twice requests pages 2 and 3, and a
     * third time does nothing.
     */
    private int pageSize = 1, currentPage = 1; // For pagination
    /**
     * True from the moment a fetch starts until its observer runs. It stops the scroll listener
     * from firing a second request and decides whether the delayed guest spinner appears.
     */
    private boolean isLoading = false;
    /**
     * Last restaurant response. displayRestaurantCount, setBannerAdapter and the rating card's
     * click and close handlers read it, so they assume a response has already arrived.
     */
    private ListRestaurantResponseModel responseModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything that touches a bound view, and appSettings and
        // nearMeViewModel must exist before the listeners and fetches that use them.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_near_me, container, false);
        ButterKnife.bind(this, view);
        appSettings = new AppSettings(getActivity());
        // The ViewModel is scoped to this fragment, and each request method returns a LiveData
        // that is observed with this fragment as the lifecycle owner.
        nearMeViewModel = ViewModelProviders.of(this).get(NearMeViewModel.class);
        initListners();
        buildVariants();
        listenNotification();
        try {
            // Signed-in users register their push token. Guests see the guest label instead, with
            // the address line made INVISIBLE so it keeps its space.
            if (!appSettings.getGuestUser()) {
                updateDeviceToken();
            } else {
                addressName.setText(getResources().getString(R.string.guest));
                addressTextLayout.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter must exist before any fetch result calls restaurantAdapter.updateData.
        setRestaurantAdapter();
        setScrollObserver();
        ((MainActivity) getActivity()).logicOfRestaurant(this);
        return view;
    }


    /**
     * Any string posted on the application's Rx bus triggers a reload, whatever its content.
     * currentPage is not reset here, so the page it currently points to is fetched again.
     */
    private void listenNotification() {
        /*****
         *
         * Never forgot to dispose
         *
         * ****/

        compositeDisposable.add(((AppController) requireActivity().getApplication()).getRxBus().toObservable().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // The fetch methods change view visibility, so the work is moved to the UI thread
                // whatever thread emitted the event.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (appSettings.getGuestUser()) {
                                getGuestRestaurantData();
                            } else {
                                getRestaurantData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        }));


    }


    /**
     * The arrow that leads to the dashboard is shown only for the GO_DELIVERY flavor.
     */
    private void buildVariants() {
        if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {
            arrow_mark_layout.setVisibility(View.VISIBLE);
        } else {
            arrow_mark_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener sits on the NestedScrollView, not on the RecyclerView, because the list is laid
     * out in full inside the scroll view. Paging therefore depends on the outer scroll position.
     */
    private void setScrollObserver() {
        restaurantLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // calculate how much view must have to scroll between it's child and it's height.
                int diff = restaurantLayout.getChildAt(restaurantLayout.getChildCount() - 1).getBottom() - (restaurantLayout.getHeight() + restaurantLayout.getScrollY());
                // for last element diff shood be 0.
                if (diff == 0 && !isLoading) {  // to prevent twice api call. take care for !isLoading
                    // A guest fetch never sets pageSize, so for guests it stays at its last value
                    // (1 at first), and this check blocks paging.
                    if (currentPage < pageSize) { //pageSize is the total pages returned by the API
                        currentPage = currentPage + 1;
                        try {
                            if (appSettings.getGuestUser()) {
                                getGuestRestaurantData();
                            } else {
                                getRestaurantData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the FCM token with osType "android" and the authorization header. The reply's error
     * message is only logged; nothing on screen changes.
     */
    private void updateDeviceToken() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceToken", appSettings.getFCMToken());
        jsonObject.put("osType", "android");
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.UPDATE_DEVICE_TOKEN);
        inputForAPI.setJsonObject(jsonObject);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));

        nearMeViewModel.generalResponseModel(inputForAPI).observe(this, new Observer<GeneralResponseModel>() {
            @Override
            public void onChanged(GeneralResponseModel generalResponseModel) {
                Utils.log(TAG, generalResponseModel.getErrorMessage());
            }
        });
    }

    /**
     * Chooses between fetching restaurants directly and reverse geocoding first, based on two
     * string flags in AppSettings. The flags are compared case-insensitively, and if neither
     * condition holds, no request is made.
     */
    private void getDataFromLocation() {

        Utils.log("isLocationFetched", appSettings.getIsLatLongFetched());
        Utils.log("isAppKilled", appSettings.getIsAppKilled());
        selectedLat = String.valueOf(appSettings.getLastKnownLatitude());
        selectedLong = String.valueOf(appSettings.getLastKnownLongitude());
        Utils.log("latitudeNear", appSettings.getLastKnownLatitude());
        Utils.log("longitudeNear", appSettings.getLastKnownLongitude());
        // An isAppKilled flag that is non-empty and not TRUE_STRING allows a direct fetch. A
        // successful fetch writes FALSE_STRING to it, so later launches take this path.
        if (!appSettings.getIsAppKilled().equalsIgnoreCase("") && !appSettings.getIsAppKilled().equalsIgnoreCase(ConstantKeys.TRUE_STRING)) {
            try {
                if (appSettings.getGuestUser()) {
                    getGuestRestaurantData();
                } else {
                    getRestaurantData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!appSettings.getIsLatLongFetched().equalsIgnoreCase("") && !appSettings.getIsLatLongFetched().equalsIgnoreCase(ConstantKeys.FALSE_STRING)) {
            getAddressFromLatLong();
        }
        iscalled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus delivers this on the main thread, and the event's contents are ignored. iscalled
     * limits it to one run per fragment instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationFetchedOrNot(onLocationFetched locationFetched) {
        if (iscalled) {
            getDataFromLocation();
            iscalled = false;
        }
    }

    /**
     * Second step of the signed-in chain: posts the last known coordinates with the address and
     * city from reverse geocoding. It uses the raw access token as the authorization header. On
     * success it restarts at page 1 with a fresh adapter; on error only a snackbar is shown.
     */
    private void getAddressData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.LATITUDE, appSettings.getLastKnownLatitude());
        jsonObject.put(ConstantKeys.LONGITUDE, appSettings.getLastKnownLongitude());
        jsonObject.put(ConstantKeys.LOCATION, selectedAddressText);
        jsonObject.put(ConstantKeys.CITY, selectedCityName);

        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.GET_CURRENT_ADDRESS);
        HashMap<String, String> map = new HashMap<>();
        map.put(ConstantKeys.AUTHORIZATION, appSettings.getAccessToken());
        inputForAPI.setHeaders(map);
        inputForAPI.setJsonObject(jsonObject);
        inputForAPI.setFile(null);
        nearMeViewModel.getCurrentAddress(inputForAPI).observe(this, new Observer<GetCurrentAddressResponseModel>() {
            @Override
            public void onChanged(GetCurrentAddressResponseModel getCurrentAddressResponseModel) {
                if (getCurrentAddressResponseModel.getError()) {
                    Utils.showSnackBar(swipeView, getCurrentAddressResponseModel.getErrorMessage());
                } else {
                    currentPage = 1;
                    setRestaurantAdapter();
                    try {
                        if (appSettings.getGuestUser()) {
                            getGuestRestaurantData();
                        } else {
                            getRestaurantData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }

    /*****
     * To get address from lat long
     ***/

    private void getAddressFromLatLong() {
        // First step of the signed-in chain: calls the maps geocode URL with no headers and an
        // empty body. On success it stores the formatted address and city name, then calls
        // getAddressData, which needs both.
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(getLocationSearchUrl(appSettings.getLastKnownLatitude(), appSettings.getLastKnownLongitude()));
        inputForAPI.setFile(null);
        inputForAPI.setHeaders(new HashMap<String, String>());
        inputForAPI.setJsonObject(new JSONObject());
        nearMeViewModel.getCurrentAddressFromLatLong(inputForAPI).observe(this, new Observer<ChooseLocationResponseModel>() {
            @Override
            public void onChanged(ChooseLocationResponseModel chooseLocationResponseModel) {
                if (chooseLocationResponseModel.getError()) {
                    Utils.showSnackBar(swipeView, chooseLocationResponseModel.getErrorMessage());
                } else {
                    selectedAddressText = chooseLocationResponseModel.getFormatedAddress();
                    selectedCityName = chooseLocationResponseModel.getCityName();
                    try {
                        getAddressData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * The values are concatenated as given, without encoding. For lat "12.9" and lon "77.6" the
     * query part is "geocode/json?latlng=12.9,77.6&sensor=true&key=" followed by the stored map
     * key.
     */
    public String getLocationSearchUrl(String lat, String lon) {
        return UrlHelper.MAPS_URL + "geocode/json?" + "latlng=" + lat + "," + lon + "&sensor=true" + "&key=" + appSettings.getApiMapKey();
    }

    private void initListners() {
        // A pull-to-refresh resets to page 1 and replaces the adapter, so earlier pages are
        // dropped before the reload.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                setRestaurantAdapter();
                try {
                    if (appSettings.getGuestUser()) {
                        getGuestRestaurantData();
                    } else {
                        getRestaurantData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Signed-in users open the location chooser. Guests get a popup whose confirm action
        // starts SignInActivity and clears the task, so no earlier activity stays on the back
        // stack.
        locationlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!appSettings.getGuestUser()) {
                    moveSelectLocationActivity();
                } else {
                    DialogViews.showGuestLogoutPopup(requireContext(), new GuestLogoutInterface() {
                        @Override
                        public void isGuestLogout() {
                            Intent intent = new Intent(requireActivity(), SignInActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            requireActivity().startActivity(intent);
                        }
                    });
                }
            }
        });
        // Same behaviour for the button on the set-delivery-location screen, which
        // onLocationFailed brings up.
        setDeliveryLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!appSettings.getGuestUser()) {
                    moveSelectLocationActivity();
                } else {
                    DialogViews.showGuestLogoutPopup(requireContext(), new GuestLogoutInterface() {
                        @Override
                        public void isGuestLogout() {
                            Intent intent = new Intent(requireActivity(), SignInActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            requireActivity().startActivity(intent);
                        }
                    });
                }
            }
        });
        // Retry on the connection-lost screen does a full page-1 reload, like pull-to-refresh.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = 1;
                setRestaurantAdapter();
                try {
                    if (appSettings.getGuestUser()) {
                        getGuestRestaurantData();
                    } else {
                        getRestaurantData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Hides the card right away, then asks the server to skip the rating for the order of the
        // first pending rating in the last response.
        rating_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingLayout.setVisibility(View.GONE);
                try {
                    closeRating();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RatingActivity.class);
                // Passes the first pending rating. Request code 1 is also used by the location
                // chooser, and onActivityResult treats both the same.
                intent.putExtra(ConstantKeys.RATING, responseModel.getRatings().get(0));
                startActivityForResult(intent, 1);
            }
        });

        arrow_mark_layout.setOnClickListener(view -> {
            moveDashBoard();
        });
        /*** On Near me redirection for eatoo  */
        if (Constants.Flavor.equalsIgnoreCase(Constants.EATOO)) {
            appSettings.setSelectedType("food");
        }

    }

    /**
     * NEW_TASK together with CLEAR_TASK leaves DashboardActivity as the only activity in the new
     * task.
     */
    private void moveDashBoard() {

        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /**
     * Uses the order id of the first rating in responseModel. An error reply is shown as a toast;
     * success is silent because the card is already hidden.
     */
    private void closeRating() throws JSONException {
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.SKIP_RATING);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", responseModel.getRatings().get(0).getOrderId());
        inputForAPI.setJsonObject(jsonObject);

        nearMeViewModel.generalResponseModel(inputForAPI).observe(this, new Observer<GeneralResponseModel>() {
            @Override
            public void onChanged(GeneralResponseModel generalResponseModel) {
                if (generalResponseModel.getError()) {
                    Utils.showToast(generalResponseModel.getErrorMessage(), getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both ChooseLocationActivity and RatingActivity return on request code 1. Either one
        // returning RESULT_OK reloads from page 1, and any other result leaves the screen as it
        // is.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                currentPage = 1;
                setRestaurantAdapter();
                try {
                    if (appSettings.getGuestUser()) {
                        getGuestRestaurantData();
                    } else {
                        getRestaurantData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Besides filling the header, it forward geocodes the address text in the background to store
     * the user-selected coordinates.
     */
    private void setAddressValues(String name, String address) {
        Utils.log("print", name + address);
        addressName.setText(name);
        addressText.setText(address);
        getLocationFromAddress(address);
    }

    private void moveSelectLocationActivity() {
        Intent selectLocationActivity = new Intent(getActivity(), ChooseLocationActivity.class);
        startActivityForResult(selectLocationActivity, 1);
    }

    /**
     * The five screen states are loading, content, no connection, set location and rating. Each
     * helper writes the visibility of the shared layouts so that only its own state shows.
     */
    private void startLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        connectionLostLayout.setVisibility(View.GONE);
        setDeliveryLocationLayout.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.GONE);
        paging_loader.setVisibility(View.INVISIBLE);
    }

    /**
     * It also brings back the restaurant list and hides the empty-state view. Response handlers
     * call it first and then override single views for error cases.
     */
    private void stopLoading() {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        connectionLostLayout.setVisibility(View.GONE);
        setDeliveryLocationLayout.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.GONE);
        paging_loader.setVisibility(View.INVISIBLE);
        noRestaurantAvailable.setVisibility(View.GONE);
        restaurantLayout.setVisibility(View.VISIBLE);
    }

    /**
     * It leaves paging_loader and the empty-state view as they were.
     */
    public void setNoConnection() {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        connectionLostLayout.setVisibility(View.VISIBLE);
        setDeliveryLocationLayout.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.GONE);
    }

    public void setDeliveryLocation() {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        connectionLostLayout.setVisibility(View.GONE);
        setDeliveryLocationLayout.setVisibility(View.VISIBLE);
        ratingLayout.setVisibility(View.GONE);
    }

    /**
     * EventBus throws if this object is already registered; the catch absorbs that when onStart
     * runs again after onStop, because unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both teardown steps are needed: without them the Rx bus and EventBus would keep calling into
     * a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        try {
            EventBus.getDefault().unregister(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The guest fetch sends coordinates instead of a page number and does not update pageSize, so
     * every guest load is a single page.
     */
    public void getGuestRestaurantData() throws JSONException {
        // The full-screen loader appears only if the request is still pending after 200 ms, so a
        // fast reply does not flash it. It reads isLoading after the next line has set it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isLoading) startLoading();
        }, 200);
        isLoading = true;
        try {
            // The swipe spinner is stopped at once, because the fragment shows its own loading
            // layouts.
            swipeView.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.GUEST_LOGIN);


        try {
            jsonObject.put(ConstantKeys.LATITUDE, appSettings.getLastKnownLatitude());
            jsonObject.put(ConstantKeys.LONGITUDE, appSettings.getLastKnownLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        inputForAPI.setJsonObject(jsonObject);
        // A type field is sent only for the GO_DELIVERY flavor, taken from the stored selected
        // type.
        if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {//only for go delivery

            jsonObject.put(ConstantKeys.TYPE, new AppSettings(getActivity()).getSelectedType());
        }
        inputForAPI.setJsonObject(jsonObject);
        nearMeViewModel.getRestaurantsNearMe(inputForAPI).observe(this, new Observer<ListRestaurantResponseModel>() {
            @Override
            public void onChanged(ListRestaurantResponseModel listRestaurantResponseModel) {
                responseModel = listRestaurantResponseModel;
                isLoading = false;

                // Visibility is reset to the content state first, so each error branch below only
                // has to override the views that differ.
                stopLoading();

                if (responseModel.getError()) {
                    // Errors are told apart by comparing the message text with localized string
                    // resources. The message must therefore match those resources exactly, case
                    // aside, in the current locale.
                    if (responseModel.getErrorMessage().equalsIgnoreCase(getResources().getString(R.string.no_internet_connection))) {
                        setNoConnection();
                    }
                    // No restaurants at this location: if the response includes addresses, the
                    // first one's id and text are stored and shown, and the empty-state view
                    // replaces the list.
                    if (responseModel.getErrorMessage().equalsIgnoreCase(getResources().getString(R.string.no_restaurant_available_location))) {
                        if (responseModel.getAddress() != null) {
                            appSettings.setAddressId(listRestaurantResponseModel.getAddress().get(0).getAddressId());
                            setAddressValues(listRestaurantResponseModel.getAddress().get(0).getType(), listRestaurantResponseModel.getAddress().get(0).getFullAddress());
                        }
                        noRestaurantAvailable.setVisibility(View.VISIBLE);
                        restaurantLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        locationlayout.setVisibility(View.VISIBLE);
                        connectionLostLayout.setVisibility(View.GONE);
                        setDeliveryLocationLayout.setVisibility(View.GONE);

                    } else {
                        if (responseModel.getAddress() != null) {
                            appSettings.setAddressId(listRestaurantResponseModel.getAddress().get(0).getAddressId());
                            noRestaurantAvailable.setVisibility(View.VISIBLE);
                            restaurantLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            locationlayout.setVisibility(View.VISIBLE);
                            connectionLostLayout.setVisibility(View.GONE);
                            setDeliveryLocationLayout.setVisibility(View.GONE);
                        } else {
                            ((MainActivity) getActivity()).checkLocationStatus();

                        }
                    }
                } else {
                    // On success, writing FALSE_STRING to isAppKilled makes getDataFromLocation
                    // fetch directly next time, without reverse geocoding.
                    appSettings.setLocationAvailable(true);
                    appSettings.setIsAppKilled(ConstantKeys.FALSE_STRING);
                    displayRestaurantCount();
                    setBannerAdapter();
                    restaurantAdapter.updateData(listRestaurantResponseModel.getListRestaurents());
                }
            }
        });
    }

    /**
     * The count comes as a string. It is passed as the format value and also parsed to pick the
     * plural form, so it must be an integer string. For example, "1" picks the singular form and
     * "12" the plural.
     */
    private void displayRestaurantCount() {
        if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {
            restaurantCount.setText(getFormattedStringPlurals(R.plurals.outlets_count_text_plural, responseModel.getRestaurantCount(), Integer.parseInt(responseModel.getRestaurantCount())));
        } else {
            restaurantCount.setText(getFormattedStringPlurals(R.plurals.restaurant_count_text_plural, responseModel.getRestaurantCount(), Integer.parseInt(responseModel.getRestaurantCount())));
        }
    }

    /**
     * The signed-in fetch sends only the page number (and the type for GO_DELIVERY), with no
     * coordinates, plus the authorization header.
     */
    private void getRestaurantData() throws JSONException {
        // Page 1 uses the full-screen loader; later pages show only the small loader at the
        // bottom, so the loaded list stays visible.
        if (currentPage == 1) {
            startLoading();
        } else {
            paging_loader.setVisibility(View.VISIBLE);
        }
        isLoading = true;
        try {
            swipeView.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.RESTAURANTS_NEAR_ME);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));


        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.PAGE_NUMBER, currentPage);
        if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {//only for go delivery

            jsonObject.put(ConstantKeys.TYPE, new AppSettings(getActivity()).getSelectedType());
        }
        inputForAPI.setJsonObject(jsonObject);

        nearMeViewModel.getRestaurantsNearMe(inputForAPI).observe(this, new Observer<ListRestaurantResponseModel>() {
            @Override
            public void onChanged(ListRestaurantResponseModel listRestaurantResponseModel) {
                responseModel = listRestaurantResponseModel;
                isLoading = false;
                // stopLoading also hides paging_loader, so the bottom loader closes once a later
                // page arrives.
                stopLoading();

                if (responseModel.getError()) {
                    if (responseModel.getErrorMessage().equalsIgnoreCase(getResources().getString(R.string.no_internet_connection))) {
                        setNoConnection();
                    }
                    if (responseModel.getErrorMessage().equalsIgnoreCase(getResources().getString(R.string.no_restaurant_available_location))) {
                        if (responseModel.getAddress() != null) {
                            appSettings.setAddressId(listRestaurantResponseModel.getAddress().get(0).getAddressId());
                            setAddressValues(listRestaurantResponseModel.getAddress().get(0).getType(), listRestaurantResponseModel.getAddress().get(0).getFullAddress());
                        }
                        noRestaurantAvailable.setVisibility(View.VISIBLE);
                        restaurantLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        locationlayout.setVisibility(View.VISIBLE);
                        connectionLostLayout.setVisibility(View.GONE);
                        setDeliveryLocationLayout.setVisibility(View.GONE);

                    } else {
                        // Unlike the guest path, this branch also updates the address header from
                        // the first address before showing the empty state.
                        if (responseModel.getAddress() != null) {
                            appSettings.setAddressId(listRestaurantResponseModel.getAddress().get(0).getAddressId());
                            setAddressValues(listRestaurantResponseModel.getAddress().get(0).getType(), listRestaurantResponseModel.getAddress().get(0).getFullAddress());
                            noRestaurantAvailable.setVisibility(View.VISIBLE);
                            restaurantLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            locationlayout.setVisibility(View.VISIBLE);
                            connectionLostLayout.setVisibility(View.GONE);
                            setDeliveryLocationLayout.setVisibility(View.GONE);
                        } else {
                            ((MainActivity) getActivity()).checkLocationStatus();

                        }
                    }
                } else {
                    // The total page count from the server bounds the scroll listener's paging.
                    pageSize = listRestaurantResponseModel.getTotalPage();
                    appSettings.setLocationAvailable(true);
                    appSettings.setIsAppKilled(ConstantKeys.FALSE_STRING);
                    // This branch reads the first address without a null check, unlike the error
                    // branches above.
                    appSettings.setAddressId(listRestaurantResponseModel.getAddress().get(0).getAddressId());
                    displayRestaurantCount();
                    setAddressValues(listRestaurantResponseModel.getAddress().get(0).getType(), listRestaurantResponseModel.getAddress().get(0).getFullAddress());

                    setBannerAdapter();
                    // Page 1 always starts from a freshly created, empty adapter, because every
                    // page-1 reload calls setRestaurantAdapter first.
                    restaurantAdapter.updateData(listRestaurantResponseModel.getListRestaurents());
                    // The rating card is shown only when the response flags a pending rating; its
                    // click and close handlers then use the first entry of getRatings.
                    if (listRestaurantResponseModel.getRatingPending()) {
                        ratingLayout.setVisibility(View.VISIBLE);
                    } else {
                        ratingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new vertical layout manager and a new adapter with null data, which drops
     * any pages already loaded. It also re-registers MainActivity's smooth-scroll callback, which
     * scrolls the outer scroll view back to the top.
     */
    private void setRestaurantAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        restaurantRecyclerView.setLayoutManager(linearLayoutManager);
        restaurantAdapter = new RestaurantAdapter(getActivity(), null);
        restaurantRecyclerView.setAdapter(restaurantAdapter);

        ((MainActivity) getActivity()).setSmoothScrollCallback(new SmoothScroll() {
            @Override
            public void scrollToPosition() {
                restaurantLayout.smoothScrollTo(0, 0);
            }
        });

        // Both adapter callbacks are left empty on this screen.
        restaurantAdapter.setOnClickListner(new RestaurantAdapterInterface() {
            @Override
            public void onClick() {
                // Do nothing now
            }

            @Override
            public void setRecentSearches(String outletName, String outletId, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String couponEnabled, String longDescription) {
                // Do nothing now
            }
        });
    }

    /**
     * Thin wrappers that pass this fragment's context to the Utils formatting helpers.
     */
    public String getFormattedString(int stringId, String value) {
        return Utils.getFormattedString(getContext(), stringId, value);
    }

    public String getFormattedStringPlurals(int stringId, String value, int count) {
        return Utils.getFormattedStringPlurals(getContext(), stringId, value, count);
    }

    /**
     * The banner list is rebuilt from responseModel after every successful fetch, as a horizontal
     * RecyclerView with a snap helper. If attaching the snap helper fails, the error is only
     * logged and the banners still show.
     */
    private void setBannerAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        bannerViewPager.setLayoutManager(linearLayoutManager);
        RestaurantBannerImageAdapter bannerImageAdapter = new RestaurantBannerImageAdapter(getActivity(), responseModel.getBanners());
        bannerViewPager.setAdapter(bannerImageAdapter);

        try {
            MyLinearSnapHelper snapHelper = new MyLinearSnapHelper();//snap to center of Recycler view
            snapHelper.attachToRecyclerView(bannerViewPager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Coordinates are stored as strings for the later requests. Signed-in users then go through
     * reverse geocoding and the address post; guests fetch directly with these coordinates.
     */
    @Override
    public void onLocationFetched(Location location) {
        appSettings.setLastKnownLatitude(String.valueOf(location.getLatitude()));
        appSettings.setLastKnownLongitude(String.valueOf(location.getLongitude()));
        appSettings.setLocationAvailable(true);
        if (!appSettings.getGuestUser()) {
            getAddressFromLatLong();
        } else {
            try {
                getGuestRestaurantData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the location unavailable and switches to the screen that asks the user to choose a
     * delivery location.
     */
    @Override
    public void onLocationFailed() {
        appSettings.setLocationAvailable(false);
        setDeliveryLocation();
    }

    /**
     * Lets the host activity trigger the same page-1 reset and reload as pull-to-refresh.
     */
    @Override
    public void callRestaurantApi() {
        currentPage = 1;
        setRestaurantAdapter();
        try {
            if (appSettings.getGuestUser()) {
                getGuestRestaurantData();
            } else {
                getRestaurantData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forward geocodes the address text and stores the first match as the user-selected
     * coordinates. A null or empty result stores nothing, and an IOException is only logged.
     */
    public void getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(getContext());
        // the lookup goes to the network: off the main thread, and its result back on it
        new Thread(() -> {
            List<android.location.Address> address;

            try {
                // Up to five matches are requested, but only the first is used.
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null || address.size() == 0) {
                    return;
                }

                android.location.Address location = address.get(0);
                // The coordinates are written from the main thread, after the background lookup
                // has finished.
                new Handler(Looper.getMainLooper()).post(() -> {
                    appSettings.setUserSelectedLatitude(String.valueOf(location.getLatitude()));
                    appSettings.setUserSelectedLongitude(String.valueOf(location.getLongitude()));
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
