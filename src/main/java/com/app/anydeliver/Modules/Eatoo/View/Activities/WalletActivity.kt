/*
 * Shows the user's wallet balance and transactions and lets them top up with a saved card. The
 * cached balance from AppSettings appears first, then getWalletDetail replaces it and the list
 * with the server's reply. The add-money dialog loads cards through getCardsList, checks the
 * input, and getAddMoney posts the top-up and refreshes the wallet. Both flags come from the
 * "frompayment" extra: isDialogOpen decides whether onResume opens the dialog, and fromPayment
 * decides whether closing it or finishing a top-up ends the activity.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.anydeliver.R
import com.app.anydeliver.Modules.Eatoo.View.Adapters.CardsListAdapter
import com.app.anydeliver.Modules.Eatoo.View.Adapters.TransactionAdapter
import com.app.anydeliver.Modules.Eatoo.ViewModel.AccountViewModel
import com.app.anydeliver.Modules.Eatoo.ViewModel.PaymentCardsViewModel
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.Constants.UrlHelper
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.app.anydeliver.databinding.ActivityWalletBinding
import com.app.anydeliver.databinding.DialogAddMoneyBinding

import org.json.JSONObject

class WalletActivity : BaseActivity(), View.OnClickListener {

    private lateinit var paymentCardsViewModel: PaymentCardsViewModel
    private lateinit var appSettings: AppSettings
    private lateinit var transactionAdapter: TransactionAdapter
    /**
     * Last text typed in the amount field. It survives dialog rebuilds, so a trip to
     * AddCardActivity keeps the amount. Only the add-money button clears it.
     */
    private var enteredAmount: String = ""
    private lateinit var dialog: Dialog
    /**
     * A one-shot request for onResume to open the dialog. It is set by the extra or by leaving for
     * AddCardActivity, and onResume resets it as soon as it uses it.
     */
    private var isDialogOpen: Boolean = false
    private lateinit var dialogAddMoneyBinding: DialogAddMoneyBinding
    private lateinit var cardsAdapter: CardsListAdapter
    /**
     * Token of the chosen card, sent with the top-up. A null or empty value blocks submission. It
     * is cleared after a card delete and after every top-up reply except a successful one in the
     * payment flow.
     */
    var cardToken: String? = null
    /**
     * When true, closing the dialog or getting any top-up reply also finishes the activity.
     */
    private var fromPayment: Boolean = false

    private lateinit var accountViewModel: AccountViewModel
    private lateinit var activityWalletactivityBinding: ActivityWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        paymentCardsViewModel = ViewModelProviders.of(this).get(PaymentCardsViewModel::class.java)
        appSettings = AppSettings(this)
        activityWalletactivityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_wallet)

        activityWalletactivityBinding.walletBalance.text = SpannableStringBuilder()
            .append(resources.getString(R.string.currency_unit))
            .append(" ")
            .append(appSettings.wallet)

        activityWalletactivityBinding.addMoneyBtn.setOnClickListener(this)
        activityWalletactivityBinding.closeIcon.setOnClickListener(this)
        // Both flags read the same extra, but only isDialogOpen is reset, by onResume; fromPayment
        // keeps its value for the activity's lifetime.
        isDialogOpen = intent.getBooleanExtra("frompayment", false)
        fromPayment = intent.getBooleanExtra("frompayment", false)
        transactionAdapter = TransactionAdapter(this)
        activityWalletactivityBinding.transactionRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        activityWalletactivityBinding.transactionRecyclerView.adapter = transactionAdapter
        getWalletDetail()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so a "frompayment" launch opens the dialog at
        // once. Clearing the flag first stops later resumes from reopening it.
        if (isDialogOpen) {
            isDialogOpen = false
            showAddMoneydialog()
        }


    }

    override fun onClick(v: View?) {
        when (v) {

            activityWalletactivityBinding.addMoneyBtn -> {
                enteredAmount = ""
                showAddMoneydialog()
            }
            activityWalletactivityBinding.closeIcon ->

                finish()

        }

    }


    private fun getWalletDetail() {

        val jsonObject = JSONObject()
        jsonObject.put(ConstantKeys.USER_TYPE, "user")
        val inputForAPI = InputForAPI(this@WalletActivity)
        inputForAPI.setUrl(UrlHelper.MY_WALLET)
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(this@WalletActivity))
        inputForAPI.setJsonObject(jsonObject)
        accountViewModel.getWalletDetail(inputForAPI)
            .observe(this, Observer {


                // Every error shows the same "No Transaction" toast and leaves the shown balance
                // and list unchanged.
                if (it.error) {

                    Utils.showToast("No Transaction", this)

                } else {
                    // Caches the new balance, so the dialog's available balance and the next
                    // launch show it before any request.
                    appSettings.wallet = it.mBalance?.balance
                    activityWalletactivityBinding.walletBalance.text = SpannableStringBuilder()
                        .append(resources.getString(R.string.currency_unit))
                        .append(" ")
                        .append(it.mBalance?.balance)

                    // A null or empty list shows the empty layout and leaves the adapter's
                    // previous items in place.
                    if (it.transaction.isNullOrEmpty()) {
                        activityWalletactivityBinding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        transactionAdapter.submitList(it.transaction)
                        activityWalletactivityBinding.emptyLayout.visibility = View.GONE
                    }

                }


            })


    }

    private fun showAddMoneydialog() {

        dialog = Dialog(this@WalletActivity, R.style.FullScreenDialog)
        dialogAddMoneyBinding = DataBindingUtil.inflate<DialogAddMoneyBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_add_money,
            null,
            false
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside taps do nothing. Only the close icon, adding
        // a card or a top-up reply dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(dialogAddMoneyBinding.root)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
        dialogAddMoneyBinding.frcEditTextTravelType.onTextChanged {
            enteredAmount = it
        }

        // The watcher is attached before the saved amount is written back, so the rebuilt field
        // starts with the earlier amount and keeps enteredAmount in step.
        dialogAddMoneyBinding.frcEditTextTravelType.setText(enteredAmount)
        getCardsList()
        dialogAddMoneyBinding.closeIcon.setOnClickListener {
            if (fromPayment) {
                dialog.dismiss()
                finish()
            } else {
                dialog.dismiss()
            }
        }
        dialogAddMoneyBinding.choosePBtn.setOnClickListener {
            Intent(this, PaymentCardsListActivity::class.java).apply {
                startActivity(this)
            }
        }
        dialogAddMoneyBinding.availableBalance.text = SpannableStringBuilder()
            .append(resources.getString(R.string.currency_unit))
            .append(" ")
            .append(appSettings.wallet)

        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dialogAddMoneyBinding.recyclerCard.layoutManager = layoutManager




        dialogAddMoneyBinding.choosePBtn.setOnClickListener {


            // The checks run in order: an amount must be typed, the label must not be
            // choose_payment (which getCardsList sets when there are no cards), and a card token
            // must be present.
            if (dialogAddMoneyBinding.frcEditTextTravelType.text.toString().length > 0) {

                if (dialogAddMoneyBinding.choosePBtn.getText() != resources.getString(R.string.choose_payment)) {

                    if (!cardToken.isNullOrEmpty()) {
                        // Disabled before the request so a second tap cannot send another top-up.
                        // The next dialog comes with a new, clickable button.
                        dialogAddMoneyBinding.choosePBtn.isClickable = false
                        getAddMoney(dialogAddMoneyBinding.frcEditTextTravelType.text.toString())
                    } else {
                        Utils.showToast("Please select the card", this)
                    }

                } else {
                    Utils.showToast("Please add  card", this)
                }
            } else {
                Utils.showToast("Enter the amount", this)
            }


        }


        dialogAddMoneyBinding.cardAdd.setOnClickListener {
            dialog.dismiss()
            // Marks the dialog for reopening, so onResume rebuilds it, with the typed amount and a
            // fresh card list, when the user returns.
            isDialogOpen = true
            Intent(this, AddCardActivity::class.java).apply {
                startActivity(this)
            }
        }


    }

    private fun getCardsList() {

        dialogAddMoneyBinding.progressBarWallet.visibility = View.VISIBLE
        paymentCardsViewModel.cards?.observe(this) {


            if (it.error) {
                dialogAddMoneyBinding.progressBarWallet.visibility = View.GONE
                Utils.showToast(it.errorMessage, this)
            } else {
                dialogAddMoneyBinding.progressBarWallet.visibility = View.GONE
                // A null list becomes an empty one, so the adapter always gets a list. Each reply
                // replaces the adapter.
                cardsAdapter = CardsListAdapter(this, it.myCardsDetailList ?: arrayListOf(), appSettings)

                if (!it.myCardsDetailList.isNullOrEmpty()) {
                    // The submit handler compares against this label: make_pay when cards exist,
                    // choose_payment when none do.
                    dialogAddMoneyBinding.choosePBtn.text =
                        getResources().getString(R.string.make_pay)
                } else {
                    dialogAddMoneyBinding.choosePBtn.text =
                        getResources().getString(R.string.choose_payment)
                }
                dialogAddMoneyBinding.recyclerCard.adapter = cardsAdapter
                cardsAdapter.setOnClickListener(WalletCardListener(it, this, it))


            }
        }
    }

    /**
     * On success it clears the chosen token, because the deleted card may have been the selected
     * one, and then reloads the card list.
     */
    internal fun deleteCard(cardId: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        paymentCardsViewModel.deleteCard(cardId)?.observe(this) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            if (it.error) {
                Utils.showToast(it.errorMessage, this)

            } else {
                cardToken = ""
                getCardsList()
            }
        }
    }

    private fun getAddMoney(amount: String) {

        dialogAddMoneyBinding.progressBarWallet.visibility = View.VISIBLE
        val jsonObject = JSONObject()
        jsonObject.put(ConstantKeys.USER_TYPE, "user")
        // The amount goes out as the typed string, with no parsing or range check here.
        jsonObject.put(ConstantKeys.AMOUNT, amount)
        jsonObject.put(ConstantKeys.TOKEN, cardToken)
        val inputForAPI = InputForAPI(this@WalletActivity)
        inputForAPI.setUrl(UrlHelper.ADD_MONEY)
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(this@WalletActivity))
        inputForAPI.setJsonObject(jsonObject)
        accountViewModel.addMoney(inputForAPI)
            .observe(this, Observer {


                // On failure the token is cleared and the dialog closes. In the payment flow the
                // activity also finishes, so the user must start over.
                if (it.getmError()) {
                    dialogAddMoneyBinding.progressBarWallet.visibility = View.GONE
                    Utils.showToast(it.errorMessage, this)
                    cardToken = ""
                    if (fromPayment) {
                        dialog.dismiss()
                        finish()

                    } else {
                        dialog.dismiss()

                    }


                } else {
                    // On success in the payment flow, the wallet is requested again and the
                    // activity finishes. Otherwise the dialog closes and the balance and list
                    // refresh in place. Both paths show the reply's errorMessage as the toast.
                    if (fromPayment) {

                        getWalletDetail()
                        dialogAddMoneyBinding.progressBarWallet.visibility = View.GONE
                        Utils.showToast(it.errorMessage, this)
                        dialog.dismiss()
                        finish()


                    } else {
                        dialogAddMoneyBinding.progressBarWallet.visibility = View.GONE
                        dialog.dismiss()
                        getWalletDetail()
                        cardToken = ""
                        Utils.showToast(it.errorMessage, this)

                    }

                }


            })


    }

    // Reports every text change of the field as a String
    private fun EditText.onTextChanged(textChanged: (String) -> Unit) {
        // addTextChangedListener adds a watcher instead of replacing one. Each dialog has a new
        // field, so that field gets exactly one.
        addTextChangedListener(TextChangedWatcher(textChanged))
    }

}
