/*
 * Sends account-related HTTP calls through ApiCall and turns each reply into a LiveData for the
 * caller to observe. Each method follows one pattern: create a fresh MutableLiveData, start a
 * request with a ResponseHandler, return the LiveData at once, and later set a value. On success
 * that value is the Gson-parsed JSON; on failure it is a hand-built model with its error flag set.
 * The class has no fields, so calls share no state. Profile update, past orders, wallet and
 * add-money use POST; FAQ, contact-us and the general call use GET.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.ContactUsResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.AddMoneyResposne;
import com.app.anydeliver.Modules.Eatoo.Model.Response.EditProfileResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.FaqResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.PastOrderResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.WalletResponse;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AccountRepository {
    /**
     * Returns before the request finishes, and getValue() stays null until a handler sets it, so
     * callers must observe the LiveData rather than read it.
     */
    public LiveData<EditProfileResponseModel> updateProfile(InputForAPI inputForAPI){
        MutableLiveData<EditProfileResponseModel> editProfileResponseModelMutableLiveData = new MutableLiveData<>();
       ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
           @Override
           public void setDataResponse(JSONObject response) {

               // Gson fills only the fields whose keys match the JSON; unknown keys are ignored
               // and absent ones stay null.
               EditProfileResponseModel editProfileResponseModel=new Gson().fromJson(response.toString(),EditProfileResponseModel.class);
               // LiveData.setValue is only allowed on the main thread, so these handlers must be
               // called there.
               editProfileResponseModelMutableLiveData.setValue(editProfileResponseModel);

           }

           @Override
           public void setResponseError(String error) {
               // On failure an empty model is built so observers always get the same type. They
               // check getError() first, since the other fields stay null.
               EditProfileResponseModel editProfileResponseModel=new EditProfileResponseModel();
               editProfileResponseModel.setError(true);
               editProfileResponseModel.setErrorMessage(error);
               editProfileResponseModelMutableLiveData.setValue(editProfileResponseModel);
           }
       });
        return editProfileResponseModelMutableLiveData;

    }
    public LiveData<FaqResponseModel> getFaqResponseModel(InputForAPI inputForAPI){
        MutableLiveData<FaqResponseModel> faqResponseModelMutableLiveData = new MutableLiveData<>();
        // Same pattern as updateProfile, but sent with GET.
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
              FaqResponseModel faqResponseModel=new Gson().fromJson(response.toString(),FaqResponseModel.class);
              faqResponseModelMutableLiveData.setValue(faqResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                FaqResponseModel faqResponseModel=new FaqResponseModel();
                faqResponseModel.setError(true);
                faqResponseModel.setErrorMessage(error);
                faqResponseModelMutableLiveData.setValue(faqResponseModel);
            }
        });
        return faqResponseModelMutableLiveData;

    }
    public LiveData<ContactUsResponseModel> getContactUsDetails(InputForAPI inputForAPI){
        MutableLiveData<ContactUsResponseModel> contactUsModelMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                ContactUsResponseModel contactUsResponseModel=new Gson().fromJson(response.toString(),ContactUsResponseModel.class);
                contactUsModelMutableLiveData.setValue(contactUsResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                ContactUsResponseModel contactUsResponseModel=new ContactUsResponseModel();
                contactUsResponseModel.setError(true);
                // ContactUsResponseModel has no errorMessage field, so the error text goes into
                // message.
                contactUsResponseModel.setMessage(error);
                contactUsModelMutableLiveData.setValue(contactUsResponseModel);
            }
        });
        return contactUsModelMutableLiveData;

    }
    public LiveData<PastOrderResponseModel> getPastOrders(InputForAPI inputForAPI){
        MutableLiveData<PastOrderResponseModel> pastOrderResponseModelMutableLiveData = new MutableLiveData<>();
        // Past orders are fetched with POST, and on failure the model gets the same error flag and
        // message.
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                PastOrderResponseModel pastOrderResponseModel=new Gson().fromJson(response.toString(),PastOrderResponseModel.class);
                pastOrderResponseModelMutableLiveData.setValue(pastOrderResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                PastOrderResponseModel pastOrderResponseModel=new PastOrderResponseModel();
                pastOrderResponseModel.setError(true);
                pastOrderResponseModel.setErrorMessage(error);
                pastOrderResponseModelMutableLiveData.setValue(pastOrderResponseModel);
            }
        });
        return pastOrderResponseModelMutableLiveData;
    }

    public LiveData<GeneralResponseModel> generalResponseModelLiveData(InputForAPI inputForAPI){
        MutableLiveData<GeneralResponseModel> generalResponseModelMutableLiveData = new MutableLiveData<>();
        // Sent with GET; on failure the GeneralResponseModel gets the error flag and the error
        // text.
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GeneralResponseModel generalResponseModel=new Gson().fromJson(response.toString(),GeneralResponseModel.class);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }

            @Override
            public void setResponseError(String error) {
                GeneralResponseModel generalResponseModel=new GeneralResponseModel();
                generalResponseModel.setError(true);
                generalResponseModel.setErrorMessage(error);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);

            }
        });
        return generalResponseModelMutableLiveData;
    }
    public LiveData<WalletResponse> getWalletdetail(InputForAPI inputForAPI){
        MutableLiveData<WalletResponse> walletResponseMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                WalletResponse walletResponse=new Gson().fromJson(response.toString(),WalletResponse.class);
                walletResponseMutableLiveData.setValue(walletResponse);
            }

            @Override
            public void setResponseError(String error) {
                WalletResponse walletResponse=new WalletResponse();
                // Only the flag is set here; the error text is dropped, so a failed wallet call
                // carries no message.
                walletResponse.setError(true);
                walletResponseMutableLiveData.setValue(walletResponse);

            }
        });
        return walletResponseMutableLiveData;
    }
    public LiveData<AddMoneyResposne> addMoney(InputForAPI inputForAPI){
        MutableLiveData<AddMoneyResposne> addMoneyResponseMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                // On a delivered reply the error flag is whatever the JSON holds, so observers
                // still check it rather than assume success.
                AddMoneyResposne addMoneyResponse = new Gson().fromJson(response.toString(), AddMoneyResposne.class);
                addMoneyResponseMutableLiveData.setValue(addMoneyResponse);

            }

            @Override
            public void setResponseError(String error) {
                AddMoneyResposne addMoneyResponse = new AddMoneyResposne();
                // AddMoneyResposne takes the flag through setmError and keeps the text in the
                // field bound to error_message.
                addMoneyResponse.setmError(true);
                addMoneyResponse.setErrorMessage(error);
                addMoneyResponseMutableLiveData.setValue(addMoneyResponse);
            }
        });
        return addMoneyResponseMutableLiveData;
    }
}
