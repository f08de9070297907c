/*
 * Exposes dashboard data to the UI by passing the caller's request input straight to a repository
 * it creates itself and returning that repository's LiveData unchanged; the view model holds no
 * other state.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel.DashBoardResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.DashBoardRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI

class DashBoardViewModel(application: Application) : AndroidViewModel(application) {
    private val dashBoardRepository = DashBoardRepository()

    fun getDashBoardData(inputForAPI: InputForAPI?): LiveData<DashBoardResponseModel> {
        return dashBoardRepository.getDashBoardData(inputForAPI)
    }
}
