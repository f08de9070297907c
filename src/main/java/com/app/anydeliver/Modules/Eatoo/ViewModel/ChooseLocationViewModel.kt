/*
 * View model for choosing a location that adds no logic of its own. Each method passes the
 * caller's InputForAPI to the single ChooseLocationRepository this model owns and returns that
 * call's LiveData unchanged, so the screen observes the response itself. Because this is an
 * AndroidViewModel, the repository lives as long as the model does, across configuration changes.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse.AutoCompleteAddressResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetLatLongFromIdResponse.GetLatLongFromIdResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.GetSavedAddressResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.SetCurrentAddressResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.ChooseLocationRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class ChooseLocationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One repository is created for each view model instance and is shared by all four calls.
     */
    private val chooseLocationRepository = ChooseLocationRepository()

    fun getSavedAddressResponseModelLiveData(inputForAPI: InputForAPI?): LiveData<GetSavedAddressResponseModel> {
        return chooseLocationRepository.getSavedAddressData(inputForAPI)
    }

    fun setCurrentAddress(inputForAPI: InputForAPI?): LiveData<SetCurrentAddressResponseModel> {
        return chooseLocationRepository.setCurrentAddress(inputForAPI)
    }

    /**
     * The repository method is getChooseLocation, and its result is the autocomplete address
     * response.
     */
    fun getLocationDetails(inputForAPI: InputForAPI?): LiveData<AutoCompleteAddressResponseModel> {
        return chooseLocationRepository.getChooseLocation(inputForAPI)
    }

    fun getLatitudeAndLongitudeFromId(inputForAPI: InputForAPI?): LiveData<GetLatLongFromIdResponseModel> {
        return chooseLocationRepository.getLatitudeAndLongitudeFromId(inputForAPI)
    }
}
