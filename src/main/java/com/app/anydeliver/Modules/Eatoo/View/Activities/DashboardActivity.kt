/*
 * Shows the dashboard. On creation it loads a type list from the LIST_TYPE endpoint through
 * DashBoardViewModel and binds the result to the category RecyclerView with DashboardAdapter. It
 * also subscribes to the application's RxBus, and each event, whatever its value, sends a page-1
 * near-me restaurants request through NearMeViewModel on the UI thread. The bus subscription is
 * kept in compositeDisposable and released in onDestroy. The profile icon opens ProfileActivity.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Application.AppController
import com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel.DashBoardResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel.Data
import com.app.anydeliver.Modules.Eatoo.View.Adapters.DashboardAdapter
import com.app.anydeliver.Modules.Eatoo.ViewModel.AccountViewModel
import com.app.anydeliver.Modules.Eatoo.ViewModel.DashBoardViewModel
import com.app.anydeliver.Modules.Eatoo.ViewModel.NearMeViewModel
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.Constants.Constants
import com.app.anydeliver.Utilities.Constants.UrlHelper
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class DashboardActivity     : BaseActivity() {

    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var appSettings: AppSettings? = null

    var accountViewModel: AccountViewModel? = null
    private lateinit var dashBoardViewModel :DashBoardViewModel
    private lateinit var nearMeViewModel: NearMeViewModel

    /**
     * Holds the RxBus subscription made in listenNotification. It is disposed in onDestroy so bus
     * events stop reaching this activity once it is destroyed.
     */
    var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        appSettings = AppSettings(this)

        Utils.setStatusBarColorWhite(this)

        // All three view models are fetched before listenNotification subscribes. hitApi reads the
        // lateinit nearMeViewModel and would throw if it were still unset.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        nearMeViewModel = ViewModelProviders.of(this).get(NearMeViewModel::class.java)
        dashBoardViewModel = ViewModelProviders.of(this).get(DashBoardViewModel::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utils.setSystemBarTheme(this, false)
        }

        listenNotification()

        setListeners()

        getData()



    }

    /**
     * Every bus emission calls hitApi. runOnUiThread is needed because hitApi attaches a LiveData
     * observer, and LiveData.observe must run on the main thread.
     */
    private fun listenNotification() {
        compositeDisposable.add(
                (application as AppController).getRxBus()
                        .toObservable()
                        .subscribe {
                            runOnUiThread {
                                // JSONObject.put can throw JSONException. Catching it here keeps
                                // the exception inside this runnable instead of letting it escape
                                // to the bus subscriber.
                                try {
                                    hitApi()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                        }
        )
    }

    private fun hitApi() {
        val inputForAPI = InputForAPI(this)
        inputForAPI.url = UrlHelper.RESTAURANTS_NEAR_ME
        // This request carries the authorization headers, while getData sends an empty header map.
        val headerMap = Utils.getAuthorizationHeader(this)
        inputForAPI.headers = headerMap
        val jsonObject = JSONObject()
        jsonObject.put(ConstantKeys.PAGE_NUMBER, 1)
        // Flavor is compared ignoring case. Only the GO_DELIVERY flavor adds the stored selected
        // type, so other flavors send just the page number.
        if (Constants.Flavor.equals(Constants.GO_DELIVERY, true)) {
            val appSettings = AppSettings(this)
            jsonObject.put(ConstantKeys.TYPE, appSettings.selectedType)

        }
        inputForAPI.jsonObject = jsonObject
        // The response is not used; the request is only triggered
        nearMeViewModel.getRestaurantsNearMe(inputForAPI)                .observe(this@DashboardActivity, androidx.lifecycle.Observer { })

    }

    /**
     * Requests the type list once per onCreate and hands a successful response's data to
     * setBanner.
     */
    private fun getData() {
        val inputForAPI = InputForAPI(this)
        inputForAPI.url = UrlHelper.LIST_TYPE
        inputForAPI.headers = HashMap()
        dashBoardViewModel.getDashBoardData(inputForAPI).observe(this, androidx.lifecycle.Observer { dashBoardResponseModel: DashBoardResponseModel? ->
            if (dashBoardResponseModel!!.error == "false") {
                Log.d("equalsequals",dashBoardResponseModel.data.toString())
                val item: List<Data> = dashBoardResponseModel.data
                    setBanner(item)

            } else {
                Log.d("equalsequals","chooseLocationResponseModel.data.toString()")

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the bus subscription is released only once the activity
        // has been destroyed.
        compositeDisposable.dispose()
    }
    /**
     * A null list maps to true and reaches setBannerAdapter as null. An empty list maps to false
     * and sets nothing, so any adapter already on the RecyclerView stays. A list of three items
     * gives an adapter built over those three.
     */
    private fun setBanner(item: List<Data>?) {

        (if (item == null) true else item.isNotEmpty()).let {
            if (it){
            setBannerAdapter(item)}
        }


    }
    private fun setBannerAdapter(item: List<Data>?) {
        val homeBannerAdapter = DashboardAdapter(this, item)
         findViewById<RecyclerView>(R.id.categoryRecyclerView).adapter=homeBannerAdapter
    }
    /**
     * Writes the selected type three times, in the order grocery, medicine, food, each through a
     * fresh AppSettings, before attaching the profile click listener.
     */
    private fun setListeners() {
        AppSettings(this).setSelectedType("grocery")
        AppSettings(this).setSelectedType("medicine")
        AppSettings(this).setSelectedType("food")
        findViewById<ImageView>(R.id.profile_icon).setOnClickListener {
            val intent = Intent(this,ProfileActivity::class.java)
            startActivity(intent)
        }
    }
}
