/*
 * Gives account screens one entry point for their server calls and for clearing the local cart.
 * Each call forwards the caller's InputForAPI unchanged to AccountRepository and returns that
 * repository's LiveData, so the caller sets the url, body and headers. deleteAllTableValues works
 * on the Room database opened when the view model is created.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Database.AppDataBase
import com.app.anydeliver.Modules.Eatoo.Model.ContactUsResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.AddMoneyResposne
import com.app.anydeliver.Modules.Eatoo.Model.Response.EditProfileResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.FaqResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.PastOrderResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.WalletResponse
import com.app.anydeliver.Modules.Eatoo.Repository.AccountRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A single repository instance serves every call of this view model.
     */
    private val accountRepository = AccountRepository()
    /**
     * Opened once, from the application's base context. The !! makes construction throw if
     * getAppDatabase returns null.
     */
    var appDataBase = AppDataBase.getAppDatabase(getApplication<Application>().baseContext)!!

    fun updateProfile(inputForAPI: InputForAPI?): LiveData<EditProfileResponseModel> {
        return accountRepository.updateProfile(inputForAPI)
    }

    fun getLinks(inputForAPI: InputForAPI?): LiveData<FaqResponseModel> {
        return accountRepository.getFaqResponseModel(inputForAPI)
    }

    fun getContactdetails(inputForAPI: InputForAPI?): LiveData<ContactUsResponseModel> {
        return accountRepository.getContactUsDetails(inputForAPI)
    }

    fun getPastOrders(inputForAPI: InputForAPI?): LiveData<PastOrderResponseModel> {
        return accountRepository.getPastOrders(inputForAPI)
    }

    /**
     * Returns a generic GeneralResponseModel. What the request does depends entirely on the url in
     * inputForAPI.
     */
    fun generalResponseModelLiveData(inputForAPI: InputForAPI?): LiveData<GeneralResponseModel> {
        return accountRepository.generalResponseModelLiveData(inputForAPI)
    }

    fun getWalletDetail(inputForAPI: InputForAPI?): LiveData<WalletResponse> {
        return accountRepository.getWalletdetail(inputForAPI)
    }

    fun addMoney(inputForAPI: InputForAPI?): LiveData<AddMoneyResposne> {
        return accountRepository.addMoney(inputForAPI)
    }

    /**
     * Empties five tables through cartDao, in this order: cart details, category items, dish
     * customizations, dish elements, dish items. PaymentMethodViewModel.deleteAllTableValues
     * clears the same five.
     */
    fun deleteAllTableValues() {
        appDataBase.cartDao().deleteCartDetailsTable()
        appDataBase.cartDao().deleteCategoryItemsTable()
        appDataBase.cartDao().deleteDishCustomizationItemsTable()
        appDataBase.cartDao().deleteDishElementItemsTable()
        appDataBase.cartDao().deleteDishItemTable()
    }
}
