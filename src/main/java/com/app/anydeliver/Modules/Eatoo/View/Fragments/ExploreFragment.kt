/*
 * Builds a search screen that either shows a sign-in prompt to guest users or shows a search box,
 * a list of recent searches and a two-page tabbed pager. onCreateView inflates the layout and
 * stores it in exploreView first, because every view getter and setup step reads from it;
 * appSettings is also set before the tab and guest-mode setup read it. Typing more than two
 * characters sends a location-based search request through ExploreViewModel. The outcome is posted
 * on the default EventBus as onExploreResultsFetched, together with the success flag, the current
 * text and the view model. Shorter input posts an empty unsuccessful result instead and switches
 * back to the local content layout.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity
import com.app.anydeliver.Modules.Eatoo.Model.RecentSearches.RestaurantName
import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ExploreResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.SelectedTab
import com.app.anydeliver.Modules.Eatoo.View.Adapters.RecentSearchesAdapter
import com.app.anydeliver.Modules.Eatoo.ViewModel.ExploreViewModel
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.BaseUtils.onExploreResultsFetched
import com.app.anydeliver.Utilities.Constants.ConstantKeys
import com.app.anydeliver.Utilities.Constants.Constants
import com.app.anydeliver.Utilities.Constants.UrlHelper
import com.app.anydeliver.Utilities.InterFaces.SelectedRestaurantInterface
import com.app.anydeliver.Utilities.PrefHandler.AppSettings
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class ExploreFragment : Fragment() {

    /**
     * Assigned once in onCreateView; the getters below read from it, so none of them may be used
     * before inflation.
     */
    private lateinit var exploreView: View
    private var exploreViewModel: ExploreViewModel? = null
    /**
     * Holds the LiveData of the latest search so that the next search can detach its observers
     * first.
     */
    private var searchResults: LiveData<ExploreResponseModel>? = null

    /**
     * Created in onCreateView and marked with index 1 on every text change, including when the
     * text is cleared.
     */
    var selectedTab: SelectedTab? = null
    var recentSearchesAdapter: RecentSearchesAdapter? = null
    /**
     * Filled through ViewPagerAdapter.addFragment.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Each of these getters calls findViewById on every access, so no view reference is cached
     * between calls.
     */
    private val exploreEditText: EditText get() = exploreView.findViewById<EditText>(R.id.exploreEditText)
    private val clearText: ImageView get() = exploreView.findViewById<ImageView>(R.id.clearText)
    private val tabLayout: SlidingTabLayout get() = exploreView.findViewById<SlidingTabLayout>(R.id.tabLayout)
    private val pager: ViewPager get() = exploreView.findViewById<ViewPager>(R.id.pager)
    private val guestLoginCardView get() = exploreView.findViewById<CardView>(R.id.guestLoginCardView)
    private val guestContentLayout get() = exploreView.findViewById<RelativeLayout>(R.id.guestContentLayout)
    private val exploreContent get() = exploreView.findViewById<LinearLayout>(R.id.exploreContent)


    private lateinit var appSettings: AppSettings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        exploreView = inflater.inflate(R.layout.fragment_explore, container, false)

        // The view model is scoped to this fragment, so it lasts across view recreation within the
        // same fragment instance.
        exploreViewModel = ViewModelProviders.of(this).get(ExploreViewModel::class.java)

        selectedTab = SelectedTab()
        appSettings = AppSettings(requireActivity())

        // The clear icon stays hidden until the text watcher sees at least one character.
        clearText.visibility = View.GONE

        // These steps run in order after inflation, since they all go through the
        // exploreView-backed getters.
        checkBuildType()

        tabLayoutSetups()
        editTextListeners()
        initListeners()
        findUserType()
        return exploreView
    }

    fun initListeners() {

      guestLoginCardView.setOnClickListener(View.OnClickListener {
          val intent = Intent(context, SignInActivity::class.java)
          // CLEAR_TASK with NEW_TASK starts the sign-in screen as the root of a new task and
          // removes the current back stack.
          val flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          intent.setFlags(flags)
          context!!.startActivity(intent)

      })


    }

    private fun findUserType() {

        // Guests see only the sign-in prompt; every other user sees only the search content.
        if (appSettings.guestUser) {

            guestContentLayout.visibility = View.VISIBLE
            exploreContent.visibility = View.GONE
        } else {
            guestContentLayout.visibility = View.GONE
            exploreContent.visibility = View.VISIBLE
        }


    }

    override fun onResume() {
        super.onResume()
        // Reloads recent searches on every resume, so searches saved while the user was on another
        // screen appear here.
        setRecentSearchAdapter()
    }

    fun checkBuildType() {
        // The flavor comparison ignores case; any flavor other than EATOO gets the
        // outlets-and-items hint.
        if (Constants.Flavor.equals(Constants.EATOO, true)) {
            exploreEditText.hint = resources.getString(R.string.search_for_restaurants_and_dishes)
        } else {
            exploreEditText.hint = resources.getString(R.string.search_for_outlets_and_items)
        }

    }

    private fun setRecentSearchAdapter() {
        // This uses the fragment's view property, which is set only after onCreateView returns; by
        // onResume it is non-null.
        view?.findViewById<RecyclerView>(R.id.recentSearchRecycler)!!.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Each type reads its own stored list. For any other type value, no branch runs, and the
        // recycler keeps only its layout manager and any earlier adapter.
        when (appSettings.selectedType) {

            "food" -> {
                val recentSearches: MutableList<RestaurantName> = appSettings.searches
                recentSearchesAdapter = RecentSearchesAdapter(
                    activity,
                    recentSearches,
                    SelectedRestaurantInterface { text ->
                        exploreEditText.setText(
                            text
                        )
                    })
                view?.findViewById<RecyclerView>(R.id.recentSearchRecycler)!!.adapter =
                    recentSearchesAdapter
            }

            "grocery" -> {
                val recentSearches: MutableList<RestaurantName> = appSettings.grocerySearch
                recentSearchesAdapter = RecentSearchesAdapter(
                    activity,
                    recentSearches,
                    SelectedRestaurantInterface { text ->
                        exploreEditText.setText(
                            text
                        )
                    })
                view?.findViewById<RecyclerView>(R.id.recentSearchRecycler)!!.adapter =
                    recentSearchesAdapter
            }

            "medicine" -> {

                val recentSearches: MutableList<RestaurantName> = appSettings.medSearchName
                recentSearchesAdapter = RecentSearchesAdapter(
                    activity,
                    recentSearches,
                    SelectedRestaurantInterface { text ->
                        exploreEditText.setText(
                            text
                        )
                    })
                view?.findViewById<RecyclerView>(R.id.recentSearchRecycler)!!.adapter =
                    recentSearchesAdapter
            }
        }
    }

    private fun editTextListeners() {
        exploreEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Length thresholds: empty text hides the clear icon. One or two characters show the
            // clear icon, keep the local layout and post an empty result. Three or more, for
            // example "piz", also start a search and show the API layout. Each further keystroke
            // starts a new request.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                selectedTab!!.setSelectedTab(1)
                if (s.length >= 1) {
                    clearText.visibility = View.VISIBLE
                } else {
                    clearText.visibility = View.GONE
                }
                if (s.length > 2) {
                    // A JSON error while building the request body is only printed, but the layout
                    // switch below still runs.
                    try {
                        startSearching()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    view?.findViewById<View>(R.id.restaurantApiContentLayout)!!.visibility =
                        View.VISIBLE
                    view?.findViewById<View>(R.id.restaurantLocaleContentLayout)!!.visibility =
                        View.GONE
                } else {
                    view?.findViewById<View>(R.id.restaurantApiContentLayout)!!.visibility =
                        View.GONE
                    view?.findViewById<View>(R.id.restaurantLocaleContentLayout)!!.visibility =
                        View.VISIBLE

                    // Posts a failed result with an empty model so that subscribers can drop
                    // results from a longer query that was just edited down.
                    EventBus.getDefault()
                        .post(
                            onExploreResultsFetched(
                                false,
                                ExploreResponseModel(),
                                exploreEditText.text.toString(),
                                exploreViewModel
                            )
                        )
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Setting empty text fires onTextChanged with length 0, which hides the icon and posts the
        // empty result.
        clearText.setOnClickListener { v -> exploreEditText.setText("") }
    }

    @Throws(JSONException::class)
    private fun startSearching() {
        val settings = AppSettings(activity)
        // The request body carries the user's chosen coordinates, the typed text and the selected
        // type.
        val jsonObject = JSONObject()
        jsonObject.put(ConstantKeys.LATITUDE, settings.userSelectedLatitude)
        jsonObject.put(ConstantKeys.LONGITUDE, settings.userSelectedLongitude)
        jsonObject.put(ConstantKeys.RESTAURANT_NAME, exploreEditText.text.toString())
        jsonObject.put(ConstantKeys.TYPE, AppSettings(activity).selectedType)

        val inputForApi = InputForAPI(activity)
        inputForApi.url = UrlHelper.SEARCH_RESTAURANT_AND_DISHES
        inputForApi.jsonObject = jsonObject
        inputForApi.headers = Utils.getAuthorizationHeader(activity)

        // Removing observers from the previous LiveData means only the newest request's response
        // posts an event here.
        searchResults?.removeObservers(this)
        searchResults = exploreViewModel!!.getRestaurantsNearMe(inputForApi)
        searchResults!!.observe(this, { apiResponse ->


            if (apiResponse!!.error) {

                EventBus.getDefault().post(
                    onExploreResultsFetched(
                        false,
                        apiResponse,
                        exploreEditText.text.toString(),
                        exploreViewModel
                    )
                )
            } else {

                EventBus.getDefault().post(
                    onExploreResultsFetched(
                        true,
                        apiResponse,
                        exploreEditText.text.toString(),
                        exploreViewModel
                    )
                )
            }
        })
    }


    private fun tabLayoutSetups() {
        val titles: Array<String>
        // Food uses outlet/items titles. Other types use shops/items under the EATOO flavor and
        // outlet/items otherwise.
        titles = if (appSettings.selectedType.equals("food", true)) {
            arrayOf(
                activity!!.resources.getString(R.string.outlet),
                activity!!.resources.getString(R.string.items)
            )
        } else {
            if (Constants.Flavor.equals(Constants.EATOO, true)) {

                arrayOf(
                    activity!!.resources.getString(R.string.shops),
                    activity!!.resources.getString(R.string.items)
                )
            } else {
                arrayOf(
                    activity!!.resources.getString(R.string.outlet),
                    activity!!.resources.getString(R.string.items)
                )
            }
        }


        // childFragmentManager is used because the pages are nested inside this fragment.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(RestaurantExploreFragment())
        viewPagerAdapter.addFragment(DishesExploreFragment())
        // Tapping a tab moves the pager to the same index; reselecting a tab does nothing.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        pager.adapter = viewPagerAdapter

        // Linking is done after the adapter is set. The two titles match the adapter's fixed count
        // of 2.
        tabLayout.setViewPager(pager, titles)
        // Fonts are applied after setViewPager because the tab views are created by that call.
        setFontsinTab()
    }

    // Applies the custom font to every TextView inside the tab strip
    private fun setFontsinTab() {
        // The first child of the tab layout is cast as the container of the tab views, and each of
        // its children is cast as a ViewGroup. If the layout is structured differently, these
        // casts throw.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        var j = 0
        while (j < tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            var i = 0
            while (i < tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // A Typeface is loaded from assets again for each TextView found.
                    val face = Typeface.createFromAsset(
                        activity!!.assets,
                        "fonts/Muli-SemiBold.ttf"
                    )
                    tabViewChild.setTypeface(face)
                }
                i++
            }
            j++
        }
    }

    inner class ViewPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        /**
         * Returns a new page for index 0 or 1; any other index would fail at the non-null
         * assertion. Because getCount returns 2, the pager only asks for these two indexes.
         */
        override fun getItem(i: Int): Fragment {
            var fragment: Fragment? = null
            if (i == 0)
                fragment = RestaurantExploreFragment()
            if (i == 1)
                fragment = DishesExploreFragment()
            return fragment!!
        }

        /**
         * Appends to the outer fragment's fragmentList, since this is an inner class.
         */
        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return 2
        }
    }


}
