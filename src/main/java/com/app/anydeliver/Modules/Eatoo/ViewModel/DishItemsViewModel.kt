/*
 * Forwards add-dish-to-cart requests to DishItemsRepository and hands back its LiveData.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.DishItemsResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.DishItemsRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class DishItemsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with the view model and used for every call.
     */
    var dishItemsRepository: DishItemsRepository = DishItemsRepository()

    fun addDishToCard(inputs: InputForAPI?): LiveData<DishItemsResponseModel> {
        return dishItemsRepository.addDishToCard(inputs)
    }
}
