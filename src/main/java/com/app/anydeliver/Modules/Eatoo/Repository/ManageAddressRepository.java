/*
 * Lists saved addresses by GET and deletes one by POST, each call returning a fresh LiveData that
 * later receives either a Gson-parsed model or an error-flagged model carrying ApiCall's error
 * text. The list path parses into the same GetSavedAddressResponseModel used by
 * ChooseLocationRepository.getSavedAddressData and follows the same steps. No state is kept, so
 * after a delete the caller must fetch the list again to see the change.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.DeleteAddressResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.GetSavedAddressResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ManageAddressRepository {

    public LiveData<GetSavedAddressResponseModel> getSavedAddressData(InputForAPI input) {
        final MutableLiveData<GetSavedAddressResponseModel> getSavedAddressResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // The reply is parsed as is; whether the list is empty is shown only by the parsed
                // model.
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
     * Which address to delete is carried in input; this method only sends it and parses the reply.
     */
    public LiveData<DeleteAddressResponseModel> deleteAddressResponseModelLiveData(InputForAPI input) {
        final MutableLiveData<DeleteAddressResponseModel> deleteAddressResponseModelMutableLiveData = new MutableLiveData<>();

        ApiCall.PostMethod(input, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // No status check, so a refused delete is reported only through the parsed model's
                // own fields.
                DeleteAddressResponseModel deleteAddressResponseModel = new Gson().fromJson(response.toString(), DeleteAddressResponseModel.class);
                deleteAddressResponseModelMutableLiveData.setValue(deleteAddressResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                DeleteAddressResponseModel deleteAddressResponseModel = new DeleteAddressResponseModel();
                deleteAddressResponseModel.setError(true);
                deleteAddressResponseModel.setErrorMessage(error);
                deleteAddressResponseModelMutableLiveData.setValue(deleteAddressResponseModel);

            }
        });
        return deleteAddressResponseModelMutableLiveData;
    }

}
