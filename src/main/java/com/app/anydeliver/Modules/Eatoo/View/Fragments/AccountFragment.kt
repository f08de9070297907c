/*
 * Shows the signed-in user's account screen or, for guests, a sign-in prompt. From it the user can
 * edit their profile, page through past orders, see their wallet balance, open help links, dial
 * support and log out. Views are found through getters on the inflated layout. Each action builds
 * an InputForAPI request, passes it to AccountViewModel and handles the result in an Observer,
 * which hides the progress bar and then shows the server message or updates views and AppSettings.
 * Past orders load one page at a time: onResume resets to page one, the scroll listener asks for
 * more at the bottom, and a "delivered" event on the app bus triggers a refetch. Logout calls the
 * server first, then signs out of the matching social provider, clears local state and restarts at
 * sign-in in a new task.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.anydeliver.R
import com.app.anydeliver.Application.AppController
import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity
import com.app.anydeliver.Modules.Eatoo.Model.ContactUsResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.EditProfileResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.FaqResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.PastOrderResponseModel
import com.app.anydeliver.Modules.Eatoo.View.Activities.ManageAddressActivity
import com.app.anydeliver.Modules.Eatoo.View.Activities.ProfileActivity
import com.app.anydeliver.Modules.Eatoo.View.Activities.WalletActivity
import com.app.anydeliver.Modules.Eatoo.View.Activities.WebViewActivity
import com.app.anydeliver.Modules.Eatoo.View.Adapters.PastOrdersAdapter
import com.app.anydeliver.Modules.Eatoo.ViewModel.AccountViewModel
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.Constants.Constants
import com.app.anydeliver.Utilities.Constants.UrlHelper
import com.app.anydeliver.Utilities.DialogUtils.CustomTextInputEditText
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.app.anydeliver.Utilities.UiUtils.ExpandableLayout
import com.app.anydeliver.Utilities.UiUtils.LanguageChangeUtils
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment hosting the account screen, whose views and listeners are set up in onCreateView and
 * whose past orders are reloaded on every onResume.
 */
