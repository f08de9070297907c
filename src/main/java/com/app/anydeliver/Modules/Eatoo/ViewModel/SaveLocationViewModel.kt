/*
 * Forwards the choose-location and save-location requests to SaveLocationRepository, each with the
 * caller's InputForAPI, and returns the repository's LiveData.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.LocationResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.SaveLocationResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.SaveLocationRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class SaveLocationViewModel(application: Application) : AndroidViewModel(application) {
    private val saveLocationRepository = SaveLocationRepository()

    fun getChooseLocation(inputForAPI: InputForAPI?): LiveData<LocationResponseModel> {
        return saveLocationRepository.getChooseLocation(inputForAPI)
    }

    fun saveLocation(inputForAPI: InputForAPI?): LiveData<SaveLocationResponseModel> {
        return saveLocationRepository.saveLocation(inputForAPI)
    }
}
