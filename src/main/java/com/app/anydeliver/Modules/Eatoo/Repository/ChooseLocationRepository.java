/*
 * Wraps five address and location web calls, each turning one request into a LiveData that later
 * receives a response model. Every method builds a fresh MutableLiveData, hands ApiCall a
 * ResponseHandler, and returns the LiveData at once, before any reply arrives. The handler then
 * sets either a Gson-parsed model or a hand-built model with the error flag and message set. The
 * class holds no fields, so calls share no state and each call's LiveData is independent. The two
 * status-checked methods treat any status other than OK as a failure even when a reply did arrive.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse.AutoCompleteAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ChooseLocationResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetLatLongFromIdResponse.GetLatLongFromIdResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.GetSavedAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SetCurrentAddressResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLocationRepository {

    /**
     * Issues a GET and reports the reply as an AutoCompleteAddressResponseModel; observers of the
     * returned LiveData see nothing until ApiCall invokes one of the handler methods below.
     */
    public LiveData<AutoCompleteAddressResponseModel> getChooseLocation(InputForAPI input) {
        // Local and final so the anonymous handler can capture it; a new instance per call means
        // two lookups never overwrite each other's result.
        final MutableLiveData<AutoCompleteAddressResponseModel> autoCompleteAddressResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                AutoCompleteAddressResponseModel chooseLocationData;
                // optString yields an empty string when the status key is absent, so a reply
                // without a status falls into the failure branch; the match ignores case, so "ok"
                // also passes.
                if (response.optString(ConstantKeys.STATUS).equalsIgnoreCase(ConstantKeys.OK)) {
                    try {
                        // Adds the error flag and message keys to the reply before parsing, so the
                        // Gson-built model carries success values in the same fields the failure
                        // branches fill through setters.
                        response.put(ConstantKeys.ERROR_STRING, ConstantKeys.FALSE_STRING);
                        response.put(ConstantKeys.ERROR_MESSAGE_STRING, ConstantKeys.SUCCESS_STRING);
                    } catch (JSONException e) {
                        // A put failure is only logged; parsing still runs on the reply without
                        // the added keys.
                        e.printStackTrace();
                    }
                    // Serialises the changed JSONObject back to text because Gson parses from a
                    // string here.
                    chooseLocationData = new Gson().fromJson(response.toString(), AutoCompleteAddressResponseModel.class);
                    // setValue must run on the main thread, so this relies on ApiCall calling the
                    // handler there; inactive observers receive the model once they become active.
                    autoCompleteAddressResponseModelMutableLiveData.setValue(chooseLocationData);
                } else {
                    // A reply that arrived but is not OK is reported with the fixed FAILED_STRING
                    // message, not any text from the reply itself.
                    chooseLocationData = new AutoCompleteAddressResponseModel();
                    chooseLocationData.setError(true);
                    chooseLocationData.setErrorMessage(ConstantKeys.FAILED_STRING);
                    autoCompleteAddressResponseModelMutableLiveData.setValue(chooseLocationData);
                }
            }

            @Override
            public void setResponseError(String error) {
                // Errors reported by ApiCall reach here with its error text, which is passed to
                // the model unchanged.
                AutoCompleteAddressResponseModel chooseLocationData = new AutoCompleteAddressResponseModel();
                chooseLocationData.setError(true);
                chooseLocationData.setErrorMessage(error);
                autoCompleteAddressResponseModelMutableLiveData.setValue(chooseLocationData);
            }
        });
        return autoCompleteAddressResponseModelMutableLiveData;
    }

    /**
     * Fetches an address by GET but, unlike the other methods, reshapes the raw reply through
     * Utils.getCityAndNameAddressLine before parsing it into a ChooseLocationResponseModel.
     */
    public LiveData<ChooseLocationResponseModel> getCurrentAddress(InputForAPI input) {
        final MutableLiveData<ChooseLocationResponseModel> chooseLocationResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // This empty object is either replaced by the helper's result or abandoned, since
                // the catch block returns.
                JSONObject formedData = new JSONObject();
                try {
                    // Whatever JSON the helper builds is what Gson sees, so the model's fields
                    // depend on that helper's output keys, not on the raw reply.
                    formedData = Utils.getCityAndNameAddressLine(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reuses this handler's own failure path so a reshaping error reaches
                    // observers as an ordinary error model; the return stops the success code from
                    // also setting a value.
                    setResponseError(ConstantKeys.FAILED_STRING);
                    return;
                }
                ChooseLocationResponseModel chooseLocationData = new Gson().fromJson(formedData.toString(), ChooseLocationResponseModel.class);
                chooseLocationResponseModelMutableLiveData.setValue(chooseLocationData);
            }

            @Override
            public void setResponseError(String error) {
                ChooseLocationResponseModel chooseLocationData = new ChooseLocationResponseModel();
                chooseLocationData.setError(true);
                chooseLocationData.setErrorMessage(error);
                chooseLocationResponseModelMutableLiveData.setValue(chooseLocationData);
            }
        });
        return chooseLocationResponseModelMutableLiveData;
    }

    /**
     * Plain GET whose reply is parsed as is; success and error both arrive as
     * GetSavedAddressResponseModel, told apart by its error flag.
     */
    public LiveData<GetSavedAddressResponseModel> getSavedAddressData(InputForAPI input) {
        final MutableLiveData<GetSavedAddressResponseModel> getSavedAddressResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // No status check here: any reply ApiCall delivers as data is treated as the
                // model, so server-side failures must be read from the parsed fields.
                GetSavedAddressResponseModel getSavedAddressResponseModel = new Gson().fromJson(response.toString(), GetSavedAddressResponseModel.class);
                getSavedAddressResponseModelMutableLiveData.setValue(getSavedAddressResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                GetSavedAddressResponseModel getSavedAddressResponseModel = new GetSavedAddressResponseModel();
                getSavedAddressResponseModel.setError(true);
                getSavedAddressResponseModel.setErrorMessage(error);
                getSavedAddressResponseModelMutableLiveData.setValue(getSavedAddressResponseModel);
            }
        });
        return getSavedAddressResponseModelMutableLiveData;
    }

    /**
     * Same status-checked flow as getChooseLocation, parsing into GetLatLongFromIdResponseModel.
     */
    public LiveData<GetLatLongFromIdResponseModel> getLatitudeAndLongitudeFromId(InputForAPI input) {
        final MutableLiveData<GetLatLongFromIdResponseModel> getLatLongFromIdResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GetLatLongFromIdResponseModel getLatLongFromIdResponseModel;
                // Example: a reply with status "OK" takes this branch and gets the false error
                // string added; a reply with status "INVALID" goes to the else branch with
                // FAILED_STRING.
                if (response.optString(ConstantKeys.STATUS).equalsIgnoreCase(ConstantKeys.OK)) {
                    try {
                        response.put(ConstantKeys.ERROR_STRING, ConstantKeys.FALSE_STRING);
                        response.put(ConstantKeys.ERROR_MESSAGE_STRING, ConstantKeys.SUCCESS_STRING);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    getLatLongFromIdResponseModel = new Gson().fromJson(response.toString(), GetLatLongFromIdResponseModel.class);
                    getLatLongFromIdResponseModelMutableLiveData.setValue(getLatLongFromIdResponseModel);
                } else {
                    getLatLongFromIdResponseModel = new GetLatLongFromIdResponseModel();
                    getLatLongFromIdResponseModel.setError(true);
                    getLatLongFromIdResponseModel.setErrorMessage(ConstantKeys.FAILED_STRING);
                    getLatLongFromIdResponseModelMutableLiveData.setValue(getLatLongFromIdResponseModel);
                }
            }

            @Override
            public void setResponseError(String error) {
                GetLatLongFromIdResponseModel getLatLongFromIdResponseModel = new GetLatLongFromIdResponseModel();
                getLatLongFromIdResponseModel.setError(true);
                getLatLongFromIdResponseModel.setErrorMessage(error);
                getLatLongFromIdResponseModelMutableLiveData.setValue(getLatLongFromIdResponseModel);
            }
        });
        return getLatLongFromIdResponseModelMutableLiveData;
    }

    /**
     * Sends the chosen address by POST; the only method in this class that uses PostMethod.
     */
    public LiveData<SetCurrentAddressResponseModel> setCurrentAddress(InputForAPI input) {
        final MutableLiveData<SetCurrentAddressResponseModel> mutableLiveData = new MutableLiveData<>();

        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // Parsed without a status check, like getSavedAddressData.
                SetCurrentAddressResponseModel setCurrentAddressResponseModel = new Gson().fromJson(response.toString(), SetCurrentAddressResponseModel.class);
                mutableLiveData.setValue(setCurrentAddressResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                // Built by hand because there is no reply to parse; no other setter is called.
                SetCurrentAddressResponseModel setCurrentAddressResponseModel = new SetCurrentAddressResponseModel();
                setCurrentAddressResponseModel.setError(true);
                setCurrentAddressResponseModel.setErrorMessage(error);
                mutableLiveData.setValue(setCurrentAddressResponseModel);

            }
        });
        return mutableLiveData;
    }

}