class AccountFragment : Fragment() {
    /**
     * Every view getter runs findViewById on each access and reads the lateinit accountView, so
     * none of them may be used before onCreateView assigns it.
     */
    private val accountContentLayout: RelativeLayout get() = accountView.findViewById<RelativeLayout>(R.id.accountContentLayout)
    private val guestContentLayout: RelativeLayout get() = accountView.findViewById<RelativeLayout>(R.id.guestContentLayout)
    private val guestLoginCardView: CardView get() = accountView.findViewById<CardView>(R.id.guestLoginCardView)
    private val backButton: ImageView get() = accountView.findViewById<ImageView>(com.pyraworkz.foodappuser.R.id.back_button)
    private val contactUs: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.contactUs)
    private val nameText: TextView get() = accountView.findViewById<TextView>(R.id.nameText)
    private val mobileNumberText: TextView get() = accountView.findViewById<TextView>(R.id.mobileNumberText)
    private val emailText: TextView get() = accountView.findViewById<TextView>(R.id.emailText)

    private val editButton: RelativeLayout get() = accountView.findViewById<RelativeLayout>(R.id.editButton)

    private val myAccountButton: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.myAccountButton)
    private val myAccountLayout: ExpandableLayout get() = accountView.findViewById<ExpandableLayout>(R.id.myAccountLayout)

    private val manageAddressButton: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.manageAddressButton)

    private val helpExpandableLayout: ExpandableLayout get() = accountView.findViewById<ExpandableLayout>(R.id.helpExpandableLayout)

    private val blockImage: ImageView get() = accountView.findViewById<ImageView>(R.id.blockImage)
    private val focusThief: View get() = accountView.findViewById<View>(R.id.focus_thief)
    private val walletView: View get() = accountView.findViewById<View>(R.id.walletView)

    private val progressBarChangePassword: ProgressBar get() =
        accountView.findViewById<ProgressBar>(R.id.progressBarChangePassword)

    private val progressBarAccount: ProgressBar get() =
        accountView.findViewById<ProgressBar>(R.id.progressBarAccount)

    private val editCloseButton: ImageView get() = accountView.findViewById<ImageView>(R.id.editCloseButton)

    private val saveButton: RelativeLayout get() = accountView.findViewById<RelativeLayout>(R.id.saveButton)

    private val nameEditText: CustomTextInputEditText get() =
        accountView.findViewById<CustomTextInputEditText>(R.id.nameEditText)


    private val newPasswordWrapper: TextInputLayout get() = accountView.findViewById<TextInputLayout>(R.id.newPasswordWrapper)
    private val newPasswordContainer: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.newPasswordContainer)
    private val emailAddress: CustomTextInputEditText get() =
        accountView.findViewById<CustomTextInputEditText>(R.id.emailAddress)


    private val confirmPasswordWrapper: TextInputLayout get() = accountView.findViewById<TextInputLayout>(R.id.confirmPasswordWrapper)
    private val confirmPasswordContainer: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.confirmPasswordContainer)
    private val slideDownLayout: RelativeLayout get() = accountView.findViewById<RelativeLayout>(R.id.slideDownLayout)

    private val changePasswordLayout: RelativeLayout get() = accountView.findViewById<RelativeLayout>(R.id.changePasswordLayout)
    private val logoutButton: CardView get() = accountView.findViewById<CardView>(R.id.logoutButton)
    private val faqLinksButton: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.faqLinksButton)

    private val helpOptionLayout: LinearLayout get() = accountView.findViewById<LinearLayout>(R.id.helpOptionLayout)

    private val pastOrdersRecycler: RecyclerView get() =
        accountView.findViewById<RecyclerView>(R.id.pastOrdersRecycler)

    private val pastOrdersLayout: LinearLayout get() =
        accountView.findViewById<LinearLayout>(R.id.pastOrdersLayout)

    private val layoutWalletButton: LinearLayout get() =
        accountView.findViewById<LinearLayout>(R.id.myWalletButton)



    private val chooseLanguage: LinearLayout get() =
        accountView.findViewById<LinearLayout>(R.id.chooseLanguage)

    /**
     * Root of the inflated fragment_account layout, assigned first in onCreateView and read by
     * every view getter.
     */
    private lateinit var accountView: View
    private lateinit var appSettings: AppSettings
    var accountViewModel: AccountViewModel? = null
    var pastOrdersAdapter: PastOrdersAdapter? = null
    /**
     * Holds the app-bus subscription; onDestroyView clears it so it can be reused, and onDestroy
     * disposes it for good.
     */
    private var disposable = CompositeDisposable()
    private val nestedScrollView get() =
        accountView.findViewById<NestedScrollView>(R.id.nestedScrollView)
    /**
     * Set while a past-orders request is in flight so the scroll listener does not start an
     * overlapping request for another page.
     */
    private var isLoading = false
    /**
     * Total page count from the last non-empty past-orders response; starting at 1 keeps the
     * scroll listener from paging until a response reports more than one page.
     */
    private var pageSize = 1
    /**
     * Page number sent with the next past-orders request; onResume resets it to 1 and the scroll
     * listener increments it.
     */
    private var currentPage = 1
    private var mGoogleSignInClient: GoogleSignInClient? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        accountView = inflater.inflate(R.layout.fragment_account, container, false)
        // The view model is scoped to this fragment, so the LiveData it returns is observed with
        // this fragment as lifecycle owner.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        appSettings = AppSettings(requireActivity())
        // Listener setup and data binding come after inflation because both go through the view
        // getters that need accountView.
        initListeners()
        setDatas()
        findUserType()
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // The client requests the email scope and is used only by logout, for accounts whose login
        // type matches the Google string resource.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        layoutWalletButton.setOnClickListener {
            startActivity(Intent(activity, WalletActivity::class.java))
        }
        Log.e(AppController.TAG, "onCreateView: $currentPage")
        Log.d("onCreateView", "onCreateView")
        // Listens on the app-wide bus on the main thread; a "delivered" message, matched
        // case-insensitively, re-requests the current past-orders page for non-guest users, and
        // exceptions are caught inside onNext so they do not end the subscription.
        disposable.add((activity!!.application as AppController).rxBus.toObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.equals("delivered", ignoreCase = true)) {
                    try {
                        Log.d("onCreateView", "method")
                        if (!appSettings.guestUser) {
                            pastOrders()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        return accountView
    }

    /**
     * Exactly one of the guest and account layouts is visible, chosen by the stored guest flag.
     */
    private fun findUserType() {
        if (appSettings.guestUser) {
            guestContentLayout.visibility = View.VISIBLE
            accountContentLayout.visibility = View.GONE
        } else {
            guestContentLayout.visibility = View.GONE
            accountContentLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * On each resume the adapter is rebuilt empty and page 1 is requested, so the list is reloaded
     * from scratch and not appended to the previous one.
     */
    override fun onResume() {
        super.onResume()
        currentPage = 1
        setPastOrdersAdapter()
        try {
            if (!appSettings.guestUser) {
                pastOrders()
            }
        } catch (jse: JSONException) {
            jse.printStackTrace()
        }
        // A null wallet value leaves the text untouched; an empty one shows the currency unit
        // followed by "0.00", and any other value is shown as the unit, a space and the stored
        // string.
        if (appSettings.getWallet() != null) {
            if (appSettings.getWallet().isNotEmpty()) {
                view!!.findViewById<TextView>(R.id.walletBTxt).text =
                    SpannableStringBuilder().append(resources.getString(R.string.currency_unit)).append(" ")
                        .append(appSettings.getWallet())
            } else {
                view!!.findViewById<TextView>(R.id.walletBTxt).text =
                    SpannableStringBuilder().append(resources.getString(R.string.currency_unit)).append(" ")
                        .append("0.00")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScrollViewObserver()
    }

    /**
     * Detects when the user has scrolled to the end of the content and then requests the next
     * past-orders page.
     */
    private fun setScrollViewObserver() {
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            val view = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
            // diff is the last child's bottom minus the visible bottom edge; for example, a child
            // bottom of 2400 with a height of 800 and scrollY of 1600 gives 0, which means the end
            // of the content is reached.
            val diff = view.bottom - (nestedScrollView.height + nestedScrollView
                .scrollY)
            Log.e(AppController.TAG, "onScrollChanged: $diff")
            // Pages only when more than one page exists, the end is reached exactly and no request
            // is pending; for example, with page 2 of 3 showing, it asks for page 3, and at page 3
            // of 3 it does nothing.
            if (pageSize > 1 && diff == 0 && !isLoading) {
                if (currentPage < pageSize) {
                    // The page is advanced before the request; an error response in pastOrders
                    // decrements it again so the next scroll retries the same page.
                    currentPage += 1
                    try {
                        if (!appSettings.guestUser) {
                            pastOrders()
                        }
                    } catch (jse: JSONException) {
                        jse.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fetches the support number and, on success, opens the dialer with it through ACTION_DIAL,
     * which fills in the number without placing the call; the contactUs click handler shows the
     * progress bar and this observer hides it.
     */
    private fun getContactUsPage() {
        val input = InputForAPI(activity)
        input.setUrl(UrlHelper.CONTACT_US)

        accountViewModel!!.getContactdetails(input).observe(this, Observer<ContactUsResponseModel> {
            progressBarAccount.visibility = View.INVISIBLE
            if (it.error) {
                Utils.showSnackBar(activity!!.findViewById(android.R.id.content), it.message)
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + it.contactNumber)
                startActivity(intent)
            }
        })
    }

    /**
     * Posts the current page number as the JSON body with the authorization header; every call
     * attaches a new observer to the LiveData the view model returns.
     */
    private fun pastOrders() {
        isLoading = true
        progressBarAccount.visibility = View.VISIBLE
        val input = InputForAPI(activity)
        input.setUrl(UrlHelper.PAST_ORDERS)
        input.setHeaders(Utils.getAuthorizationHeader(activity))
        val jsonObject = JSONObject()
        jsonObject.put(ConstantKeys.PAGE_NUMBER, currentPage)
        input.setJsonObject(jsonObject)
        accountViewModel!!.getPastOrders(input).observe(this, Observer<PastOrderResponseModel> {
            isLoading = false
            progressBarAccount.visibility = View.INVISIBLE
            if (it != null) {
                if (it.error) {
                    // Rolls back the increment made by the scroll listener so the failed page can
                    // be requested again.
                    currentPage--
                    Utils.showToast(it.errorMessage, context)
                } else {
                    // A null or empty page leaves the section's visibility and pageSize unchanged;
                    // a non-empty page reveals the section, goes to the adapter and updates the
                    // total page count that the scroll listener checks.
                    if (it.pastOrders != null && it.pastOrders.size != 0) {
                        pastOrdersLayout.visibility = View.VISIBLE
                        pastOrdersAdapter!!.handData(it.pastOrders)
                        pageSize= it.totalPage
                    }
                }
            }
        })
    }

    /**
     * Attaches a vertical LinearLayoutManager and a new adapter created with null data, discarding
     * whatever the previous adapter held.
     */
    private fun setPastOrdersAdapter() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        pastOrdersRecycler.layoutManager = layoutManager
        pastOrdersAdapter = PastOrdersAdapter(activity, null)
        pastOrdersRecycler.adapter = pastOrdersAdapter
    }

    /**
     * Fills the header and the edit form from AppSettings and shows or hides the wallet entry
     * according to the wallet-enabled flag. updateProfile calls it again to refresh the views
     * after a save.
     */
    private fun setDatas() {
        if (!appSettings.isWalletEnabled) {
            layoutWalletButton.visibility = View.GONE
            walletView.visibility = View.GONE
        } else {
            layoutWalletButton.visibility = View.VISIBLE
            walletView.visibility = View.VISIBLE
        }
        val countryCode = appSettings.countryCode
        // The country code and number are joined with no separator; for example "+1" and "5550100"
        // show as "+15550100".
        mobileNumberText.text = countryCode + appSettings.mobileNumber
        emailText.text = appSettings.email
        nameText.text = appSettings.username
        nameEditText.setText(appSettings.username)
        emailAddress.setText(appSettings.email)
        // The email field is disabled when the login type matches the Google or Facebook string
        // resource, compared case-insensitively, and editable for any other login type.
        emailAddress.isEnabled = !(appSettings.loginType.equals(context!!.resources.getString(R.string.google), ignoreCase = true)
                || appSettings.loginType.equals(context!!.resources.getString(R.string.facebook), ignoreCase = true))
    }

    /**
     * Wires every click handler on the screen; it runs once from onCreateView, right after
     * inflation.
     */
    private fun initListeners() {
        if (Constants.Flavor.equals(Constants.EATOO)) {
            backButton.visibility = View.GONE
        }
        myAccountButton.setOnClickListener {
            // The rotation is chosen from the state before toggling: an expanded section that is
            // about to collapse gets 270 degrees, and a collapsed one gets 0.
            view!!.findViewById<ImageView>(R.id.myAccountArrow).rotation =
                if (myAccountLayout.isExpanded) 270.0f else 0.0f
            myAccountLayout.toggleExpansion()
        }
        manageAddressButton.setOnClickListener { startActivity(Intent(activity, ManageAddressActivity::class.java)) }

        // Opens the slide-down profile edit panel.
        editButton.setOnClickListener {
            showChangePasswordDialog()
        }

        editCloseButton.setOnClickListener {
            Utils.hideKeyboard(activity)
            changePasswordLayout.visibility = View.GONE
        }

        // JSON errors raised while building the update request are caught here, so a failure does
        // not crash the click.
        saveButton.setOnClickListener {
            Utils.hideKeyboard(activity)
            try {
                updateProfile()
            } catch (jse: JSONException) {
                jse.printStackTrace()
            }
        }
        // Swallows clicks so they don't reach the views underneath
        blockImage.setOnClickListener { }
        logoutButton.setOnClickListener {
            confirmationLogoutPopup()
        }
        faqLinksButton.setOnClickListener {
            try {
                getFaqLinks()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        chooseLanguage.setOnClickListener {
            LanguageChangeUtils.showChangeLanguageDialog(resources, activity, ProfileActivity())
        }

        // The cast requires the host activity to be a ProfileActivity.
        backButton.setOnClickListener {
            (activity as ProfileActivity).moveToDashBoardActivity()
        }

        // Clearing the task makes the sign-in screen the only activity, so Back does not return to
        // the guest account screen.
        guestLoginCardView.setOnClickListener {
            val back = Intent(context, SignInActivity::class.java)
            back.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context!!.startActivity(back)
        }

        helpOptionLayout.setOnClickListener {
            // Same rotation rule as the my-account arrow: 270 degrees when collapsing from
            // expanded, 0 when expanding.
            view!!.findViewById<ImageView>(R.id.helpArrow).rotation =
                if (helpExpandableLayout.isExpanded) 270.0f else 0.0f
            helpExpandableLayout.toggleExpansion()
        }
        contactUs.setOnClickListener {
            progressBarAccount.visibility = View.VISIBLE
            getContactUsPage()
        }

    }

    /**
     * Asks for confirmation before logging out; only the positive button starts the server logout,
     * and Cancel just closes the dialog.
     */
    private fun confirmationLogoutPopup() {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setMessage(resources.getString(R.string.logout_description))
        alertDialog.setPositiveButton(resources.getString(R.string.yes)) { _, _ -> logoutApiCall() }
            .setNegativeButton(resources.getString(R.string.cancel), null)
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * Local logout runs only after the server confirms without error; an error shows the server
     * message, and a null response only hides the progress bar.
     */
    private fun logoutApiCall() {
        progressBarAccount.visibility = View.VISIBLE
        val input = InputForAPI(activity)
        input.setUrl(UrlHelper.USER_LOGOUT)
        input.setHeaders(Utils.getAuthorizationHeader(activity))
        accountViewModel!!.generalResponseModelLiveData(input).observe(this, Observer<GeneralResponseModel> {
            progressBarAccount.visibility = View.INVISIBLE
            if (it != null) {
                if (it.error) {
                    Utils.showSnackBar(activity!!.findViewById(android.R.id.content),it.errorMessage)
                } else {
                    logout()
                }
            }
        })
    }

    /**
     * Picks the sign-out path by matching the stored login type, case-insensitively, against the
     * Google and Facebook string resources. Every path ends the same way: it marks the user logged
     * out, clears saved searches, empties the local tables through the view model and restarts at
     * sign-in in a new task.
     */
    private fun logout() {
        Utils.loge("LOGOUT: ", appSettings.loginType)
        if (appSettings.loginType.equals(context!!.resources.getString(R.string.google), ignoreCase = true)) {
            // For Google, local state is cleared only once signOut completes; if it fails, a toast
            // shows the error and local state is left as it was.
            mGoogleSignInClient!!.signOut()
                .addOnCompleteListener(activity!!, OnCompleteListener { task ->
                    Utils.loge("GOOGLE SIGNOUT: ", "signout successfully")
                    appSettings.setIsLoggedIn(ConstantKeys.FALSE_STRING)
                    appSettings.setSearches(null)
                    accountViewModel!!.deleteAllTableValues()
                    val back = Intent(activity, SignInActivity::class.java)
                    back.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(back)
                }).addOnFailureListener(OnFailureListener { e ->
                    val errorMessage = e.message
                    Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_SHORT).show()
                })
        } else if (appSettings.loginType.equals(context!!.resources.getString(R.string.facebook), ignoreCase = true)) {
            // The Facebook logout is a direct call, so local clearing follows immediately with no
            // callback.
            LoginManager.getInstance().logOut()
            appSettings.setIsLoggedIn(ConstantKeys.FALSE_STRING)
            appSettings.setSearches(null)
            accountViewModel!!.deleteAllTableValues()
            val back = Intent(activity, SignInActivity::class.java)
            back.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(back)
        } else {
            appSettings.setIsLoggedIn(ConstantKeys.FALSE_STRING)
            appSettings.setSearches(null)
            accountViewModel!!.deleteAllTableValues()
            // Any other login type needs no provider sign-out, only the local clearing.
            val back = Intent(activity, SignInActivity::class.java)
            back.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(back)
        }
    }

    /**
     * Fetches the static pages link and opens it in WebViewActivity under the privacy policy
     * heading, or shows the server message on error.
     */
    private fun getFaqLinks() {
        progressBarAccount.visibility = View.VISIBLE
        val input = InputForAPI(activity)
        input.setUrl(UrlHelper.STATIC_PAGES)

        accountViewModel!!.getLinks(input).observe(this, Observer<FaqResponseModel> {
            progressBarAccount.visibility = View.INVISIBLE
            if (it.error) {
                Utils.showSnackBar(activity!!.findViewById(android.R.id.content), it.errorMessage)
            } else {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(ConstantKeys.HEADING, Utils.getString(activity,R.string.privacy_policy))
                intent.putExtra(ConstantKeys.URL, it.faqPages)
                startActivity(intent)
            }
        })
    }

    /**
     * Sends the trimmed email and name; the save button stays disabled until the response arrives,
     * which blocks a second submission in the meantime.
     */
    private fun updateProfile() {
        saveButton.isEnabled = false
        progressBarChangePassword.visibility = View.VISIBLE
        val jsonObject = JSONObject()
        // The trim predicate removes leading and trailing characters up to and including the space
        // character, which covers control characters as well as spaces.
        jsonObject.put(ConstantKeys.EMAIL, emailAddress.text.toString().trim { it <= ' ' })
        jsonObject.put(ConstantKeys.USER_NAME, nameEditText.text.toString().trim { it <= ' ' })

        val input = InputForAPI(activity)
        input.setUrl(UrlHelper.UPDATE_PROFILE)
        input.setJsonObject(jsonObject)
        input.setHeaders(Utils.getAuthorizationHeader(activity))
        accountViewModel!!.updateProfile(input).observe(this, Observer<EditProfileResponseModel> {
            saveButton.isEnabled = true
            progressBarChangePassword.visibility = View.INVISIBLE
            if (!it.error) {
                // The fields are read again when the response arrives, so AppSettings receives
                // their contents at that moment, not the values that were sent.
                appSettings.email = emailAddress.text.toString().trim { it <= ' ' }
                appSettings.username = nameEditText.text.toString().trim { it <= ' ' }
                setDatas()
                // On success the server message is still shown, taken from errorMessage, before
                // the edit panel is hidden.
                Utils.showSnackBar(activity!!.findViewById(android.R.id.content),it.errorMessage)
                emailAddress.clearFocus()
                changePasswordLayout.visibility = View.GONE
            } else {
                Utils.showSnackBar(activity!!.findViewById(android.R.id.content),it.errorMessage)
            }
        })
    }

    /**
     * Makes the edit panel visible first so that ViewAnimationUtils.expand can animate
     * slideDownLayout open.
     */
    private fun showChangePasswordDialog() {
        changePasswordLayout.visibility = View.VISIBLE
        ViewAnimationUtils.expand(slideDownLayout, activity)
    }

}
