/*
 * Lets a screen fetch nearby restaurants through a repository, and records a recently opened
 * restaurant in one of three search-history lists held by AppSettings. The list is chosen by the
 * settings' selected type (food, grocery or medicine), changed in place and assigned back to the
 * same property. A restaurant already in the list, matched by id, moves to the front. A new one is
 * inserted at the front, and the list is then trimmed once if it exceeds five entries.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Database.AppDataBase
import com.app.anydeliver.Modules.Eatoo.Model.RecentSearches.RestaurantName
import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ExploreResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.ExploreRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.PrefHandler.AppSettings

import java.util.ArrayList

class ExploreViewModel(application: Application) : AndroidViewModel(application) {
    var exploreRepository: ExploreRepository = ExploreRepository()
    var appDataBase: AppDataBase

    fun getRestaurantsNearMe(inputs: InputForAPI?): LiveData<ExploreResponseModel> {
        return exploreRepository.getRestaurantsNearMe(inputs)
    }

    init {
        // Uses the application's base context, reachable through AndroidViewModel, so no activity
        // context is held by the view model.
        appDataBase = AppDataBase.getAppDatabase(getApplication<Application>().baseContext)
    }

    fun setRecentSearches(
        restaurantName: String?,
        id: String?, cuisines: String?,
        displayTime: String?, averageReview: String?, displayCostForTwo: String?,
        couponEnabledForRestaurant: String?, longDescription: String?
    ) {

        // A new AppSettings is built on each call, so the selected type and the lists are read as
        // they stand at call time.
        val appSettings = AppSettings(getApplication<Application>().baseContext)

        // Any selected type other than the three known strings, including null, gives null here
        // and leads into the new-list branch.
        val searchList: MutableList<RestaurantName>? =
            when (appSettings.selectedType) {
                "food" -> appSettings.searches
                "grocery" -> appSettings.grocerySearch
                "medicine" -> appSettings.medSearchName
                else -> null
            }

        // Null means either nothing is stored yet for this type or the type is unknown; a list
        // holding just this one entry is built.
        if (searchList == null) {

            val array = ArrayList<RestaurantName>()

            val searchData = RestaurantName()
            searchData.restaurantName = restaurantName
            searchData.id = id
            searchData.cuisines = cuisines
            searchData.displayTime = displayTime
            searchData.averageReview = averageReview
            searchData.displayCostForTwo = displayCostForTwo
            searchData.couponEnabledForRestaurant = couponEnabledForRestaurant
            searchData.longDescription = longDescription

            array.add(searchData)

            // With an unknown type no branch matches, so the new one-entry list is discarded and
            // nothing is written.
            when (appSettings.selectedType) {
                "food" -> {
                    appSettings.searches = array
                }
                "grocery" -> {
                    appSettings.grocerySearch = array
                }
                "medicine" -> {
                    appSettings.medSearchName = array
                }
            }

        } else {

            var isExist = false
            var position = 0

            // the last matching entry wins
            for ((i, data) in searchList.withIndex()) {
                // The ignoreCase flag makes the id comparison case-insensitive, and two null ids
                // count as a match.
                if (data.id.equals(id, true)) {
                    isExist = true
                    position = i
                }
            }

            if (isExist) {
                // For example, ids [A, B, C, D, E] with id C become [C, A, B, D, E]; removing
                // before inserting keeps the size the same, so this path does no trimming.
                searchList.removeAt(position)
                searchList.add(0, RestaurantName().apply {
                    this.restaurantName = restaurantName
                    this.id = id
                    this.cuisines = cuisines
                    this.displayTime = displayTime
                    this.averageReview = averageReview
                    this.displayCostForTwo = displayCostForTwo
                    this.couponEnabledForRestaurant = couponEnabledForRestaurant
                    this.longDescription = longDescription
                })
                // The list was already changed in place, but it is still assigned back so that the
                // settings property receives the update.
                when (appSettings.selectedType) {
                    "food" -> appSettings.searches = searchList
                    "grocery" -> appSettings.grocerySearch = searchList
                    "medicine" -> appSettings.medSearchName = searchList
                }
            } else {
                searchList.add(0, RestaurantName().apply {
                    this.restaurantName = restaurantName
                    this.id = id
                    this.cuisines = cuisines
                    this.displayTime = displayTime
                    this.averageReview = averageReview
                    this.displayCostForTwo = displayCostForTwo
                    this.couponEnabledForRestaurant = couponEnabledForRestaurant
                    this.longDescription = longDescription
                })

                // For example, five entries [A, B, C, D, E] plus a new F give [F, A, B, C, D, E],
                // and the last and oldest entry, E, is dropped.
                if (searchList.size > 5)
                    searchList.removeAt(searchList.size - 1)

                when (appSettings.selectedType) {
                    "food" -> {
                        appSettings.searches = searchList
                    }
                    "grocery" -> {
                        appSettings.grocerySearch = searchList
                    }
                    "medicine" -> {
                        appSettings.medSearchName = searchList
                    }
                }
            }
        }
    }
}
