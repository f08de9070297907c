/*
 * Card management calls: adding and deleting a card go by POST, and listing cards goes by GET, all
 * through ApiCall with the caller-built InputForAPI. Each method returns its own new LiveData.
 * That LiveData later receives either the reply mapped by Gson onto the response class, or a blank
 * instance with setError(true) and the failure message. Observers therefore get one value of a
 * single type per outcome and tell failure apart by the error flag.
 */
package com.app.anydeliver.Modules.Eatoo.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.AddNewCardList;
import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.GetMyCardsList;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Utilities.ApiCall.ApiCall;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PaymentRepository {
    /**
     * The reply is mapped onto AddNewCardList as declared by that class, so a renamed server field
     * leaves the matching field unset rather than raising an error.
     */
    public LiveData<AddNewCardList> addCard(InputForAPI inputForAPI) {
        final MutableLiveData<AddNewCardList> addNewCardListMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                AddNewCardList addNewCardListResponse = new Gson().fromJson(response.toString(), AddNewCardList.class);
                addNewCardListMutableLiveData.setValue(addNewCardListResponse);
            }

            @Override
            public void setResponseError(String errorResponse) {
                AddNewCardList errorResponseModel = new AddNewCardList();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                addNewCardListMutableLiveData.setValue(errorResponseModel);
            }
        });
        return addNewCardListMutableLiveData;
    }

    /**
     * Returns GeneralResponseModel, the same generic shape used by RatingRepository and
     * NearMeRepository.updateDeviceToken.
     */
    public LiveData<GeneralResponseModel> deleteCard(InputForAPI inputForAPI) {
        final MutableLiveData<GeneralResponseModel> generalResponseModelMutableLiveData = new MutableLiveData<>();
        ApiCall.PostMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GeneralResponseModel generalResponseModel = new Gson().fromJson(response.toString(), GeneralResponseModel.class);
                generalResponseModelMutableLiveData.setValue(generalResponseModel);
            }

            @Override
            public void setResponseError(String errorResponse) {
                GeneralResponseModel errorResponseModel = new GeneralResponseModel();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                // setValue is LiveData's main-thread setter, so ApiCall must deliver these
                // callbacks on the main thread.
                generalResponseModelMutableLiveData.setValue(errorResponseModel);
            }
        });
        return generalResponseModelMutableLiveData;
    }


    /**
     * Each call makes a new LiveData, so a refreshed card list arrives on the new instance, not on
     * one returned earlier.
     */
    public LiveData<GetMyCardsList> getCards(InputForAPI inputForAPI) {
        final MutableLiveData<GetMyCardsList> getMyCardsListMutableLiveData = new MutableLiveData<>();
        ApiCall.GetMethod(inputForAPI, new ApiCall.ResponseHandler() {
            @Override
            public void setDataResponse(JSONObject response) {
                GetMyCardsList getMyCardsListResponse = new Gson().fromJson(response.toString(), GetMyCardsList.class);
                getMyCardsListMutableLiveData.setValue(getMyCardsListResponse);
            }

            @Override
            public void setResponseError(String errorResponse) {
                GetMyCardsList errorResponseModel = new GetMyCardsList();
                errorResponseModel.setError(true);
                errorResponseModel.setErrorMessage(errorResponse);
                getMyCardsListMutableLiveData.setValue(errorResponseModel);
            }
        });
        return getMyCardsListMutableLiveData;
    }
}
