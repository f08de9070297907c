/*
 * Lets the user rate a delivered order, once for the outlet and once for the delivery staff, with
 * optional written feedback. The Ratings object passed in the intent fills the header texts and
 * supplies the ids sent to the server. Both rating bars are held at one star or more, and submit
 * checks both again before it posts. A successful post returns RESULT_OK, closes the screen and
 * shows a thank-you toast. An error keeps the screen open and shows the server message.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.Ratings
import com.app.anydeliver.Modules.Eatoo.ViewModel.RatingViewModel
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.Constants.UrlHelper

import org.json.JSONObject

class RatingActivity : BaseActivity() {
    private var rating: Ratings? = null
    private lateinit var ratingViewModel: RatingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        ratingViewModel = ViewModelProviders.of(this).get(RatingViewModel::class.java)
        // The extra may be missing; the safe calls below then place the text "null" in the string
        // templates instead of throwing.
        rating = intent.getSerializableExtra(ConstantKeys.RATING) as Ratings?
        findViewById<TextView>(R.id.from_outlet).text =
            "${resources.getString(R.string.from)} ${this.rating?.outletName}"
        findViewById<TextView>(R.id.from_delivery).text =
            "${resources.getString(R.string.by)} ${this.rating?.deliverystaffName}"
        findViewById<TextView>(R.id.time_delivered).text =
            Utils.convertTimeForRating(this,this.rating?.deliveredTime)
        findViewById<TextView>(R.id.order_number).text =
            this.rating?.orderReferenceId
        setListeners()
        setRatingListeners()

    }

    private fun setRatingListeners() {
        // Any change below one star is pushed back to 1, so dragging to 0 ends on 1.0.
        findViewById<RatingBar>(R.id.restaurant_rating).onRatingBarChangeListener =
            OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (rating < 1) {
                    ratingBar.rating = 1f
                }
            }
        findViewById<RatingBar>(R.id.delivery_boy_rating).onRatingBarChangeListener =
            OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (rating < 1) {
                    ratingBar.rating = 1f
                }
            }
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackPressed() }
        // The listener only fires on a change, so a bar the user never touched keeps its layout
        // value, and validate still checks it.
        findViewById<CardView>(R.id.submitButton).setOnClickListener {
            if (validate())
                apiCall()
            else
                Utils.showToast(resources.getString(R.string.please_choose_rating), this)

        }
    }

    private fun apiCall() {
        val api = InputForAPI(this)
        val job = JSONObject()
        // The order id key is a literal, while the other keys come from ConstantKeys.
        job.put("orderId", rating?.orderId)
        job.put(ConstantKeys.STAFF_ID, rating?.deliveryStaffId)
        job.put(ConstantKeys.OUTLET_ID, rating?.outletId)
        // RatingBar.rating is a Float, so a half-star bar sends values such as 3.5.
        job.put(ConstantKeys.ORDER_RATING, findViewById<RatingBar>(R.id.restaurant_rating).rating)
        job.put(ConstantKeys.DELIVERY_RATING, findViewById<RatingBar>(R.id.delivery_boy_rating).rating)
        job.put(ConstantKeys.FEEDBACK, findViewById<EditText>(R.id.suggestions_feedback).text.toString().trim())
        api.jsonObject = job
        api.url = UrlHelper.RATING
        api.headers = Utils.getAuthorizationHeader(this)
        ratingViewModel.GeneralResponseModel(api)
            .observe(this, Observer { resp ->
                if (resp.error)
                    Utils.showToast(resp.errorMessage, this)
                else {
                    // RESULT_OK tells the caller the rating was saved; the toast uses this
                    // activity as context after finish.
                    setResult(Activity.RESULT_OK)
                    finish()
                    Utils.showToast(resources.getString(R.string.thanks_for_rating), this)
                }
            })
    }

    private fun validate() =
        findViewById<RatingBar>(R.id.restaurant_rating).rating >= 1
                && findViewById<RatingBar>(R.id.delivery_boy_rating).rating >= 1

}
