/*
 * Shows the amounts and payment options for a checkout, lets the user pick a gateway, and places
 * the order with the server. The gateway list is fetched again in every onStart, and the adapter
 * is rebuilt each time. Selecting a row writes paymentId and shows the proceed button. Card-based
 * options first need a saved card, which comes from the cards observer or from the card list
 * screen. The proceed button builds the order JSON from the launching bundle plus paymentId and
 * cardID, then opens live tracking on success.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.GetMyCardsDetailsList
import com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse.PaymentGateway
import com.app.anydeliver.Modules.Eatoo.View.Adapters.PaymentMethodAdapter
import com.app.anydeliver.Modules.Eatoo.ViewModel.PaymentCardsViewModel
import com.app.anydeliver.Modules.Eatoo.ViewModel.PaymentMethodViewModel
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.Constants.UrlHelper
import com.app.anydeliver.Utilities.InterFaces.PaymentAdapterInterface
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.app.anydeliver.Utilities.UiUtils.DialogViews
import com.app.anydeliver.databinding.DialogAddMoneyBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stripe.android.PaymentConfiguration

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.json.JSONException
import org.json.JSONObject

class PaymentMethodActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private val TAG = PaymentMethodActivity::class.java.simpleName
    }

    /**
     * Created in onCreate and used with !! afterwards, so it must not be read before onCreate
     * runs.
     */
    var paymentMethodViewModel: PaymentMethodViewModel? = null

    private var dialogAddMoneyBinding: DialogAddMoneyBinding? = null
    /**
     * Read from the bundle's "dishquantity" and used only to build the item count label.
     */
    private var itemcount: Int = 0

    private lateinit var appSettings: AppSettings

    var loader: Dialog? = null
    /**
     * Holds the id of the chosen gateway row, which is sent as PAYMENT_TYPE. It is compared with
     * ConstantKeys values in onClick.
     */
    var paymentId = 0
    /**
     * Token sent as TOKEN in the order request. It is filled from the first saved card or from the
     * card list result, and an empty value makes the stripe and card paths open the card list
     * instead of paying.
     */
    var cardID: String? = ""
    var cardname = ""
    var paymentCardsViewModel: PaymentCardsViewModel? = null
    /**
     * Set only when the gateway list arrives, so callers check isInitialized before using it.
     */
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter

    private val backButton: ImageView by lazy { findViewById(com.pyraworkz.foodappuser.R.id.backButton) }
    private val totalItem: TextView by lazy { findViewById(R.id.totalItem) }
    private val toPayAmount: TextView by lazy { findViewById(R.id.toPayAmount) }
    private val paymentMethodsRecycler: RecyclerView by lazy { findViewById(R.id.paymentMethodsRecycler) }
    private val proceedPayButton: RelativeLayout by lazy { findViewById(R.id.proceedPayButton) }
    private val loadingLayout: View by lazy { findViewById(R.id.loadingLayout) }
    private val contentLayout: View by lazy { findViewById(R.id.contentLayout) }
    /**
     * Parses the "date time" strings that proceedToPay joins from DELIVERY_DATE and START_TIME or
     * END_TIME.
     */
    private val inputFormatter: SimpleDateFormat by lazy(InputFormatterSupplier)
    private val REQUEST_CODE_SELECT_SOURCE = 55
    var paymentList: List<PaymentGateway> = ArrayList<PaymentGateway>()
    private var amount = ""
    var clickedposition = 0
    private var displayvalue = ""


    /**
     * Observers are set up before the customer session starts, and getBundle runs before
     * paymentheader so that itemcount and displayvalue are filled when the header is drawn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        paymentMethodViewModel = ViewModelProviders.of(this)[PaymentMethodViewModel::class.java]
        paymentCardsViewModel = ViewModelProviders.of(this)[PaymentCardsViewModel::class.java]
        PaymentConfiguration.init(this, resources.getString(R.string.STRIPE_KEY))
        appSettings = AppSettings(this)
        // One loader dialog is made here and reused for every order attempt via showLoaderDialog.
        loader = DialogViews.showOrderLoading(this)
        initObserver()
        paymentMethodViewModel!!.initCustomerSession()
        getBundle()
        paymentheader()

    }

    private fun paymentheader() {
        toPayAmount.text = displayvalue
        // Only counts above one take the plural word: 3 gives "3 items", while 1 and 0 give "1
        // item" and "0 item".
        if (itemcount > 1) totalItem.text = "$itemcount ${resources.getString(R.string.items)}"
        else totalItem.text = "$itemcount ${resources.getString(R.string.item)}"
    }

    private fun initObserver() {
        // The first saved card becomes the default. Its label is stored in
        // appSettings.selectedCardName, which the stripe and card branches check before allowing
        // selection.
        paymentCardsViewModel!!.cards.observe(this) {
            if (!it.myCardsDetailList.isNullOrEmpty()) {
                cardID = it.myCardsDetailList!![0].id
                cardname = buildCardString(it.myCardsDetailList!![0])
                appSettings.selectedCardName = cardname
                if (::paymentMethodAdapter.isInitialized) paymentMethodAdapter.setcardname()
            } else {
                cardID = ""
                cardname = ""
            }
        }
    }

    /**
     * Joins brand and last4 around the ending-in text, e.g. a brand, a space, the localized
     * phrase, a space, then the last four digits.
     */
    private fun buildCardString(data: GetMyCardsDetailsList): String {
        return Utils.getCombinedStrings(
            data.brand,
            " ",
            getString(R.string.ending_in_card),
            " ",
            data.last4
        )
    }

    private fun setListeners() {
        proceedPayButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
    }

    /**
     * Swaps the content for the loading view until the response arrives. On error only a snackbar
     * appears; otherwise the list is kept and the adapter is rebuilt from it.
     */
    private fun getPayments() {
        startLoading()
        val inputForAPI = InputForAPI(this)
        inputForAPI.url = UrlHelper.LIST_PAYMENT_METHOD
        inputForAPI.headers = Utils.getAuthorizationHeader(this)
        paymentMethodViewModel!!.getPaymentMethod(inputForAPI).observe(this) {
            stopLoading()
            if (it!!.error) Utils.showSnackBar(
                findViewById(android.R.id.content),
                it.errorMessage
            )
            else {
                paymentList = it.paymentGateway
                setPaymentAdapter(it.paymentGateway)
            }
        }
    }


    private fun stopLoading() {
        loadingLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    private fun startLoading() {
        loadingLayout.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
    }

    /**
     * Replaces the layout manager and adapter on every call, so earlier selections in the list are
     * not carried over.
     */
    private fun setPaymentAdapter(paymentGateway: List<PaymentGateway>) {
        paymentMethodsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        paymentMethodAdapter = PaymentMethodAdapter(this, paymentGateway)
        paymentMethodsRecycler.adapter = paymentMethodAdapter
        paymentMethodAdapter.setOnClickListener(object : PaymentAdapterInterface {

            // Gateway keys: 5 stripe, 13 wallet, 10 cash on delivery, 11 card
            override fun walletSelection(key: Int, position: Int) {
                // With no saved card name the card list opens for a result. Otherwise the row is
                // selected the same way as cash on delivery.
                if (key == ConstantKeys.stripeId) {
                    if (appSettings.selectedCardName.isEmpty()) {
                        launchWithCustomer()
                    } else {
                        clickedposition = position
                        paymentId = paymentGateway[position].id
                        proceedPayButton.visibility = View.VISIBLE
                    }
                    Log.e("paymentMethod", "stripe")
                }
                else if
            (key == ConstantKeys.walletId) {
                    // The wallet is chosen only if the stored balance covers the net amount, e.g.
                    // a balance of "50.0" against "42.5" passes. An empty balance goes straight to
                    // the top-up prompt.
                    if (appSettings.wallet.isNotEmpty() && appSettings.wallet.toDouble() >= amount.toDouble()) {
                        clickedposition = position
                        paymentId = paymentGateway[position].id
                        proceedPayButton.visibility = View.VISIBLE
                        Log.e("paymentMethod", paymentId.toString())
                    } else {
                        addWalletAmount(position)
                    }
                } else if (key == ConstantKeys.cashOnDeliveryId) {
                    clickedposition = position
                    paymentId = paymentGateway[position].id
                    proceedPayButton.visibility = View.VISIBLE
                    Log.e("paymentMethod", "COD")
                } else if (key == ConstantKeys.cardId) {
                    if (appSettings.selectedCardName.isEmpty()) {
                        launchWithCustomer()
                    } else {
                        clickedposition = position
                        paymentId = paymentGateway[position].id
                        proceedPayButton.visibility = View.VISIBLE
                    }
                    Log.e("paymentMethod", "card")
                }
            }

            // Lets the adapter open the card list directly.
            override fun cardList() {
                launchWithCustomer()
            }

            // Wallet balance is too low: offer to top it up
            fun addWalletAmount(position: Int) {
                // The proceed button is hidden while paymentId already points at the wallet row.
                // The user has to select again after topping up, since onStart reloads the list on
                // return.
                proceedPayButton.visibility = View.GONE
                paymentId = paymentGateway[position].id
                MaterialAlertDialogBuilder(this@PaymentMethodActivity)
                    .setTitle(resources.getString(R.string.app_name))
                    .setMessage(resources.getString(R.string.alert_insufficient))
                    .setCancelable(false)
                    .setNegativeButton(resources.getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()

                    }
                    .setPositiveButton(resources.getString(R.string.add_money)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        val walletintent = Intent(this@PaymentMethodActivity, WalletActivity::class.java)
                        // Tells WalletActivity that it was opened from this checkout.
                        walletintent.putExtra("frompayment", true)
                        startActivity(walletintent)
                    }
                    .show()
            }
        })
    }

    /**
     * Runs again whenever the activity returns to the foreground, e.g. after the wallet or card
     * list screen, so balances and card names shown by the adapter are fetched fresh.
     */
    override fun onStart() {
        super.onStart()
        getPayments()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Hides the button on each resume, so the user must tap a row again before paying.
        proceedPayButton.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100: card picked in PaymentCardsListActivity
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Only cardID is updated here; the adapter is then asked to refresh its card label.
            cardID = data!!.getStringExtra(ConstantKeys.TOKEN)
            if (::paymentMethodAdapter.isInitialized) paymentMethodAdapter.setcardname()
        }
    }

    override fun onClick(v: View) {
        if (v == proceedPayButton) {
            // For the stripe or card ids, an empty cardID sends the user to pick a card rather
            // than submitting. All other selections submit directly, and a JSONException is only
            // printed.
            if (paymentId == ConstantKeys.stripeId || paymentId == ConstantKeys.cardId) {
                if (cardID == "") launchWithCustomer()
                else {
                    try {
                        proceedToPay()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                try {
                    proceedToPay()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        if (v == backButton) {
            super.onBackPressed()
        }
    }

    /**
     * Uses request code 100, the code onActivityResult checks for the picked card token.
     */
    private fun launchWithCustomer() {
        val intent = Intent(this, PaymentCardsListActivity::class.java)
        startActivityForResult(intent, 100)
    }

    @Throws(JSONException::class)
    private fun proceedToPay() {
        // The loader stays up until the server answers; both result branches dismiss it.
        showLoaderDialog()
        val jsonObject = JSONObject()
        // Re-reads the launching bundle, which also refreshes amount, displayvalue and itemcount.
        val bundle = getBundle()
        jsonObject.put(ConstantKeys.OUTLET_ID, bundle.getString("outletId"))
        jsonObject.put(ConstantKeys.DELIVER_ADDRESS_ID, bundle.getString("addressId"))
        jsonObject.put(ConstantKeys.NET_AMOUNT, bundle.getString("netAmount"))
        jsonObject.put(ConstantKeys.UDID, appSettings.udId)
        jsonObject.put(ConstantKeys.CART_ID, bundle.getString("cartId"))
        jsonObject.put(ConstantKeys.PRESCRIPTION_IMAGE_URL, bundle.getString("prescriptionimageUrl"))
        jsonObject.put(ConstantKeys.COUPON_NAME, bundle.getString(ConstantKeys.COUPON_NAME))
        jsonObject.put(ConstantKeys.DISCOUNT, bundle.getString(ConstantKeys.DISCOUNT))
        jsonObject.put(ConstantKeys.SUGGESTIONS, bundle.getString(ConstantKeys.SUGGESTIONS))
        jsonObject.put(ConstantKeys.TOKEN, cardID)
        // With a delivery date, the start and end are parsed into UTC calendars and sent as
        // LocalDateTime strings. If parsing gives null, the calendar keeps the current time.
        if (!bundle.getString(ConstantKeys.DELIVERY_DATE).isNullOrEmpty()) {
            val start_date = java.util.Calendar.getInstance()
            start_date.timeZone = TimeZone.getTimeZone("UTC")
            inputFormatter.parse(bundle.getString(ConstantKeys.DELIVERY_DATE) + " " + bundle.getString(ConstantKeys.START_TIME))
                ?.let { start_date.time = it }
            val end_date = java.util.Calendar.getInstance()
            end_date.timeZone = TimeZone.getTimeZone("UTC")
            inputFormatter.parse(bundle.getString(ConstantKeys.DELIVERY_DATE) + " " + bundle.getString(ConstantKeys.END_TIME))
                ?.let { end_date.time = it }
            jsonObject.put(ConstantKeys.START_TIME, (LocalDateTime.fromCalendarFields(start_date)).toString())
            jsonObject.put(ConstantKeys.END_TIME, (LocalDateTime.fromCalendarFields(end_date)).toString())
        } else {
            // Without a delivery date the window starts now in UTC and ends one hour later. The
            // hour is added before the zone is switched, so both fields are read as UTC values.
            val end_date = java.util.Calendar.getInstance()
            end_date.add(java.util.Calendar.HOUR_OF_DAY, 1)
            end_date.timeZone = TimeZone.getTimeZone("UTC")
            jsonObject.put(ConstantKeys.START_TIME, LocalDateTime.now(DateTimeZone.UTC).toString())
            jsonObject.put(ConstantKeys.END_TIME, (LocalDateTime.fromCalendarFields(end_date)).toString())
        }
        jsonObject.put(ConstantKeys.PAYMENT_TYPE, paymentId)
        val inputForAPI = InputForAPI(this)
        inputForAPI.url = UrlHelper.ORDER_CONFIRM
        inputForAPI.headers = Utils.getAuthorizationHeader(this)
        inputForAPI.jsonObject = jsonObject
        // Each call adds a new observer to the returned LiveData.
        paymentMethodViewModel!!.orderConfirmPayment(inputForAPI).observe(this) {
            if (it!!.error) {
                loader!!.dismiss()
                Utils.showSnackBar(findViewById(android.R.id.content), it.errorMessage)
            } else {
                // On success the new wallet balance is saved and the local tables are cleared.
                // Then live tracking opens with the order id as a string, and this screen finishes
                // so back does not return to checkout.
                appSettings.wallet = it.wallet
                paymentMethodAdapter.notifyDataSetChanged()
                paymentMethodViewModel!!.deleteAllTableValues()
                val intent = Intent(this, LiveTrackingActivity::class.java)
                intent.putExtra(ConstantKeys.INTENTKEYS.ORDER_ID, "" + it.orderId)
                intent.putExtra(ConstantKeys.INTENTKEYS.IS_PASTORDER, false)
                startActivity(intent)
                loader!!.dismiss()
                finish()
            }
        }

    }

    /**
     * The activity must be started with a "bundle" extra, or the !! throws. Missing string keys
     * fall back to empty values and a missing "dishquantity" gives 0.
     */
    private fun getBundle(): Bundle {
        val bundle = intent!!.getBundleExtra("bundle")!!
        amount = bundle.getString("netAmount") ?: ""
        displayvalue = bundle.getString("displayvalue") ?: ""
        itemcount = bundle.getInt("dishquantity")
        return bundle
    }

    /**
     * Resets the shared loader to its loading state, hiding the success view in case an earlier
     * use left it visible.
     */
    private fun showLoaderDialog() {
        loader!!.show()
        val loadingLayout = loader!!.findViewById<LinearLayout>(R.id.loadingLayout)
        val successLayout = loader!!.findViewById<LinearLayout>(R.id.successLayout)
        loadingLayout.visibility = View.VISIBLE
        successLayout.visibility = View.GONE
    }
}
