/*
 * Shows one outlet's dishes and lets the user change a local cart from the list, through
 * customization dialogs and a bottom cart bar. Each time the screen resumes, it reads the outlet
 * details from the launching intent, re-attaches its listeners, asks RestaurantDetailsViewModel
 * for the dish list and redraws the cart bar. A successful dish response fills three lists: the
 * dish categories, the side menu that jumps to a category, and the coupons. Every quantity change
 * goes through the ViewModel, which returns a Bundle holding the new QUANTITY. That Bundle is
 * handed to the adapter callback and to onItemChanged, and then setCartLayoutValues recomputes the
 * bar. If the cart already holds items and checkOutletIdRepeated fails for this outlet, the add is
 * routed through a clear-cart dialog first. The fields dishItems and selectedCustomizationsModels
 * carry the dish being customized and its chosen elements between the dialog callbacks.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Entity.CartDetails;
import com.app.anydeliver.Modules.Eatoo.Model.CartCounts.CartItemCounts;
import com.app.anydeliver.Modules.Eatoo.Model.Custom.SelectedCustomizationsModel;
import com.app.anydeliver.Modules.Eatoo.Model.MenuItems.MenuItemsModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.Coupon;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishItems;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.ListDishesResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.CouponAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.CustomizableElementAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.DishCategoryAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.MenuListAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.SelectedCustomizationAdapter;
import com.app.anydeliver.Modules.Eatoo.ViewModel.DishItemsViewModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.RestaurantDetailsViewModel;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.InterFaces.CustomizationAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.DishesAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.OnMenuItemSelected;
import com.app.anydeliver.Utilities.InterFaces.onDatabaseAdded;
import com.app.anydeliver.Utilities.InterFaces.status;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.UiUtils.DialogViews;
import com.app.anydeliver.Utilities.UiUtils.SwitchButton.SwitchButton;
import com.pyraworkz.foodappuser.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantDetailsActivity extends BaseActivity {

    private static final String TAG = "RestaurantDetailsActivity";
    DishItemsViewModel dishItemsViewModel;
    /**
     * Last successful dish response. It is set in the same callback that creates
     * dishCategoryAdapter, so a non-null value means the veg switch has an adapter to refilter.
     */
    ListDishesResponseModel mListDishesResponseModel;
    /**
     * Captured once in onCreate, then read again by initListeners on every resume.
     */
    Intent intent;
    /**
     * ButterKnife fills these views in onCreate after setContentView, so none of them may be
     * touched before that call.
     */
    @BindView(com.app.anydeliver.R.id.restaurantName)
    TextView restaurantName;
    @BindView(com.app.anydeliver.R.id.coupon_description)
    TextView coupon_description;
    @BindView(com.app.anydeliver.R.id.restaurantCuisineType)
    TextView restaurantCuisineType;
    @BindView(com.app.anydeliver.R.id.restaurantRating)
    TextView restaurantRating;
    @BindView(com.app.anydeliver.R.id.restaurantPrice)
    TextView restaurantPrice;
    @BindView(com.app.anydeliver.R.id.restaurantDeliveryTime)
    TextView restaurantDeliveryTime;
    @BindView(com.app.anydeliver.R.id.restaurantNameToolbar)
    TextView restaurantNameToolbar;
    @BindView(com.app.anydeliver.R.id.menuButton)
    RelativeLayout menuButton;
    @BindView(com.app.anydeliver.R.id.menu_layout)
    LinearLayout menu_layout;
    @BindView(com.app.anydeliver.R.id.transparentLayout)
    RelativeLayout transparentLayout;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    @BindView(com.app.anydeliver.R.id.cartLayout)
    RelativeLayout cartLayout;

    @BindView(com.app.anydeliver.R.id.totalItems)
    TextView totalItems;

    @BindView(com.app.anydeliver.R.id.totalAmount)
    TextView totalAmount;

    @BindView(com.app.anydeliver.R.id.viewCart)
    TextView viewCart;

    @BindView(com.app.anydeliver.R.id.vegOnlySwitch)
    SwitchButton vegOnlySwitch;

    @BindView(com.app.anydeliver.R.id.menuRecycler)
    RecyclerView menuRecycler;

    @BindView(com.app.anydeliver.R.id.costForTwoLayout)
    LinearLayout costForTwoLayout;

    @BindView(com.app.anydeliver.R.id.couponLayout)
    LinearLayout couponLayout;

    @BindView(com.app.anydeliver.R.id.swipeView)
    SwipeRefreshLayout swipeView;

    @BindView(com.app.anydeliver.R.id.coupon_recycleview)
    RecyclerView couponRecycleview;

    @BindView(com.app.anydeliver.R.id.noInternetLayout)
    View noInternetLayout;

    @BindView(com.app.anydeliver.R.id.retryButton)
    RelativeLayout retryButton;

    @BindView(com.app.anydeliver.R.id.loadingLayout)
    View loadingLayout;

    @BindView(com.app.anydeliver.R.id.contentLayout)
    View contentLayout;

    @BindView(com.app.anydeliver.R.id.estimatedTimeLayout)
    LinearLayout estimatedTimeLayout;

    @BindView(com.app.anydeliver.R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Views inside the reusable dialogs. Each show method looks them up again, so they stay null
     * until the matching dialog has been shown once.
     */
    TextView dishName;
    ImageView meatContaining;
    TextView dishCost;
    TextView itemTotalText;
    CardView addCustomizationButton;
    RecyclerView customizableElementsRecycler;
    RecyclerView selectedCustomizationsRecycler;
    TextView selectedItems;
    TextView showMore;
    TextView yesButton;
    TextView noButton;
    TextView customisationDishName;
    TextView okButton;
    /**
     * These dialogs are built once in onCreate and reused. Each show method replaces their click
     * listeners, so a listener only ever sees the arguments of the latest call.
     */
    Dialog customizableDialog;
    Dialog decreaseCustomizableDialog;
    Dialog clearCartDialog;
    Dialog repeatCustomizableDialog;
    /**
     * Bundle returned by the last "repeat customization" action, passed on to the adapter callback
     * and to onItemChanged.
     */
    private Bundle repeatCustomizationBundle;
    Boolean expandable = true;
    boolean expand = false;
    /**
     * Elements picked in the open customization dialog. The ViewModel returns a new list on each
     * pick, and the list is cleared on add, dismiss, cancel or back, so every opening of the
     * dialog starts empty.
     */
    ArrayList<SelectedCustomizationsModel> selectedCustomizationsModels = new ArrayList<>();
    CouponAdapter couponAdapter;
    LinearLayoutManager categoryRecyclerViewLayoutManager;
    RelativeLayout chooseCustomization;
    RelativeLayout repeatCustomization;
    /**
     * The dish that the customization and repeat dialogs act on. onCustomization and the
     * clear-cart "yes" path set it before either dialog is opened, and both dialogs read it
     * instead of taking it as a parameter.
     */
    private DishItems dishItems;
    status status;
    final ArrayList<CartItemCounts> cartItemCounts = new ArrayList<>();
    MenuListAdapter menuListAdapter;
    /**
     * Starts empty and is replaced from the intent in initListeners. It is sent in the dish
     * request and used in every check on which outlet the cart belongs to.
     */
    String outletId = "";
    private String outletName;
    private String cuisineType;
    private String outletTime;
    private String outletReview;
    private String outletCostForTwo;
    private String couponEnabled;
    private String couponLongDescription;
    Bundle customizationBundle;
    DishCategoryAdapter dishCategoryAdapter;
    AppSettings appSettings;
    /**
     * When true, the next non-empty cart update slides the bar up. After that, updates only make
     * it visible. It is reset on resume and whenever the cart empties.
     */
    boolean showCartAnimation = true;
    /**
     * Kept in a field so onStop can remove the exact instance that onStart added.
     */
    ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    RestaurantDetailsViewModel restaurantDetailsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.app.anydeliver.R.layout.activity_restaurant_details);
        ButterKnife.bind(this);
        // ViewModelProviders.of(this) scopes both ViewModels to this activity, so they survive
        // configuration changes.
        this.restaurantDetailsViewModel = ViewModelProviders.of(this).get(RestaurantDetailsViewModel.class);
        this.dishItemsViewModel = ViewModelProviders.of(this).get(DishItemsViewModel.class);
        appSettings = new AppSettings(this);
        intent = getIntent();
        // Built once here; the show methods below only rebind views and listeners on these
        // instances.
        customizableDialog = DialogViews.showCustomizableDialog(this);
        repeatCustomizableDialog = DialogViews.showRepeatCustomizableDialog(this);
        decreaseCustomizableDialog = DialogViews.showDecreaseCustomizableDialog(this);
        clearCartDialog = DialogViews.showClearCartDialog(this);
        // The checked-change listener is attached later in initListeners, so this reset fires no
        // callback.
        vegOnlySwitch.setChecked(false);
        if (appSettings.getSelectedType().equalsIgnoreCase("food")) {
            costForTwoLayout.setVisibility(View.GONE);
        } else {
            costForTwoLayout.setVisibility(View.GONE);
        }
    }

    //on back pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition animation runs after the platform back handling has finished the
        // activity.
        ViewAnimationUtils.backToPreviousActivityTransaction(this);
    }

    //setting cart layout values
    private void setCartLayoutValues() {
        // Reads the cart totals kept by the ViewModel. A null result means there is nothing to
        // show, and the bar is hidden.
        CartDetails cartDetails = restaurantDetailsViewModel.getCartDetails();
        if (cartDetails != null) {
            Utils.log(TAG, "Total Items : " + cartDetails.totalItems);
            // An empty cart slides the bar away, re-arms the slide-up animation and deletes all
            // cart table values, so the cart no longer belongs to any outlet.
            if (cartDetails.totalItems == 0) {
                ViewAnimationUtils.slideDown(cartLayout, this);
                showCartAnimation = true;
                restaurantDetailsViewModel.deleteAllTableValues();
            } else {
                if (showCartAnimation) {
                    ViewAnimationUtils.slideUp(cartLayout, this);
                } else
                    cartLayout.setVisibility(View.VISIBLE);
                // The totals are cast before display. For example, 3 items at 120.0 show "3" and
                // the currency string followed by " 120.0", because float concatenation always
                // keeps a decimal part.
                int value = (int) cartDetails.totalItems;
                totalItems.setText(String.valueOf(value));
                float price = (float) cartDetails.totalAmount;
                totalAmount.setText(appSettings.getCurrency() + " " + price);
                showCartAnimation = false;
            }
        } else {
            cartLayout.setVisibility(View.GONE);
        }
    }

    //reading outlet values from intent and setting listeners
    private void initListeners() {
        // initListeners runs on every onResume, so these texts are refreshed and every listener is
        // replaced each time the screen comes back.
        outletId = intent.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_ID);
        outletName = intent.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME);
        cuisineType = intent.getStringExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME);
        outletTime = intent.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN);
        outletReview = intent.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW);
        outletCostForTwo = intent.getStringExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO);
        couponEnabled = intent.getStringExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED);
        couponLongDescription = intent.getStringExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION);

        restaurantName.setText(outletName);
        // The CUISINE_NAME extra must be present, because it is dereferenced here. A blank or
        // whitespace-only value hides the cuisine line.
        if (cuisineType.trim().length() != 0) {
            restaurantCuisineType.setVisibility(View.VISIBLE);
            restaurantCuisineType.setText(cuisineType);
        } else {
            restaurantCuisineType.setVisibility(View.GONE);
        }
        restaurantRating.setText(outletReview);
        restaurantDeliveryTime.setText(outletTime);
        restaurantPrice.setText(outletCostForTwo);
        restaurantNameToolbar.setText(outletName);
        coupon_description.setText(couponLongDescription);
        // The COUPON_ENABLED extra must be present, because equalsIgnoreCase is called on it.
        if (couponEnabled.equalsIgnoreCase(ConstantKeys.RESTAURANTSOUTLET.COUPON_FOR_ENABLE_TRUE)) {
            couponLayout.setVisibility(View.GONE);

        } else {
            couponLayout.setVisibility(View.GONE);
        }
        // Both the menu button and the dimmed overlay toggle the same menu, so tapping outside the
        // open menu closes it.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOrOpenMenu();
            }
        });

        transparentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOrOpenMenu();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the superclass directly and skips this class's onBackPressed, so the
                // back transition animation does not play on this path.
                RestaurantDetailsActivity.super.onBackPressed();
            }
        });

        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RestaurantDetailsActivity.this, ViewCartActivity.class);
                startActivity(intent);
            }
        });

        // Refilters the dishes already loaded, without a new request. The null check matters
        // because dishCategoryAdapter only exists after the first successful load.
        vegOnlySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mListDishesResponseModel != null) {
                    dishCategoryAdapter.setIsVeg(isChecked);
                    dishCategoryAdapter.notifyDataSetChanged();
                }
            }
        });

        // Pull-to-refresh reloads the dishes and recomputes the cart bar. The JSONException can
        // only come from building the request body.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    getDishesData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                    setCartLayoutValues();
                } else {
                    cartLayout.setVisibility(View.GONE);
                }
            }
        });

        // Retry leaves the offline screen the same way a refresh does. The bar is made visible
        // before setCartLayoutValues, which may still hide it again if the cart is empty.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getDishesData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                    cartLayout.setVisibility(View.VISIBLE);
                    setCartLayoutValues();
                } else {
                    cartLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setCouponAdapter(ListDishesResponseModel listDishesResponseModel) {
        // A new coupon adapter is created for every successful load, showing the response's coupon
        // list in a vertical layout.
        List<Coupon> coupon = listDishesResponseModel.getCouponList();
        categoryRecyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponRecycleview.setLayoutManager(categoryRecyclerViewLayoutManager);
        couponAdapter = new CouponAdapter(this, coupon);
        couponRecycleview.setAdapter(couponAdapter);
    }

    private void closeOrOpenMenu() {
        // The menu's own visibility decides whether it is opened or closed, so no separate
        // open/closed flag has to be kept in sync.
        if (menu_layout.getVisibility() == View.VISIBLE) {
            ViewAnimationUtils.closeMenu(getBaseContext(), transparentLayout, menu_layout, menuButton);
        } else {
            ViewAnimationUtils.openMenu(getBaseContext(), transparentLayout, menu_layout, menuButton);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Swipe-to-refresh is only enabled while the scroll view is at the very top, so a downward
        // drag in scrolled content scrolls instead of starting a refresh.
        mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (nestedScrollView.getScrollY() == 0) {
                    swipeView.setEnabled(true);
                } else {
                    swipeView.setEnabled(false);
                }
            }
        };
        swipeView.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);

        // View.setOnScrollChangeListener requires API 23. On older devices the toolbar title never
        // fades in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    Utils.log(TAG, "Scroll = " + scrollY);
                    // Scroll positions are in pixels. Scrolling down to 38 sets alpha 0.3 and
                    // shows the title, 45 sets 0.6, and 60 sets 1.0. Scrolling back up to 50 sets
                    // 1.0, 38 sets 0.6, and 30 hides the title again.
                    if (scrollY > oldScrollY) {
                        if (scrollY > 55) {
                            restaurantNameToolbar.setVisibility(View.VISIBLE);
                            restaurantNameToolbar.setAlpha(1.0f);
                        } else if (scrollY > 40) {
                            restaurantNameToolbar.setAlpha(0.6f);
                        } else if (scrollY > 35) {
                            restaurantNameToolbar.setAlpha(0.3f);
                            restaurantNameToolbar.setVisibility(View.VISIBLE);
                        }

                    } else if (scrollY < oldScrollY) {
                        if (scrollY < 35) {
                            restaurantNameToolbar.setAlpha(0.3f);
                            restaurantNameToolbar.setVisibility(View.GONE);
                        } else if (scrollY < 40) {
                            restaurantNameToolbar.setAlpha(0.6f);
                        } else if (scrollY < 55) {
                            restaurantNameToolbar.setAlpha(1.0f);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        // onStart adds a fresh listener every time, so it has to be removed here or the listeners
        // would pile up on the swipe view's tree observer.
        swipeView.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arming the flag makes the bar slide up again when the user comes back, for example
        // from ViewCartActivity.
        showCartAnimation = true;
        initListeners();
        try {
            // The dishes are requested again on every resume, so the lists are rebuilt from the
            // latest response.
            getDishesData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bar only appears when the ViewModel reports that the cart has an outlet. Otherwise
        // it stays hidden, with no animation.
        if (this.restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
            setCartLayoutValues();
        } else {
            cartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * These three helpers each make exactly one of loading, content or offline visible and hide
     * the other two.
     */
    private void startLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
    }

    private void stopLoading() {
        loadingLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void setNoInternetConnection() {
        loadingLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    //get dishes from api
    private void getDishesData() throws JSONException {
        // The full-screen loader takes over from the swipe spinner, so the spinner is stopped. Its
        // call is wrapped so that a failure there cannot stop the request.
        startLoading();
        try {
            swipeView.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body carries the outlet id and the type currently selected in AppSettings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.OUTLET_ID, outletId);
        jsonObject.put(ConstantKeys.TYPE, new AppSettings(this).getSelectedType());
        InputForAPI inputForAPI = new InputForAPI(this);
        inputForAPI.setUrl(UrlHelper.DISHES);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(this));
        inputForAPI.setFile(null);
        inputForAPI.setJsonObject(jsonObject);

        // Observing with this activity as the LifecycleOwner delivers results only while it is
        // started, and the observer is dropped when the activity is destroyed.
        this.restaurantDetailsViewModel.getDishesInRestaurant(inputForAPI).observe(this, new Observer<ListDishesResponseModel>() {
            @Override
            public void onChanged(ListDishesResponseModel listDishesResponseModel) {
                // The loader is hidden first, so a non-network error still leaves the content
                // layout visible under the snackbar.
                stopLoading();
                if (listDishesResponseModel.getError()) {
                    // The offline screen is chosen by comparing the error text with the
                    // no_internet_connection string resource. Any other message is only shown as a
                    // snackbar.
                    if (listDishesResponseModel.getErrorMessage().equalsIgnoreCase(getResources().getString(com.app.anydeliver.R.string.no_internet_connection))) {
                        setNoInternetConnection();
                    } else {
                        Utils.showSnackBar(swipeView, listDishesResponseModel.getErrorMessage());
                    }
                } else {
                    mListDishesResponseModel = listDishesResponseModel;
                    // If the cart already belongs to this outlet, the response first passes
                    // through the ViewModel's changeQuantity. Otherwise it reaches the dish
                    // adapter unchanged, and the veg filter keeps the switch's current state.
                    if (restaurantDetailsViewModel.checkOutletIdRepeated(outletId)) {
                        setValuesInadapter(restaurantDetailsViewModel.changeQuantity(listDishesResponseModel), vegOnlySwitch.isChecked());
                    } else
                        setValuesInadapter(listDishesResponseModel, vegOnlySwitch.isChecked());
                    // The menu and coupon lists are always built from the unmodified response.
                    setMenuAdapter(listDishesResponseModel);
                    setCouponAdapter(listDishesResponseModel);
                }
            }
        });
    }

    private void setMenuAdapter(ListDishesResponseModel listDishesResponseModel) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        menuRecycler.setLayoutManager(linearLayoutManager);
        // The side menu entries come from the ViewModel's getOnlyMenuItems on the same response.
        ArrayList<MenuItemsModel> menuItemsModels = restaurantDetailsViewModel.getOnlyMenuItems(listDishesResponseModel);
        menuListAdapter = new MenuListAdapter(this, menuItemsModels);
        menuRecycler.setAdapter(menuListAdapter);
        menuListAdapter.setOnClickListener(new OnMenuItemSelected() {
            @Override
            public void onItemSelected(String category, int position) {
                Utils.log(TAG, category);
                // The scroll target is the category list's top plus the top of the row at
                // position. This assumes that row is laid out, because findViewByPosition returns
                // null for a row that is not.
                nestedScrollView.scrollTo(0, categoryRecyclerView.getTop() + categoryRecyclerView.getLayoutManager().findViewByPosition(position).getTop());
                closeOrOpenMenu();
            }
        });
    }

    //setting values in dish adapter
    private void setValuesInadapter(ListDishesResponseModel listDishesResponseModel, boolean isVeg) {
        // A new category adapter is created for every load, starting with the veg filter it is
        // given.
        categoryRecyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(categoryRecyclerViewLayoutManager);
        dishCategoryAdapter = new DishCategoryAdapter(this, listDishesResponseModel.getDishes(), isVeg);
        categoryRecyclerView.setAdapter(dishCategoryAdapter);
        dishCategoryAdapter.setOnClickListner(new DishesAdapterInterface() {
            @Override
            public void onIncreased(DishItems dishItems, onDatabaseAdded onDatabaseAdded) {
                if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                    if (restaurantDetailsViewModel.checkOutletIdRepeated(outletId)) {
                        Bundle bundle = restaurantDetailsViewModel.increaseCartCount(dishItems, outletId);
                        setCartLayoutValues();
                        onDatabaseAdded.onAdded(bundle);
                        dishCategoryAdapter.onItemChanged(dishItems, bundle.getString(ConstantKeys.QUANTITY));
                    } else {
                        showClearCartDialog(dishItems, onDatabaseAdded, false);
                    }

                } else {
                    Bundle bundle = restaurantDetailsViewModel.addOutletId(dishItems, outletId);
                    setCartLayoutValues();
                    onDatabaseAdded.onAdded(bundle);
                    dishCategoryAdapter.onItemChanged(dishItems, bundle.getString(ConstantKeys.QUANTITY));
                }
            }

            @Override
            public void onDecreased(DishItems dishItems, boolean isCustomizationDish, onDatabaseAdded onDatabaseAdded) {
                // Customized dishes are not decreased from this screen. The dialog's OK button
                // opens the cart screen instead.
                if (isCustomizationDish) {
                    showDecreaseCustomizationDialog();
                } else {
                    // If this brings the cart total to zero, setCartLayoutValues also wipes the
                    // cart tables.
                    Bundle bundle = restaurantDetailsViewModel.decreaseCartCount(dishItems, outletId);
                    setCartLayoutValues();
                    onDatabaseAdded.onAdded(bundle);
                    dishCategoryAdapter.onItemChanged(dishItems, bundle.getString(ConstantKeys.QUANTITY));
                }
            }

            @Override
            public void onCustomization(DishItems dishItem, onDatabaseAdded onDatabaseAdded) {
                // Stored in the field first, because both dialogs read dishItems rather than a
                // parameter.
                dishItems = dishItem;
                if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                    if (restaurantDetailsViewModel.checkOutletIdRepeated(outletId)) {
                        // When checkCustomizationdish is true, the full picker opens. When it is
                        // false, the user first chooses between repeating and choosing again.
                        if (restaurantDetailsViewModel.checkCustomizationdish(dishItem)) {
                            showCustomizationDialog(onDatabaseAdded);
                        } else {
                            showRepeatCustomizationDialog(onDatabaseAdded, dishItems.getDishName());
                        }

                    } else {
                        showClearCartDialog(dishItem, onDatabaseAdded, true);
                    }

                } else {
                    if (restaurantDetailsViewModel.checkCustomizationdish(dishItem)) {
                        showCustomizationDialog(onDatabaseAdded);
                    } else {
                        showRepeatCustomizationDialog(onDatabaseAdded, dishItems.getDishName());
                    }
                }

            }
        });
    }

    //on decrease customisation dialog
    private void showDecreaseCustomizationDialog() {
        decreaseCustomizableDialog.show();
        // The OK button is looked up after show so the dialog's content view exists. Its listener
        // is replaced on every call.
        okButton = decreaseCustomizableDialog.findViewById(com.app.anydeliver.R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseCustomizableDialog.dismiss();
                Intent intent = new Intent(RestaurantDetailsActivity.this, ViewCartActivity.class);
                startActivity(intent);
            }
        });
    }

    //clearcart dialog
    private void showClearCartDialog(DishItems dishItem, onDatabaseAdded onDatabaseAdded, boolean isCustomizable) {
        // Tapping "yes" wipes every cart table value and then runs the caller's decision again for
        // the same dish. If the ViewModel still reports another outlet, the inner branch reopens
        // this dialog.
        yesButton = clearCartDialog.findViewById(com.app.anydeliver.R.id.yesButton);
        noButton = clearCartDialog.findViewById(com.app.anydeliver.R.id.noButton);
        clearCartDialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restaurantDetailsViewModel.deleteAllTableValues();
                clearCartDialog.dismiss();
                if (isCustomizable) {
                    dishItems = dishItem;
                    if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                        if (restaurantDetailsViewModel.checkOutletIdRepeated(outletId)) {
                            if (restaurantDetailsViewModel.checkCustomizationdish(dishItem)) {
                                showCustomizationDialog(onDatabaseAdded);
                            } else {
                                showRepeatCustomizationDialog(onDatabaseAdded, dishItems.getDishName());
                            }
                        } else {
                            showClearCartDialog(dishItem, onDatabaseAdded, true);
                        }
                    } else {
                        if (restaurantDetailsViewModel.checkCustomizationdish(dishItem)) {
                            showCustomizationDialog(onDatabaseAdded);
                        } else {
                            showRepeatCustomizationDialog(onDatabaseAdded, dishItems.getDishName());
                        }
                    }
                } else {
                    if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                        if (restaurantDetailsViewModel.checkOutletIdRepeated(outletId)) {
                            Bundle bundle = restaurantDetailsViewModel.increaseCartCount(dishItem, outletId);
                            setCartLayoutValues();
                            onDatabaseAdded.onAdded(bundle);
                        } else {
                            showClearCartDialog(dishItem, onDatabaseAdded, false);
                        }

                    } else {
                        Bundle bundle = restaurantDetailsViewModel.addOutletId(dishItem, outletId);
                        setCartLayoutValues();
                        onDatabaseAdded.onAdded(bundle);
                    }
                }
                // Runs after every "yes" path, so the bar reflects the wiped cart even when a
                // dialog was opened instead of adding an item.
                setCartLayoutValues();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" only closes the dialog. The cart and the tapped dish are left unchanged.
                clearCartDialog.dismiss();
            }
        });
    }

    //on repeat customizations dialog
    private void showRepeatCustomizationDialog(onDatabaseAdded onDatabaseAdded, String dishName) {
        // Views are looked up on each call, and the dish name is written before show so the dialog
        // opens with the right title.
        chooseCustomization = repeatCustomizableDialog.findViewById(com.app.anydeliver.R.id.chooseCustomization);
        repeatCustomization = repeatCustomizableDialog.findViewById(com.app.anydeliver.R.id.repeatCustomization);
        customisationDishName = repeatCustomizableDialog.findViewById(com.app.anydeliver.R.id.dishName);

        customisationDishName.setText(dishName);

        repeatCustomizableDialog.show();

        chooseCustomization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatCustomizableDialog.dismiss();
                // "Choose" swaps this dialog for the full picker, using the same dishItems field.
                showCustomizationDialog(onDatabaseAdded);
            }
        });
        repeatCustomization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatCustomizableDialog.dismiss();
                // "Repeat" reads the dishItems field, so it must already point at the tapped dish.
                // The returned Bundle updates the adapter callback and the row before the bar is
                // recomputed.
                repeatCustomizationBundle = restaurantDetailsViewModel.repeatCustomization(dishItems, outletId, true);
                onDatabaseAdded.onAdded(repeatCustomizationBundle);
                dishCategoryAdapter.onItemChanged(dishItems, repeatCustomizationBundle.getString(ConstantKeys.QUANTITY));
                setCartLayoutValues();
            }
        });
    }

    //on customisation dialog
    private void showCustomizationDialog(onDatabaseAdded onDatabaseAdded) {
        // This method reads the dishItems field, so a caller must set that field first. The
        // running total starts at the dish's display price.
        dishName = customizableDialog.findViewById(com.app.anydeliver.R.id.dishName);
        dishCost = customizableDialog.findViewById(com.app.anydeliver.R.id.dishCost);
        itemTotalText = customizableDialog.findViewById(com.app.anydeliver.R.id.itemTotalText);
        itemTotalText.setText(dishItems.getDisplayPrice());
        addCustomizationButton = customizableDialog.findViewById(com.app.anydeliver.R.id.addCustomizationButton);
        customizableElementsRecycler = customizableDialog.findViewById(com.app.anydeliver.R.id.customizableElementsRecycler);
        selectedCustomizationsRecycler = customizableDialog.findViewById(com.app.anydeliver.R.id.selectedCustomizationsRecycler);
        meatContaining = customizableDialog.findViewById(com.app.anydeliver.R.id.meatContaining);
        selectedItems = customizableDialog.findViewById(com.app.anydeliver.R.id.selectedItems);
        showMore = customizableDialog.findViewById(com.app.anydeliver.R.id.showMore);

        dishName.setText(dishItems.getDishName());
        dishCost.setText(dishItems.getDisplayPrice());

        customizableElementsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The element adapter receives the base price, while setTextViewValues adds the chosen
        // elements' prices on top of it.
        CustomizableElementAdapter customizableElementAdapter = new CustomizableElementAdapter(this, dishItems.getCustomizableElements(), dishItems.getPrice());
        customizableElementsRecycler.setAdapter(customizableElementAdapter);
        customizableDialog.show();
        customizableElementAdapter.setOnClickListener(new CustomizationAdapterInterface() {
            @Override
            public void addCustomizationDishName(String categoryName, int categoryId, int elementId, String customizableElementName, Boolean isSelected) {
                Log.e(TAG, "addCustomizationDishNames: " + customizableElementName);
                // The ViewModel returns the updated list, which replaces the field, and the name
                // line and total are then recomputed from that list.
                selectedCustomizationsModels = restaurantDetailsViewModel.addCustomizationElement(isSelected, categoryId, elementId, categoryName, customizableElementName, selectedCustomizationsModels, dishItems);
                setTextViewValues(selectedCustomizationsModels, dishItems.getPrice());
            }

            @Override
            public void removeCustomizationDishName(String categoryName, int categoryId, int elementId, String customizableElementName, Boolean isSelected) {
                Log.e(TAG, "addCustomizationDishName: " + customizableElementName);
                // An entry is removed only when both its category id and its element id match the
                // element that was unticked.
                for (int j = 0; j < selectedCustomizationsModels.size(); j++) {
                    if (selectedCustomizationsModels.get(j).getCategoryId() == categoryId) {
                        if (selectedCustomizationsModels.get(j).getElementId() == elementId) {
                            selectedCustomizationsModels.remove(j);
                        }
                    }
                }
                setTextViewValues(selectedCustomizationsModels, dishItems.getPrice());
            }
        });

        addCustomizationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Bundle bundle;
                // If the cart holds this outlet, the new customization is added. If the cart is
                // empty, addOutletIdFromCustomization starts a cart for this outlet. If it holds
                // another outlet, neither branch runs and the dialog just closes, which is why
                // callers route that case through the clear-cart dialog first.
                if (restaurantDetailsViewModel.isCheckOutletAvailableInCart()) {
                    if (restaurantDetailsViewModel.checkOutletIdRepeated(outletId)) {
                        bundle = restaurantDetailsViewModel.addNewCustomization(dishItems, selectedCustomizationsModels, outletId);
                        onDatabaseAdded.onAdded(bundle);
                        dishCategoryAdapter.onItemChanged(dishItems, bundle.getString(ConstantKeys.QUANTITY));
                    }
                } else {
                    bundle = restaurantDetailsViewModel.addOutletIdFromCustomization(dishItems, outletId, selectedCustomizationsModels);
                    onDatabaseAdded.onAdded(bundle);
                    dishCategoryAdapter.onItemChanged(dishItems, bundle.getString(ConstantKeys.QUANTITY));
                }

                customizableDialog.dismiss();
                // Cleared after the add so that the next opening starts with no picks. The
                // dismiss, cancel and back handlers below clear it the same way.
                selectedCustomizationsModels.clear();
                setCartLayoutValues();
            }
        });
        customizableDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                customizableDialog.dismiss();
                selectedCustomizationsModels.clear();
            }
        });

        customizableDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                customizableDialog.dismiss();
                selectedCustomizationsModels.clear();

            }
        });

        // Returning true consumes every key event while the dialog is open, so back is handled
        // here by dismissing and clearing the selection.
        customizableDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    customizableDialog.dismiss();
                    selectedCustomizationsModels.clear();
                }
                return true;
            }
        });
    }

    private void checkTextviewsize() {
        selectedItems.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (expandable) {
                    expandable = false;
                    if (selectedItems.getLineCount() > 2) {
                        showMore.setVisibility(View.VISIBLE);
                        ObjectAnimator.ofInt(selectedItems, "maxLines", 2).setDuration(0).start();
                    }
                }
            }
        });
        showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expand) {
                    expand = true;
                    ObjectAnimator.ofInt(selectedItems, "maxLines", 40).setDuration(100).start();
                } else {
                    expand = false;
                    ObjectAnimator.ofInt(selectedItems, "maxLines", 2).setDuration(100).start();
                }
            }
        });
    }

    //set text values
    public void setTextViewValues(ArrayList<SelectedCustomizationsModel> selectedCustomizationsModels, double price) {
        // The element prices are parsed from strings, so each one must be numeric or parseDouble
        // throws. For example, picks of 20 and 15 on a base of 100 show "name1, name2" and the
        // currency followed by " 135.0". An empty list shows no names and only the base price.
        String customizationFood = "";
        double customizationPrice = 0;
        for (int i = 0; i < selectedCustomizationsModels.size(); i++) {
            customizationPrice = customizationPrice + Double.parseDouble(selectedCustomizationsModels.get(i).getPrice());
            if (i == selectedCustomizationsModels.size() - 1) {
                customizationFood = customizationFood + selectedCustomizationsModels.get(i).getCustomizableName();
            } else {
                customizationFood = customizationFood + selectedCustomizationsModels.get(i).getCustomizableName() + ", ";
            }
        }
        selectedItems.setText(customizationFood);
        itemTotalText.setText(appSettings.getCurrency() + " " + String.valueOf(customizationPrice + price));
    }

    //set adapter
    private void setCustomizabledishAdapter(ArrayList<SelectedCustomizationsModel> selectedCustomizationsModels) {
        selectedCustomizationsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SelectedCustomizationAdapter selectedCustomizationAdapter = new SelectedCustomizationAdapter(this, selectedCustomizationsModels);
        selectedCustomizationsRecycler.setAdapter(selectedCustomizationAdapter);
    }

    public void setStatus(status status) {
        this.status = status;
    }
}
