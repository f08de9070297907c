/*
 * Fetches payment methods by GET and confirms an order by POST, both through ApiCall. Each call
 * returns a new LiveData that receives either the Gson-mapped reply or a blank model with its
 * error flag and message set. Beside these per-call results, the repository holds one long-lived
 * cardSource stream, handed out by setCardSource and shared by everyone holding this repository
 * instance.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.OrderConfirmResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse.PaymentMethodResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PaymentMethodRepository {

    /**
     * Declared as MutableLiveData but built as a MediatorLiveData; callers see only the
     * MutableLiveData type, so they can set values but cannot add sources.
     */
    MutableLiveData<String> cardSource = new MediatorLiveData<>();
    public void initCustomerSession(Context activity) {

    }

    /**
     * Each call makes a new LiveData, so repeated loads do not reuse an earlier result.
     */
    public LiveData<PaymentMethodResponseModel> getPaymentMethods(InputForAPI inputForAPI) {
        final MutableLiveData<PaymentMethodResponseModel> paymentMethodResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                PaymentMethodResponseModel paymentMethodResponseModel = new Gson().fromJson(response.toString(), PaymentMethodResponseModel.class);
                paymentMethodResponseModelMutableLiveData.setValue(paymentMethodResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                PaymentMethodResponseModel errorResponseModel = new PaymentMethodResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                paymentMethodResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return paymentMethodResponseModelMutableLiveData;
    }

    /**
     * Sets nothing: every call returns the same cardSource instance, so a value one caller sets
     * reaches every observer of it.
     */
    public MutableLiveData<String> setCardSource() {
        return cardSource;
    }

    /**
     * The error path still yields an OrderConfirmResponseModel, so observers tell failure apart by
     * the error flag, not by a null value.
     */
    public LiveData<OrderConfirmResponseModel> orderConfirm(InputForAPI inputForAPI) {
        final MutableLiveData<OrderConfirmResponseModel> orderConfirmResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                OrderConfirmResponseModel orderConfirmResponseModel = new Gson().fromJson(response.toString(), OrderConfirmResponseModel.class);
                orderConfirmResponseModelMutableLiveData.setValue(orderConfirmResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                OrderConfirmResponseModel errorResponseModel = new OrderConfirmResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                orderConfirmResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return orderConfirmResponseModelMutableLiveData;
    }
}
