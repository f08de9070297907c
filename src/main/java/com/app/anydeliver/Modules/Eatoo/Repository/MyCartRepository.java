/*
 * Runs the cart and checkout web calls: adding and updating items, viewing the cart, listing
 * delivery addresses, applying a coupon, reading time slots and uploading an image. Every method
 * creates a new MutableLiveData, starts the request through ApiCall and returns the LiveData at
 * once; the handler later sets either a Gson-parsed model or a model with the error flag true and
 * ApiCall's error text. Most requests go through PostMethod, while getTimeSlots uses GetMethod and
 * uploadImage uses ApiCall.uploadImage. No fields are kept, so calls share nothing and any order
 * works at this level.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.CouponResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDeliveryResponse.ListDeliveryResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.TimeSlotResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.ViewCartResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyCartRepository {

    /**
     * Posts the item in input and parses the reply as a GeneralResponseModel, the same type
     * updateCart and uploadImage return.
     */
    public LiveData<GeneralResponseModel> addToCart(InputForAPI input) {
        final MutableLiveData<GeneralResponseModel> generalResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // No status check: any reply ApiCall delivers as data is taken as the result, so a
                // server-side refusal shows only in the model's fields.
                GeneralResponseModel generalResponseModel = new Gson().fromJson(response.toString(), GeneralResponseModel.class);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                GeneralResponseModel generalResponseModel = new GeneralResponseModel();
                generalResponseModel.setError(true);
                generalResponseModel.setErrorMessage(error);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }
        });
        return generalResponseModelMutableLiveData;
    }

    /**
     * Same steps as addToCart; the two differ only in the input the caller passes in.
     */
    public LiveData<GeneralResponseModel> updateCart(InputForAPI input) {
        // A separate LiveData per call, so an update's result never replaces an earlier add's
        // result for observers of that earlier call.
        final MutableLiveData<GeneralResponseModel> generalResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GeneralResponseModel generalResponseModel = new Gson().fromJson(response.toString(), GeneralResponseModel.class);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                GeneralResponseModel generalResponseModel = new GeneralResponseModel();
                generalResponseModel.setError(true);
                generalResponseModel.setErrorMessage(error);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }
        });
        return generalResponseModelMutableLiveData;
    }

    //View Cart
    public LiveData<ViewCartResponseModel> viewCart(InputForAPI input) {
        // Created before the request and returned empty; observers get the cart model once ApiCall
        // calls back.
        final MutableLiveData<ViewCartResponseModel> viewCartResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ViewCartResponseModel viewCartResponseModel = new Gson().fromJson(response.toString(), ViewCartResponseModel.class);
                viewCartResponseModelMutableLiveData.setValue(viewCartResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                // An error model here has only error and message set, so cart contents read from
                // it are whatever the no-argument constructor leaves.
                ViewCartResponseModel viewCartResponseModel = new ViewCartResponseModel();
                viewCartResponseModel.setError(true);
                viewCartResponseModel.setErrorMessage(error);
                viewCartResponseModelMutableLiveData.setValue(viewCartResponseModel);
            }
        });
        return viewCartResponseModelMutableLiveData;

    }

    //Get Delivery Address
    public LiveData<ListDeliveryResponseModel> getDeliveryAddress(InputForAPI input) {
        // Delivery addresses are fetched by POST here, unlike the GET used for saved addresses in
        // the address repositories.
        final MutableLiveData<ListDeliveryResponseModel> listDeliveryResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ListDeliveryResponseModel listDeliveryResponseModel = new Gson().fromJson(response.toString(), ListDeliveryResponseModel.class);
                listDeliveryResponseModelMutableLiveData.setValue(listDeliveryResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                ListDeliveryResponseModel listDeliveryResponseModel = new ListDeliveryResponseModel();
                listDeliveryResponseModel.setError(true);
                listDeliveryResponseModel.setErrorMessage(error);
                listDeliveryResponseModelMutableLiveData.setValue(listDeliveryResponseModel);
            }
        });
        return listDeliveryResponseModelMutableLiveData;
    }

    //Add Coupon
    public LiveData<CouponResponseModel> getAddCouponResponse(InputForAPI input) {
        final MutableLiveData<CouponResponseModel> couponResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Whether the coupon was accepted is read from the parsed reply; only failures
                // ApiCall reports through setResponseError set the error flag below.
                CouponResponseModel couponResponseModel = new Gson().fromJson(response.toString(), CouponResponseModel.class);
                couponResponseModelMutableLiveData.setValue(couponResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                // Built by hand because there is no reply to parse; the error text comes straight
                // from ApiCall.
                CouponResponseModel couponResponseModel = new CouponResponseModel();
                couponResponseModel.setError(true);
                couponResponseModel.setErrorMessage(error);
                couponResponseModelMutableLiveData.setValue(couponResponseModel);
            }
        });
        return couponResponseModelMutableLiveData;
    }

    //Get Time Slot
    public LiveData<TimeSlotResponseModel> getTimeSlots(InputForAPI input) {
        final MutableLiveData<TimeSlotResponseModel> timeSlotResponseModelMutableLiveData = new MutableLiveData<>();
        // The only call in this class that uses GetMethod.
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Parsed as is into TimeSlotResponseModel, with no status check.
                TimeSlotResponseModel timeSlotResponseModel = new Gson().fromJson(response.toString(), TimeSlotResponseModel.class);
                timeSlotResponseModelMutableLiveData.setValue(timeSlotResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                TimeSlotResponseModel timeSlotResponseModel = new TimeSlotResponseModel();
                timeSlotResponseModel.setError(true);
                timeSlotResponseModel.setErrorMessage(error);
                timeSlotResponseModelMutableLiveData.setValue(timeSlotResponseModel);
            }
        });
        return timeSlotResponseModelMutableLiveData;
    }

    //upload image
    public LiveData<GeneralResponseModel> uploadImage(InputForAPI input) {
        final MutableLiveData<GeneralResponseModel> generalResponseModelMutableLiveData = new MutableLiveData<>();
        // Uses ApiCall.uploadImage rather than PostMethod, so how the request is built depends on
        // that method; the reply is still handled like the others.
        ApiCall.uploadImage(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Parsed into the same GeneralResponseModel as cart updates, so observers read
                // success the same way.
                GeneralResponseModel generalResponseModel = new Gson().fromJson(response.toString(), GeneralResponseModel.class);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);

            }

            @Override
            public void setResponseError(String error) {
                // The failure model carries ApiCall's error text and the error flag; no other
                // setter is called.
                GeneralResponseModel generalResponseModel = new GeneralResponseModel();
                generalResponseModel.setError(true);
                generalResponseModel.setErrorMessage(error);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }
        });
        return generalResponseModelMutableLiveData;
    }

}
