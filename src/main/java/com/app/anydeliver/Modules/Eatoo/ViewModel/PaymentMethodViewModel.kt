/*
 * Handles the payment step: setting up a customer session, loading payment methods, confirming the
 * order and clearing the local cart. The calls go to PaymentMethodRepository, and the cart is
 * cleared in the Room database opened when the view model is created.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Database.AppDataBase
import com.app.anydeliver.Modules.Eatoo.Model.Response.OrderConfirmResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse.PaymentMethodResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.PaymentMethodRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class PaymentMethodViewModel(application: Application) : AndroidViewModel(application) {

    var paymentMethodRepository: PaymentMethodRepository = PaymentMethodRepository()
    /**
     * The !! makes construction throw if no database is returned.
     */
    var appDataBase = AppDataBase.getAppDatabase(this@PaymentMethodViewModel.getApplication<Application>().baseContext)!!

    fun initCustomerSession() {
        // Hands the Application to the repository, which sets up the session.
        paymentMethodRepository.initCustomerSession(getApplication())
    }

    fun getPaymentMethod(inputs: InputForAPI?): LiveData<PaymentMethodResponseModel> {
        return paymentMethodRepository.getPaymentMethods(inputs)
    }

    fun orderConfirmPayment(inputs: InputForAPI?): LiveData<OrderConfirmResponseModel> {
        return paymentMethodRepository.orderConfirm(inputs)
    }

    /**
     * Clears the same five cart tables, in the same order, as
     * AccountViewModel.deleteAllTableValues.
     */
    fun deleteAllTableValues() {
        appDataBase.cartDao().deleteCartDetailsTable()
        appDataBase.cartDao().deleteCategoryItemsTable()
        appDataBase.cartDao().deleteDishCustomizationItemsTable()
        appDataBase.cartDao().deleteDishElementItemsTable()
        appDataBase.cartDao().deleteDishItemTable()
    }
}
