/*
 * Forwards four location-related requests to NearMeRepository and returns its LiveData. These are
 * the nearby-restaurant list, the current address, the address for a latitude and longitude, and a
 * device token update.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.ChooseLocationResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetCurrentAddressResponse.GetCurrentAddressResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.ListRestaurantResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.NearMeRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class NearMeViewModel(application: Application) : AndroidViewModel(application) {
    private val nearMeRepository = NearMeRepository()

    fun getRestaurantsNearMe(inputForAPI: InputForAPI?): LiveData<ListRestaurantResponseModel> {
        return nearMeRepository.getRestaurantsNearMe(inputForAPI)
    }

    fun getCurrentAddress(inputForAPI: InputForAPI?): LiveData<GetCurrentAddressResponseModel> {
        return nearMeRepository.getCurrentAddress(inputForAPI)
    }

    /**
     * The coordinates travel inside inputForAPI, and the result is a ChooseLocationResponseModel.
     */
    fun getCurrentAddressFromLatLong(inputForAPI: InputForAPI?): LiveData<ChooseLocationResponseModel> {
        return nearMeRepository.getCurrentAddressFromLatLong(inputForAPI)
    }

    /**
     * Despite its generic name, this calls the repository's updateDeviceToken.
     */
    fun generalResponseModel(inputForAPI: InputForAPI?): LiveData<GeneralResponseModel> {
        return nearMeRepository.updateDeviceToken(inputForAPI)
    }
}
