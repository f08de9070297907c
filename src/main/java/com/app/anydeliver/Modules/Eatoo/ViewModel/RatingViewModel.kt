/*
 * Forwards rating requests to RatingRepository and returns its LiveData of the generic response.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.RatingRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class RatingViewModel(application: Application) : AndroidViewModel(application) {
    private val ratingRepository = RatingRepository()

    /**
     * The function has the same name as its return type. It passes inputForAPI through unchanged.
     */
    fun GeneralResponseModel(inputForAPI: InputForAPI?): LiveData<GeneralResponseModel> {
        return ratingRepository.generalResponseModelLiveData(inputForAPI)
    }
}
