/*
 * Forwards saved-address requests to ManageAddressRepository: listing saved addresses and deleting
 * one. The caller's InputForAPI is passed through unchanged, and the repository's LiveData is
 * returned.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.DeleteAddressResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse.GetSavedAddressResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.ManageAddressRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class ManageAddressViewModel(application: Application) : AndroidViewModel(application) {
    private val manageAddressRepository = ManageAddressRepository()

    fun getSavedAddressResponseModelLiveData(inputForAPI: InputForAPI?): LiveData<GetSavedAddressResponseModel> {
        return manageAddressRepository.getSavedAddressData(inputForAPI)
    }

    fun deleteAddressResponseModelLiveData(inputForAPI: InputForAPI?): LiveData<DeleteAddressResponseModel> {
        // Which address is deleted is carried entirely in inputForAPI.
        return manageAddressRepository.deleteAddressResponseModelLiveData(inputForAPI)
    }
}
