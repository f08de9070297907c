/*
 * Shows the user's saved payment cards and lets them pick one, remove one or add a new one. Cards
 * load only when the stored Stripe account flag is set. Each load or delete shows the progress bar
 * until the view model's LiveData answers, then shows a toast on error. A successful delete
 * reloads the list, and a successful return from AddCardActivity does the same. Picking a card
 * saves its display string in AppSettings and finishes with RESULT_OK and the card id under
 * ConstantKeys.TOKEN.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.GetMyCardsDetailsList
import com.app.anydeliver.Modules.Eatoo.View.Adapters.CardsAdapter
import com.app.anydeliver.Modules.Eatoo.ViewModel.PaymentCardsViewModel
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.InterFaces.CardInterface
import com.app.anydeliver.Utilities.PrefHandler.AppSettings

class PaymentCardsListActivity : BaseActivity() {
    var paymentCardsViewModel: PaymentCardsViewModel? = null
    private lateinit var appSettings: AppSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_cards_list)
        paymentCardsViewModel = ViewModelProviders.of(this).get(
            PaymentCardsViewModel::class.java
        )
        appSettings = AppSettings(this)
        if (AppSettings(this).stripeAccountCreated) getCardsList() else
            createStripeAccount()

        findViewById<AppCompatButton>(R.id.add_card).setOnClickListener {
            // Request code 100 must match the check in onActivityResult, or a newly added card
            // won't trigger a reload.
            startActivityForResult(Intent(this, AddCardActivity::class.java), 100)
        }
    }

    private fun createStripeAccount() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from this request reloads the cards; a cancelled add leaves the list as
        // it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getCardsList()
        }
    }

    private fun getCardsList() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        paymentCardsViewModel
            ?.getCards()?.observe(this, Observer { list ->
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                if (list.error) {
                    Utils.showToast(list.errorMessage, this)
                } else {
                    // The adapter and its listener are rebuilt on every emission, so positions
                    // always index the list that was just received.
                    val adapter = CardsAdapter(this, list.myCardsDetailList)
                    findViewById<RecyclerView>(R.id.recycler_card).adapter = adapter
                    adapter.onClickListener = object : CardInterface {
                        override fun selectCard(position: Int) {
                            // The same string built here is compared in deleteCard below to tell
                            // whether the removed card was the saved selection.
                            appSettings.selectedCardName = buildCardString(list.myCardsDetailList?.get(position)!!)
                            val intent = Intent()
                            intent.putExtra(ConstantKeys.TOKEN, list.myCardsDetailList?.get(position)?.id.toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        override fun deleteCard(position: Int) {
                            // Clears the saved selection when the deleted card's display string
                            // matches it, so a removed card is not kept as the selected one.
                            if (buildCardString(list.myCardsDetailList?.get(position)!!) == appSettings.selectedCardName)
                                appSettings.selectedCardName = ""
                            deleteCard(list.myCardsDetailList?.get(position)?.id.toString())
                        }
                    }
                }

            })
    }

    /**
     * Builds the text from the brand, the ending_in_card string and last4, passed with spaces
     * between them, for example brand Visa and last4 4242.
     */
    private fun buildCardString(data: GetMyCardsDetailsList): String =
        Utils.getCombinedStrings(data.brand.toString()," ",getString(R.string.ending_in_card)," ", data.last4)

    private fun deleteCard(id: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        paymentCardsViewModel
            ?.deleteCard(id)?.observe(this, Observer { list ->
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                // On success the whole list is fetched again instead of removing the row locally.
                if (list.error)
                    Utils.showToast(list.errorMessage, this)
                else
                    getCardsList()
            })
    }
}
