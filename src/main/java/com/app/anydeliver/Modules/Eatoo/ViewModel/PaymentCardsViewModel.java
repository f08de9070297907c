/*
 * Lists, deletes and adds payment cards through PaymentRepository. Unlike the other view models
 * here, it builds each InputForAPI itself. The url comes from UrlHelper and the authorization
 * header from Utils.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.AddNewCardList;
import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.GetMyCardsList;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Modules.Eatoo.Repository.PaymentRepository;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCardsViewModel extends AndroidViewModel {
    private final PaymentRepository paymentRepository = new PaymentRepository();

    public PaymentCardsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a fresh input for each call with the application context, so no request shares
     * headers or a body with another.
     */
    private InputForAPI input(String url) {
        InputForAPI inputForAPI = new InputForAPI(getApplication());
        inputForAPI.setUrl(url);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getApplication()));
        return inputForAPI;
    }

    /**
     * Listing sends no body.
     */
    public LiveData<GetMyCardsList> getCards() {
        return paymentRepository.getCards(input(UrlHelper.LIST_CARD));
    }

    public LiveData<GeneralResponseModel> deleteCard(String cardId) {
        InputForAPI inputForAPI = input(UrlHelper.DELETE_CARD);
        JSONObject jsonObject = new JSONObject();
        // If put throws, the error is only printed, and the request still goes out with an empty
        // JSON body.
        try {
            jsonObject.put(ConstantKeys.CARD_ID, cardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, cardId "c1" gives a body with CARD_ID mapped to "c1".
        inputForAPI.setJsonObject(jsonObject);
        return paymentRepository.deleteCard(inputForAPI);
    }

    /**
     * The caller's JSON is sent as is. Only the url and the authorization header are added here.
     */
    public LiveData<AddNewCardList> addCard(JSONObject jsonObject) {
        InputForAPI inputForAPI = input(UrlHelper.ADD_CARD);
        inputForAPI.setJsonObject(jsonObject);
        return paymentRepository.addCard(inputForAPI);
    }
}
