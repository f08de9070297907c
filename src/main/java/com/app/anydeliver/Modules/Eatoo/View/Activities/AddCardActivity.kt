/*
 * Card entry screen: it validates the number, expiry and CVC fields in turn, then sends them as
 * JSON through PaymentCardsViewModel.addCard and observes the LiveData it returns. A failed reply
 * shows its message as a toast. Any other reply sets RESULT_OK and finishes the activity.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.anydeliver.Modules.Eatoo.ViewModel.PaymentCardsViewModel
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.BaseUtils.Utils

import org.json.JSONObject

class AddCardActivity : BaseActivity() {
    private lateinit var paymentCardsViewModel: PaymentCardsViewModel

    /**
     * These lookups are lazy, so they run on first use in addCard, after onCreate has set the
     * layout.
     */
    private val cardNumber: EditText by lazy { findViewById<EditText>(R.id.cardNumber) }
    private val expiryDate: EditText by lazy { findViewById<EditText>(R.id.expiryDate) }
    private val cvc: EditText by lazy { findViewById<EditText>(R.id.cvc) }
    private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card)
        paymentCardsViewModel = ViewModelProviders.of(this).get(PaymentCardsViewModel::class.java)
        findViewById<ImageView>(R.id.backButton).setOnClickListener { finish() }
        findViewById<AppCompatButton>(R.id.saveCard).setOnClickListener { addCard() }
    }

    private fun addCard() {
        // Expiry is expected as month/year: "12/27" splits into ["12","27"], while "12" gives one
        // part, "1/2/3" three parts and "12/" a blank second part, all caught below.
        val expiry = expiryDate.text.toString().trim().split("/")
        // Checks run in order, and only the first one that fails shows a toast.
        when {
            cardNumber.text.toString().trim().isEmpty() -> Utils.showToast(getString(R.string.enter_card_number), this)
            expiry.size != 2 || expiry.any { it.isBlank() } -> Utils.showToast(getString(R.string.enter_expiry_date), this)
            cvc.text.toString().trim().isEmpty() -> Utils.showToast(getString(R.string.enter_cvc), this)
            else -> {
                progressBar.visibility = View.VISIBLE
                val jsonObject = JSONObject()
                jsonObject.put("cardNumber", cardNumber.text.toString().trim())
                jsonObject.put("expMonth", expiry[0].trim())
                jsonObject.put("expYear", expiry[1].trim())
                jsonObject.put("cvc", cvc.text.toString().trim())
                // Each tap that passes validation makes a new addCard call with its own observer,
                // and the progress bar stays visible until that reply arrives.
                paymentCardsViewModel.addCard(jsonObject).observe(this, Observer {
                    progressBar.visibility = View.GONE
                    // Comparing with true treats a null error flag the same as false, so a null
                    // flag takes the success path.
                    if (it.error == true) {
                        Utils.showToast(it.errorMessage, this)
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        }
    }
}
