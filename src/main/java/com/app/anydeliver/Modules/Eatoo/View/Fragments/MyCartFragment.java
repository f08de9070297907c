/*
 * Runs the cart screen. It pushes the dishes kept on the device to the server, then fetches the
 * priced cart and shows the outlet, dishes, bill charges, delivery address, coupon state, delivery
 * time slots and an optional attachment upload. In the end it packs all of this into a bundle for
 * the payment screen. Control runs from onResume to startDataLoading, then addToCart, then
 * viewCart(false). Quantity, address and coupon changes call viewCart(true), which redraws the
 * cart that is already shown. Fields hold the latest cart response, the chosen slot, the coupon
 * discount and the uploaded file URL, and moveToPaymentPage reads them all at the end.
 * onCreateView creates every dialog once, and setListeners relies on views cached from those
 * dialogs.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Base.View.Activities.SignInActivity;
import com.app.anydeliver.Modules.Eatoo.Model.Custom.SelectedCustomizationsModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.CouponResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDeliveryResponse.ListDeliveryResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.Slot;
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.TimeSlotResponseModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Address;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.BillTotal;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Dish;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.OutletDetails;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.ViewCartResponseModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ApplyCouponActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.PaymentMethodActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.SaveLocationActivity;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.CustomizableElementAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.DeliveryAddressAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.ExtraChargesAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.SlotsAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.TaxChargesAdapter;
import com.app.anydeliver.Modules.Eatoo.View.Adapters.ViewCartDishesAdapter;
import com.app.anydeliver.Modules.Eatoo.ViewModel.MyCartViewModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.RestaurantDetailsViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtilities;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.Constants;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.ImagePicker;
import com.app.anydeliver.Utilities.InterFaces.Coupon;
import com.app.anydeliver.Utilities.InterFaces.CustomizationAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.DeliverAddressAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.TimeSlotInterface;
import com.app.anydeliver.Utilities.InterFaces.ViewCartDishesAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.onDatabaseAdded;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.UiUtils.DialogViews;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves proceedPayButton, changeAddressButton, addNewAddres and applyCouponLayout.
 * Every other clickable view gets its own anonymous listener in setListeners.
 */
public class MyCartFragment extends Fragment implements View.OnClickListener {

    /**
     * ButterKnife binds these fields from fragment_mycart in onCreateView. They stay null until
     * that bind call, so no method that touches them may run before onCreateView.
     */
    @BindView(R.id.changeAddressButton)
    RelativeLayout changeAddressButton;
    @BindView(R.id.deliverImage)
    ImageView deliverImage;
    @BindView(R.id.deliverToText)
    TextView deliverToText;
    @BindView(R.id.deliverAddressText)
    TextView deliverAddressText;
    @BindView(R.id.deliverMinsText)
    TextView deliverMinsText;
    @BindView(R.id.deliverAddressLayout)
    View deliverAddressLayout;
    @BindView(R.id.noAddressLayout)
    View noAddressLayout;
    @BindView(R.id.noCartItems)
    RelativeLayout noCartItems;
    @BindView(R.id.noCartItemsOthers)
    View noCartItemsOthers;
    @BindView(R.id.noCartItemsRestaurant)
    View noCartItemsRestaurant;
    @BindView(R.id.restaurantImage)
    ImageView restaurantImage;
    @BindView(R.id.restaurantName)
    TextView restaurantName;
    @BindView(R.id.restaurantLocation)
    TextView restaurantLocation;
    @BindView(R.id.dishesRecycler)
    RecyclerView dishesRecycler;
    @BindView(R.id.chargesRecycler)
    RecyclerView chargesRecycler;
    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tooManyItemsLayout)
    View tooManyItemsLayout;
    @BindView(R.id.proceedPayButton)
    RelativeLayout proceedPayButton;
    @BindView(R.id.addNewAddres)
    RelativeLayout addNewAddres;
    @BindView(R.id.connectionLostLayout)
    View connectionLostLayout;
    @BindView(R.id.guestContentLayout)
    RelativeLayout guestContentLayout;
    @BindView(R.id.guestLoginCardView)
    CardView guestLoginCardView;
    @BindView(R.id.time_slot_text)
    TextView time_slot_text;
    @BindView(R.id.delivery_slot)
    RadioGroup delivery_slot;
    @BindView(R.id.add_attachment_layout)
    RelativeLayout add_attachment_layout;
    @BindView(R.id.add_attachment_text)
    TextView add_attachment_text;
    @BindView(R.id.edit_time_slot)
    ImageView edit_time_slot;
    @BindView(R.id.spacer)
    Space spacer;
    @BindView(R.id.suggestions)
    TextView suggestions;
    @BindView(R.id.now_later_layout)
    ConstraintLayout now_later_layout;
    @BindView(R.id.later_time_slot_layout)
    LinearLayout later_time_slot_layout;
    @BindView(R.id.attachment_arrow)
    ImageView attachment_arrow;
    @BindView(R.id.remove_attachment)
    ImageView remove_attachment;
    @BindView(R.id.upload_progress)
    ProgressBar upload_progress;
    @BindView(R.id.applyCouponLayout)
    RelativeLayout applyCouponLayout;
    @BindView(R.id.couponAppliedLayout)
    RelativeLayout couponAppliedLayout;
    @BindView(R.id.couponCode)
    TextView couponCode;
    @BindView(R.id.attachmentImage)
    ImageView attachmentImage;
    @BindView(R.id.removeCoupon)
    ImageView removeCoupon;
    @BindView(R.id.retryButton)
    RelativeLayout retryButton;
    /**
     * These views are looked up by id inside the dialogs built in onCreateView, not in the
     * fragment layout. A lookup only works after the dialog that owns the view has been created.
     */
    TextView yayText;
    TextView couponMessage;
    LinearLayout addNewAddressButton;
    RecyclerView deliveryAddressRecycler;
    /**
     * Holds the last successful cart response. moveToPaymentPage reads dishes, the address and the
     * bill totals from it, so it stays null until viewCart has succeeded at least once.
     */
    ViewCartResponseModel mviewCartResponseModel;
    AppSettings appSettings;
    TextView couponTitle;

    /**
     * The repeat and customization dialogs are each created once and reused for every dish. Their
     * child views and listeners are looked up or replaced on each show.
     */
    Dialog repeatCustomizableDialog;
    RelativeLayout chooseCustomization;
    RelativeLayout repeatCustomization;
    TextView repeatCustomizableDialogdishName;
    Dialog customizableDialog;
    TextView dishName;
    TextView dishCost;
    TextView itemTotalText;
    CardView addCustomizationButton;
    RecyclerView customizableElementsRecycler;
    RecyclerView selectedCustomizationsRecycler;
    ImageView meatContaining;
    TextView showMore;
    TextView selectedItems;
    View view;
    /**
     * The dishes kept on the device, as read from the view model by startDataLoading. addToCart
     * sends them as one JSON string.
     */
    JSONArray dishes;
    ViewCartDishesAdapter viewCartDishesAdapter;
    ExtraChargesAdapter extraChargesAdapter;
    TaxChargesAdapter taxChargesAdapter;
    Dialog setDeliveryLocationDialog;
    DeliveryAddressAdapter deliveryAddressAdapter;
    /**
     * The outlet of the cart kept on the device, set in startDataLoading. The cart, address,
     * coupon and customization calls all reuse it.
     */
    String outletId;
    MyCartViewModel myCartViewModel;
    RestaurantDetailsViewModel restaurantDetailsViewModel;
    /**
     * Chooses whether the spacer is shown and whether the coupon screen is started through the
     * host activity. It comes from the constructor or from the fragment arguments.
     */
    boolean fromViewPager = false;
    boolean buildGoDeliveryFlavor = false;
    /**
     * Request code for the coupon screen. It is checked in onActivityResult together with
     * RESULT_OK.
     */
    private static final int COUPON_CODE_KEY = 101;
    /**
     * Set when a coupon result arrives, which happens before the onResume that follows it. That
     * onResume then skips the full reload, because addCoupon refreshes the cart itself, and clears
     * the flag again.
     */
    private boolean onActivityResultCalled = false;
    /**
     * The discount text passed on to payment. The charges adapter callback and a successful coupon
     * response both write it, and the later write wins.
     */
    private String couponDiscountAmount = "";
    Dialog showCouponSuccessFailureDialog;
    private Dialog loader;
    LinearLayout successLayout;
    LinearLayout failureLayout;
    TextView couponDescription;
    TextView couponAmount;
    /**
     * True once the user picks a non-"now" delivery option or taps a slot. While it is true and
     * selectedTimeSlotDate is empty, moveToPaymentPage shows a toast and does not move on.
     */
    private boolean timeSlotSelected = false;
    /**
     * Empty until a slot is tapped. It is set together with selectedSlot, so a non-empty date
     * means selectedSlot is not null.
     */
    private String selectedTimeSlotDate = "";
    Dialog timeSlotsDialog;
    private RecyclerView slots_recycler;
    SlotsAdapter slotsAdapter;
    private ImageView close_icon_time_slot;
    ImageView statusImage;
    TextView couponErrortitle;
    TextView couponErrorMessage;
    TextView okCouponText;
    private Slot selectedSlot;

    /**
     * The camera, gallery, permission and settings request codes keep the results in
     * onActivityResult and onRequestPermissionsResult apart. Each code must differ from the others
     * and from COUPON_CODE_KEY.
     */
    public static final int CAMERA_INTENT = 201;
    private static final int GALLERY_INTENT = 202;

    private static final int READ_STORAGE_PERMISSIONS = 194;
    private static final int CAMERA_STORAGE_PERMISSIONS = 195;
    private static final int REQUEST_PERMISSION_SETTING = 102;
    /**
     * The file the camera app writes into. The camera result intent does not carry the image, so
     * onActivityResult takes the path from this file, which was created before the camera started.
     */
    private File photoFile;
    /**
     * Local path of the chosen attachment, taken from the camera file or resolved from the gallery
     * URI. The remove button resets it to empty.
     */
    private String imageUploadpath = "";
    private String fileName = "";
    /**
     * Server URL returned by a successful upload, sent to payment as the prescription image. It
     * stays empty when there is no attachment, when the upload failed or while the upload is still
     * running.
     */
    private String prescriptionUrl = "";
    private String uploadfrom = "";
    /**
     * The customization choices of the dialog that is open. Every way of closing that dialog
     * clears the list, so choices made for one dish never carry over to the next.
     */
    ArrayList<SelectedCustomizationsModel> selectedCustomizationsModels = new ArrayList<>();
    private static final String TAG = "MyCartFragment";
    private Boolean islaterSelected = false;

    // the system makes the fragment again with this one (after a rotation): the flag comes back from the arguments
    public MyCartFragment() {
    }

    //From viewpager constructor
    public MyCartFragment(boolean fromViewPager) {
        this.fromViewPager = fromViewPager;
        // The flag goes into the arguments as well as the field. The field alone would be lost
        // when the system makes the fragment again through the empty constructor.
        Bundle arguments = new Bundle();
        arguments.putBoolean("fromViewPager", fromViewPager);
        setArguments(arguments);
    }

    /**
     * Inflates and binds the layout, gets the view models, builds each dialog once and caches
     * views from it. It then picks the guest or signed-in layout and attaches the listeners. The
     * cart itself is not loaded here: that waits for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is read back before anything else, because the spacer choice further down
        // depends on it.
        if (getArguments() != null) fromViewPager = getArguments().getBoolean("fromViewPager");
        view = inflater.inflate(R.layout.fragment_mycart, container, false);
        ButterKnife.bind(this, view);
        restaurantDetailsViewModel = ViewModelProviders.of(this).get(RestaurantDetailsViewModel.class);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned for as long as the fragment lives, across configuration changes.
        myCartViewModel = ViewModelProviders.of(this).get(MyCartViewModel.class);
        // Used throughout for the guest flag, device id, address id, currency and last known
        // coordinates. It must exist before findUsertype runs.
        appSettings = new AppSettings(getActivity());

        //address update page
        setDeliveryLocationDialog = DialogViews.showSetDeliveryLocation(getActivity());

        //Time slots selection
        timeSlotsDialog = DialogViews.showTimeSlots(getActivity());

        //customizable dialog
        customizableDialog = DialogViews.showCustomizableDialog(getActivity());
        repeatCustomizableDialog = DialogViews.showRepeatCustomizableDialog(getActivity());

        //show coupon success failure dialog
        showCouponSuccessFailureDialog = DialogViews.showCouponSuccessFailureDialog(getActivity());

        //adress update page
        addNewAddressButton = setDeliveryLocationDialog.findViewById(R.id.addNewAddressButton);

        //couponSuccessFailureDialog
        successLayout = showCouponSuccessFailureDialog.findViewById(R.id.successLayout);
        failureLayout = showCouponSuccessFailureDialog.findViewById(R.id.failureLayout);
        couponTitle = showCouponSuccessFailureDialog.findViewById(R.id.title);
        couponMessage = showCouponSuccessFailureDialog.findViewById(R.id.message);
        couponDescription = showCouponSuccessFailureDialog.findViewById(R.id.description);
        couponAmount = showCouponSuccessFailureDialog.findViewById(R.id.amount);
        statusImage = showCouponSuccessFailureDialog.findViewById(R.id.statusImage);
        couponErrortitle = showCouponSuccessFailureDialog.findViewById(R.id.couponErrortitle);
        couponErrorMessage = showCouponSuccessFailureDialog.findViewById(R.id.couponErrorMessage);
        yayText = showCouponSuccessFailureDialog.findViewById(R.id.yayText);
        okCouponText = showCouponSuccessFailureDialog.findViewById(R.id.okCouponText);

        //Custom Time Slots
        slots_recycler = timeSlotsDialog.findViewById(R.id.slots_recycler);
        close_icon_time_slot = timeSlotsDialog.findViewById(R.id.close_icon_time_slot);

        //Loading Dialog
        loader = DialogViews.showLoading(getActivity());

        //build flavor modify
        if (Constants.Flavor.equalsIgnoreCase(Constants.GO_DELIVERY)) {
            buildGoDeliveryFlavor = true;
        } else {
            buildGoDeliveryFlavor = false;
        }

        //If from viewPager
        if (fromViewPager) {
            // The spacer is shown only when the fragment sits in the view pager and is hidden
            // otherwise.
            spacer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getActivity().getResources().getDisplayMetrics()), 0, 0);
        } else {
            spacer.setVisibility(View.GONE);
        }
        //if no slot selected
        if (!timeSlotSelected) time_slot_text.setText(getResources().getString(R.string.please_select_a_slot));

        // Runs after appSettings is created, because it reads the guest flag.
        findUsertype();

        // Must come after every dialog lookup above. setListeners attaches listeners to
        // addNewAddressButton, yayText, okCouponText and close_icon_time_slot, which would still
        // be null if it ran earlier.
        setListeners();

        return view;
    }

    /**
     * Reloads the cart and the time slots each time the fragment becomes visible. The one
     * exception is the resume right after a coupon result, where addCoupon already runs a refresh
     * in update mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!onActivityResultCalled) {
            startDataLoading();
            getTimeSlots();
        }
        // Reset in both branches so the next ordinary resume reloads again.
        onActivityResultCalled = false;
    }

    /**
     * show the guest or the user layout
     */
    private void findUsertype() {
        // Guests get the sign-in card and the empty-cart view is hidden. Signed-in users get the
        // empty-cart view for now, and stopLoading hides it again once the cart arrives.
        if (appSettings.getGuestUser()) {
            guestContentLayout.setVisibility(View.VISIBLE);
            disableNoCart();

        } else {
            visibleNoCart();
            guestContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * get the time slots
     */
    private void getTimeSlots() {
        // Fetches the delivery time slots with the authorization header. Each response builds a
        // new SlotsAdapter over the returned days.
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.GET_TIME_SLOT);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));

        // observe(this, ...) ties the observer to the fragment's lifecycle. A new observer is
        // added on every call, and getTimeSlots runs on every ordinary resume.
        myCartViewModel.getTimeSlots(inputForAPI).observe(this, new Observer<TimeSlotResponseModel>() {
            @Override
            public void onChanged(TimeSlotResponseModel timeSlotResponseModel) {
                // On error only a toast is shown, and any adapter already set stays in place.
                if (timeSlotResponseModel.getError()) {
                    Utils.showToast(timeSlotResponseModel.getErrorMessage(), getActivity());
                } else {
                    slotsAdapter = new SlotsAdapter(getActivity(), timeSlotResponseModel.getTimeSlots());
                    slots_recycler.setAdapter(slotsAdapter);
                    slotsAdapter.onClick(new TimeSlotInterface() {
                        @Override
                        public void selectedSlot(Slot slot, String date, int timeSlotindex, int slotIndex) {
                            // The dialog closes first, then the fields that moveToPaymentPage
                            // reads are filled from the tapped slot.
                            timeSlotsDialog.dismiss();
                            timeSlotSelected = true;
                            selectedTimeSlotDate = date;
                            selectedSlot = slot;
                            // Marks exactly one slot as selected across all days: the slot at
                            // slotIndex within the day at timeSlotindex. For example, with two
                            // days of three slots each and indices (1, 2), only the third slot of
                            // the second day ends up flagged, and every other slot is cleared.
                            for (int i = 0; i < timeSlotResponseModel.getTimeSlots().size(); i++) {
                                for (int j = 0; j < timeSlotResponseModel.getTimeSlots().get(i).getSlots().size(); j++) {
                                    if (slotIndex == j && timeSlotindex == i){
                                        timeSlotResponseModel.getTimeSlots().get(i).getSlots().get(j).setSelected(true);
                                    }else {
                                        timeSlotResponseModel.getTimeSlots().get(i).getSlots().get(j).setSelected(false);
                                    }
                                }
                            }
                            // Gives the updated flags back to the adapter so the highlight moves
                            // to the new slot.
                            slotsAdapter.changeData(timeSlotResponseModel.getTimeSlots());
                            // Shows the text as date, a comma, then start and end joined by " - ".
                            // Both times are converted by Utils.convertTimeIntoAMAndPm.
                            time_slot_text.setText(date + ", "+Utils.convertTimeIntoAMAndPm(slot.getStartTime()) + " - " + Utils.convertTimeIntoAMAndPm(slot.getEndTime()));
                        }
                    });
                }

            }
        });
    }

    /**
     * load the values
     */
    private void startDataLoading() {
        // Starts from the cart kept on the device. If it has items, they are pushed with
        // addToCart, which then fetches the priced cart. Otherwise the empty-cart state is shown
        // with no network call.
        try {
            if (myCartViewModel.checkIsAvailable()) {
                // The dishes and the outlet id are read before addToCart, because its payload is
                // built from them.
                dishes = myCartViewModel.getData();
                outletId = myCartViewModel.getOutletId();
                addToCart();
            } else {
                //Empty Cart
                viewNoCartItems();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * set the all listeners
     */
    private void setListeners() {
        // These three views go to the fragment's own onClick. Every view below gets its own
        // listener.
        proceedPayButton.setOnClickListener(this);
        changeAddressButton.setOnClickListener(this);
        addNewAddres.setOnClickListener(this);

        close_icon_time_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSlotsDialog.dismiss();
            }
        });

        //address update
        addNewAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeliveryLocationDialog.dismiss();
                // Opens the save-location screen seeded with the last known coordinates from
                // AppSettings.
                finishIntent(appSettings.getLastKnownLatitude(), appSettings.getLastKnownLongitude());
            }
        });
        yayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCouponSuccessFailureDialog.dismiss();
            }
        });
        okCouponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCouponSuccessFailureDialog.dismiss();
            }
        });
        // Retry runs the whole load again, starting from the cart kept on the device.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDataLoading();
            }
        });
        applyCouponLayout.setOnClickListener(this);
        // removeCoupon throws only JSONException while building its payload, and that is logged
        // here.
        removeCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    removeCoupon();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        edit_time_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSlotsDialog.show();
            }
        });

        // The checked button's text is compared with the localized "now" string. Any other button
        // counts as a later delivery: it shows the slot row and sets timeSlotSelected, so payment
        // then needs a slot date. Switching back to "now" clears the flag but keeps any slot
        // already chosen.
        delivery_slot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = radioGroup.findViewById(i);
                String data = radioButton.getText().toString();
                if (data.equalsIgnoreCase(getResources().getString(R.string.now))) {
                    later_time_slot_layout.setVisibility(View.GONE);
                    timeSlotSelected = false;
                } else {
                    timeSlotSelected = true;
                    later_time_slot_layout.setVisibility(View.VISIBLE);
                }
            }
        });


        add_attachment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
            }
        });
        remove_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the local path and the uploaded URL are cleared, so no attachment goes to
                // payment. An upload still in flight can set prescriptionUrl again when it
                // finishes.
                add_attachment_text.setText(getResources().getString(R.string.add_attachment));
                remove_attachment.setVisibility(View.GONE);
                attachment_arrow.setVisibility(View.VISIBLE);
                imageUploadpath = "";
                prescriptionUrl = "";
            }
        });

        guestLoginCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NEW_TASK together with CLEAR_TASK clears the current task, so pressing back
                // after signing in does not return to this cart.
                Intent intent = new Intent(requireActivity(), SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // an interrupted request answers with no results
        if (grantResults.length == 0) return;
        switch (requestCode) {
            // Storage read granted opens the gallery. If it was denied and no rationale should be
            // shown, which the platform reports after a permanent refusal, the user is sent to the
            // app settings. Otherwise a prompt reopens the picker so the request can be tried
            // again.
            case READ_STORAGE_PERMISSIONS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhotoFromGallary();
                } else {
                    // Before API 23 permissions are granted at install time, so a denial branch
                    // there does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            showEnableLocationInSettingDialog();
                        } else {
                            // user rejected the permission
                            showLocationRationaleDialog();
                        }
                    }
                }
                break;
            // The camera request asks for three permissions. The first test needs exactly two
            // results, both granted. The second test reads the current state of storage read and
            // camera directly, so the camera starts whenever both are held, whatever the length of
            // grantResults.
            case CAMERA_STORAGE_PERMISSIONS:
                Log.e("TEsting==> ", String.valueOf(grantResults[0]));
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the first requested permission, the camera, decides between the
                        // settings dialog and the rationale prompt.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            showEnableLocationInSettingDialog();
                        } else {
                            // user rejected the permission
                            showLocationRationaleDialog();
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A prompt the user cannot cancel. Its confirm button reopens the picker dialog, and picking
     * an option runs the permission check again.
     */
    private void showLocationRationaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You need to grant permission")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showPictureDialog();
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Confirm opens this app's details page in the system settings. When the user comes back,
     * onActivityResult sees REQUEST_PERMISSION_SETTING and reopens the picker.
     */
    private void showEnableLocationInSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You need to grant permission file permission in settings.")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Offers the gallery at index 0 and the camera at index 1. On API 23 and above each branch
     * asks for any missing permission, and the answer arrives in onRequestPermissionsResult.
     * Otherwise it goes straight to the matching intent.
     */
    private void showPictureDialog() {
        android.app.AlertDialog.Builder pictureDialog = new android.app.AlertDialog.Builder(getActivity());
        pictureDialog.setTitle(getResources().getString(R.string.choose_your_option));
        String[] pictureDialogItems = new String[]{
                getResources().getString(R.string.gallery),
                getResources().getString(R.string.camera)};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermissions(
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                READ_STORAGE_PERMISSIONS);
                                    } else {
                                        choosePhotoFromGallary();
                                    }
                                } else {
                                    choosePhotoFromGallary();
                                }
                                break;
                            case 1:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                            ||
                                            ContextCompat.checkSelfPermission(getActivity(),
                                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        // Write storage is asked for as well, though the check
                                        // just above looks only at storage read and camera.
                                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                CAMERA_STORAGE_PERMISSIONS);
                                    } else {
                                        dispatchTakePictureIntent();
                                    }
                                } else {
                                    dispatchTakePictureIntent();
                                }
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }


    /**
     * Creates an empty image file, hands its URI to the camera app as EXTRA_OUTPUT and waits for
     * CAMERA_INTENT. It returns without doing anything if no camera app can handle the intent or
     * the file cannot be created.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                photoFile = ImagePicker.createImageFile(getActivity());
            } catch (IOException ex) {
                // Error occurred while creating the File
                return;
            }
            // Continue only if the File was successfully created

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + ".provider", photoFile));
                startActivityForResult(takePictureIntent, CAMERA_INTENT);
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, CAMERA_INTENT);
            }
        }
    }

    private void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("*/*");
        startActivityForResult(galleryIntent, GALLERY_INTENT);
    }

    /**
     * The empty-cart state: progress, content and address are hidden, and the empty-cart view is
     * shown to signed-in users.
     */
    private void viewNoCartItems() {
        visibleNoCart();
        progressBar.setVisibility(View.INVISIBLE);
        tooManyItemsLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        deliverAddressLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing for guests, who see the sign-in card instead. It chooses between the two
     * empty-cart views by comparing Constants.EATOO with "eatoo".
     */
    private void visibleNoCart() {
        if (!appSettings.getGuestUser()) {
            if ("eatoo".equalsIgnoreCase(Constants.EATOO)) {
                noCartItems.setVisibility(View.VISIBLE);
            } else {
                noCartItemsOthers.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides whichever view visibleNoCart would show, using the same test, so the two always act on
     * the same view. Neither touches noCartItemsRestaurant.
     */
    private void disableNoCart() {
        if ("eatoo".equalsIgnoreCase(Constants.EATOO)) {
            noCartItems.setVisibility(View.GONE);
        } else {
            noCartItemsOthers.setVisibility(View.GONE);
        }
    }


    /**
     * Starts SaveLocationActivity with this class's simple name as both origin and reason, plus
     * the coordinates as strings. It does not wait for a result, so the cart reloads in onResume
     * when the user comes back.
     */
    private void finishIntent(String lastKnownLatitude, String lastKnownLongitude) {
        Intent intent = new Intent(getActivity(), SaveLocationActivity.class);
        intent.putExtra(ConstantKeys.INTENTKEYS.FROM_ACTIVITY, MyCartFragment.class.getSimpleName());
        intent.putExtra(ConstantKeys.INTENTKEYS.REASON_INTENT, MyCartFragment.class.getSimpleName());
        intent.putExtra(ConstantKeys.INTENTKEYS.LATITUDE, lastKnownLatitude);
        intent.putExtra(ConstantKeys.INTENTKEYS.LONGITUDE, lastKnownLongitude);
        startActivity(intent);
    }

    /**
     * address update
     */
    private void getDeliveryAddressData() throws JSONException {
        // Lists the saved addresses for this outlet. The address dialog is already on screen while
        // the request runs, and setAddresses fills it when the response arrives.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.OUTLET_ID, outletId);

        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.LIST_DELIVERY_ADDRESS);
        inputForAPI.setJsonObject(jsonObject);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));

        myCartViewModel.getDeliveryAddress(inputForAPI)
                .observe(this, new Observer<ListDeliveryResponseModel>() {
                    @Override
                    public void onChanged(ListDeliveryResponseModel listDeliveryResponseModel) {
                        // On error a snackbar appears over the open dialog, and the list from any
                        // earlier response stays as it was.
                        if (listDeliveryResponseModel.getError()) {
                            Utils.showSnackBar(getActivity().findViewById(android.R.id.content), listDeliveryResponseModel.getErrorMessage());
                        } else {
                            setAddresses(listDeliveryResponseModel);
                        }
                    }
                });
    }

    /**
     * set delivery addresses
     */
    private void setAddresses(ListDeliveryResponseModel listDeliveryResponseModel) {
        // Builds a new address list in the dialog on every response. Choosing an address stores
        // its id in AppSettings, where viewCart reads it, closes the dialog and refreshes the cart
        // in update mode.
        deliveryAddressRecycler = setDeliveryLocationDialog.findViewById(R.id.deliveryAddress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        deliveryAddressRecycler.setLayoutManager(layoutManager);
        deliveryAddressAdapter = new DeliveryAddressAdapter(getActivity(), listDeliveryResponseModel.getListDeliveryAddress());
        deliveryAddressRecycler.setAdapter(deliveryAddressAdapter);
        deliveryAddressAdapter.setOnClickListener(new DeliverAddressAdapterInterface() {
            @Override
            public void setAddressId(String addressId) {
                appSettings.setAddressId(addressId);
                setDeliveryLocationDialog.dismiss();
                try {
                    viewCart(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * add to cart
     */
    private void addToCart() throws JSONException {
        // Copies the cart kept on the device to the server: the dishes array goes as a JSON string
        // together with the outlet and the device id. The priced cart is fetched with
        // viewCart(false) only when this call succeeds.
        startLoading();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.OUTLET_ID, outletId);
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());
        jsonObject.put(ConstantKeys.DISHES, dishes.toString());

        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.ADD_TO_CART);
        inputForAPI.setJsonObject(jsonObject);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));

        myCartViewModel.addtoCart(inputForAPI).observe(this, new Observer<GeneralResponseModel>() {
            @Override
            public void onChanged(GeneralResponseModel generalResponseModel) {
                if (generalResponseModel.getError()) {
                    // "No internet" is recognised by comparing the error text with the localized
                    // string, and it switches to the retry layout. Any other error shows a
                    // snackbar.
                    if (generalResponseModel.getErrorMessage().equalsIgnoreCase(getResources().getString(R.string.no_internet_connection))) {
                        showNoInternetConnection();
                    } else {
                        Utils.showSnackBar(getActivity().findViewById(android.R.id.content), generalResponseModel.getErrorMessage());
                    }
                } else {
                    try {
                        viewCart(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * The full-load state: content, address, too-many and connection-lost layouts are hidden under
     * the progress bar. Unlike updateCartStartLoading, it also hides the cart content and shows
     * the empty-cart view to signed-in users.
     */
    private void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        tooManyItemsLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        deliverAddressLayout.setVisibility(View.GONE);
        visibleNoCart();
        connectionLostLayout.setVisibility(View.GONE);
    }

    /**
     * The refresh state, used when a cart is already on screen. The content stays visible under
     * the progress bar, so the dish list does not disappear during an update.
     */
    private void updateCartStartLoading() {
        progressBar.setVisibility(View.VISIBLE);
        tooManyItemsLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        deliverAddressLayout.setVisibility(View.GONE);
        disableNoCart();
        connectionLostLayout.setVisibility(View.GONE);
    }

    /**
     * Only the connection-lost layout stays visible, and its retry button calls startDataLoading.
     */
    private void showNoInternetConnection() {
        progressBar.setVisibility(View.INVISIBLE);
        tooManyItemsLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        deliverAddressLayout.setVisibility(View.GONE);
        disableNoCart();
        connectionLostLayout.setVisibility(View.VISIBLE);
    }

    /**
     * view cart loading
     *
     * @param updating true when refreshing an already shown cart
     */
    private void viewCart(boolean updating) throws JSONException {
        //for updating cart
        if (updating)
            updateCartStartLoading();
        else
            startLoading();

        //Prepare payload
        JSONObject jsonObject = new JSONObject();
        // The server finds the cart by device id. The address id chosen in the address dialog or
        // stored earlier goes along with it.
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());
        jsonObject.put(ConstantKeys.ADDRESS_ID, appSettings.getAddressId());

        //Request for api
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setUrl(UrlHelper.VIEW_CART);
        inputForAPI.setJsonObject(jsonObject);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));
        // The same response handling serves a first load and a refresh. Only the loading state
        // chosen above differs.
        myCartViewModel.viewCart(inputForAPI).observe(this, new Observer<ViewCartResponseModel>() {
            @Override
            public void onChanged(ViewCartResponseModel viewCartResponseModel) {
                // stopLoading runs first so every branch starts from the content-visible state.
                // The branches below then set the address and too-many layouts.
                stopLoading();
                if (viewCartResponseModel.getError()) {
                    // An empty cart is recognised by its exact server message, ignoring case. The
                    // tables on the device are cleared as well, so the next startDataLoading finds
                    // nothing to push.
                    if (viewCartResponseModel.getErrorMessage().equalsIgnoreCase("Your Cart is Empty,Add Something from the Menu")) {
                        myCartViewModel.deleteAllTableValues();
                        viewNoCartItems();
                    } else
                        Utils.showSnackBar(getActivity().findViewById(android.R.id.content), viewCartResponseModel.getErrorMessage());
                } else {
                    // Stored before the views are filled, so the pay button always uses the most
                    // recently displayed cart.
                    mviewCartResponseModel = viewCartResponseModel;

                    //Check for prescription type
                    if (mviewCartResponseModel.getDishes().getOutletDetails().getType().equalsIgnoreCase("medicine")) {
                        add_attachment_layout.setVisibility(View.VISIBLE);
                    } else {
                        add_attachment_layout.setVisibility(View.GONE);
                    }

                    //Check for coupon
                    if (viewCartResponseModel.getCouponStatus()) {
                        applyCouponLayout.setVisibility(View.GONE);
                        couponAppliedLayout.setVisibility(View.VISIBLE);
                        couponCode.setText(viewCartResponseModel.getCouponName());
                    } else {
                        applyCouponLayout.setVisibility(View.VISIBLE);
                        couponAppliedLayout.setVisibility(View.GONE);
                    }

                    // A cart with too many items hides the address section. Otherwise getIsAddress
                    // chooses between the address row and the prompt to add one.
                    if (viewCartResponseModel.getDishes().getIsTwoMany()) {
                        tooManyItemsLayout.setVisibility(View.VISIBLE);
                        deliverAddressLayout.setVisibility(View.GONE);
                    } else {
                        if (viewCartResponseModel.getDishes().getIsAddress()) {
                            noAddressLayout.setVisibility(View.GONE);
                            deliverAddressLayout.setVisibility(View.VISIBLE);
                        } else {
                            noAddressLayout.setVisibility(View.VISIBLE);
                            deliverAddressLayout.setVisibility(View.GONE);
                        }
                        tooManyItemsLayout.setVisibility(View.GONE);
                    }

                    //set outlet values
                    setOutletDetails(viewCartResponseModel.getDishes().getOutletDetails());

                    //set dishes
                    setDishes(viewCartResponseModel.getDishes().getDishes());

                    //set charges
                    setCharges(viewCartResponseModel.getDishes().getBillTotals());

                    //set delivery details
                    setDeliverDetails(viewCartResponseModel.getDishes().getAddress());
                }
            }
        });
    }

    /**
     * Fills the name, address and delivery-time text from the response. This happens even when the
     * address layout stays hidden.
     */
    private void setDeliverDetails(Address address) {
        deliverToText.setText(address.getName());
        deliverAddressText.setText(address.getAddress());
        deliverMinsText.setText(address.getDisplayTime());
    }

    /**
     * A new charges adapter is built on each cart response. It reports a discount value through
     * the Coupon callback, which updates couponDiscountAmount for the payment bundle.
     */
    private void setCharges(List<BillTotal> billTotals) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        chargesRecycler.setLayoutManager(layoutManager);
        extraChargesAdapter = new ExtraChargesAdapter(getActivity(), billTotals, new Coupon() {
            @Override
            public void getDiscountAmount(String value) {
                couponDiscountAmount = value;
            }
        });
        chargesRecycler.setAdapter(extraChargesAdapter);
    }

    /**
     * deliverAddressLayout is hidden here, and the success branch of viewCart shows it again when
     * an address exists.
     */
    private void stopLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        tooManyItemsLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        deliverAddressLayout.setVisibility(View.GONE);
        disableNoCart();
        connectionLostLayout.setVisibility(View.GONE);
    }

    /**
     * set the dishes to the adapter and listen for quantity and customization changes
     *
     * @param dishes
     */
    private void setDishes(List<Dish> dishes) {
        // A new adapter replaces the old one on each cart response, so the listeners below always
        // capture the current list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        dishesRecycler.setLayoutManager(layoutManager);
        viewCartDishesAdapter = new ViewCartDishesAdapter(getActivity(), dishes);
        dishesRecycler.setAdapter(viewCartDishesAdapter);
        viewCartDishesAdapter.setOnClickListener(new ViewCartDishesAdapterInterface() {
            @Override
            public void onIncreased(Dish dish, onDatabaseAdded databaseAdded) {
                try {
                    // Sends the current quantity plus one as the new absolute quantity. For
                    // example, a dish at 2 is sent as 3.
                    updateCart(dish.getCartId(), dish.getDishQuantity() + 1, dish.getUuId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDecreased(int cartId, int dishQuantity, String uuid) {
                try {
                    // The quantity from the adapter is passed on unchanged, while onIncreased adds
                    // one itself.
                    updateCart(cartId, dishQuantity, uuid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleted(int cartId, int dishQuantity, String uuid) {

            }

            @Override
            public void onCustomization(Dish dish, onDatabaseAdded databaseAdded) {
                // checkCustomizationdish decides the path. When it returns true the user chooses
                // between repeating and choosing again; otherwise the customization picker opens
                // directly.
                Log.e(TAG, "onCustomizationClicked: " + myCartViewModel.checkCustomizationdish(dish));
                if (!myCartViewModel.checkCustomizationdish(dish))
                    showCustomizationDialog(dish);
                else
                    showRepeatCustomizationDialog(dish);
            }
        });

    }

    /**
     * The views are looked up and the listeners attached again on each call, so the click handlers
     * capture the dish that was tapped.
     */
    private void showRepeatCustomizationDialog(Dish dish) {
        chooseCustomization = repeatCustomizableDialog.findViewById(R.id.chooseCustomization);
        repeatCustomization = repeatCustomizableDialog.findViewById(R.id.repeatCustomization);
        repeatCustomizableDialogdishName = repeatCustomizableDialog.findViewById(R.id.dishName);
        repeatCustomizableDialogdishName.setText(dish.getDishName());
        repeatCustomizableDialog.show();

        chooseCustomization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatCustomizableDialog.dismiss();
                showCustomizationDialog(dish);
            }
        });
        repeatCustomization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatCustomizableDialog.dismiss();
                // Hands the dish, the outlet and the dish's uuid to the view model's
                // repeatCustomization. startDataLoading then reloads from the device and pushes
                // the cart to the server again.
                myCartViewModel.repeatCustomization(dish, outletId, true, dish.getUuId());
                startDataLoading();
            }
        });
    }

    /**
     * Reuses the single customizableDialog: its views are looked up again, a new element adapter
     * is set, and every listener is replaced, so only the latest dish is captured.
     */
    private void showCustomizationDialog(Dish dish) {
        //Customization dialogs view
        dishName = customizableDialog.findViewById(R.id.dishName);
        dishCost = customizableDialog.findViewById(R.id.dishCost);
        itemTotalText = customizableDialog.findViewById(R.id.itemTotalText);
        // The item total starts as the bare dish price with no currency. setTextViewValues
        // replaces it with the currency and the summed price once any choice changes.
        itemTotalText.setText(String.valueOf(dish.getDishPrice()));
        addCustomizationButton = customizableDialog.findViewById(R.id.addCustomizationButton);
        customizableElementsRecycler = customizableDialog.findViewById(R.id.customizableElementsRecycler);
        selectedCustomizationsRecycler = customizableDialog.findViewById(R.id.selectedCustomizationsRecycler);
        meatContaining = customizableDialog.findViewById(R.id.meatContaining);
        selectedItems = customizableDialog.findViewById(R.id.selectedItems);
        showMore = customizableDialog.findViewById(R.id.showMore);

        dishName.setText(dish.getDishName());
        dishCost.setText(String.valueOf(dish.getDishPrice()));

        customizableElementsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        CustomizableElementAdapter customizableElementAdapter = new CustomizableElementAdapter(getActivity(), dish.getDishCustomisation(), dish.getDishPrice());
        customizableElementsRecycler.setAdapter(customizableElementAdapter);
        customizableDialog.show();

        customizableElementAdapter.setOnClickListener(new CustomizationAdapterInterface() {
            @Override
            public void addCustomizationDishName(String addCustomizationDishName, int categoryId, int elementId, String elementName, Boolean isSelected) {
                Log.e(TAG, "addCustomizationDishNames: " + elementName);
                // The view model returns the list to keep, so the field is reassigned from its
                // result instead of being changed in place here.
                selectedCustomizationsModels = myCartViewModel.addCustomizationElement(isSelected, categoryId, elementId, addCustomizationDishName, elementName, selectedCustomizationsModels);
                setTextViewValues(selectedCustomizationsModels, dish.getDishPrice());
            }

            @Override
            public void removeCustomizationDishName(String removeCustomizationDishName, int categoryId, int elementId, String elementName, Boolean isSelected) {
                Log.e(TAG, "addCustomizationDishName: " + elementName);
                // Drops the entries whose category id and element id both match the element that
                // was deselected.
                for (int i = 0; i < selectedCustomizationsModels.size(); i++) {
                    if (selectedCustomizationsModels.get(i).getCategoryId() == categoryId && selectedCustomizationsModels.get(i).getElementId() == elementId)
                        selectedCustomizationsModels.remove(i);
                }
                setTextViewValues(selectedCustomizationsModels, dish.getDishPrice());
            }
        });

        addCustomizationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the dish with its chosen customizations on the device, then reloads so
                // addToCart pushes the new row. The list is cleared only after addNewCustomization
                // has used it.
                myCartViewModel.addNewCustomization(dish, selectedCustomizationsModels, outletId);
                startDataLoading();
                customizableDialog.dismiss();
                selectedCustomizationsModels.clear();
            }
        });
        // Clears the choices on every close, whether through the add button, a cancel or the back
        // key.
        customizableDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                customizableDialog.dismiss();
                selectedCustomizationsModels.clear();
            }
        });

        customizableDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                customizableDialog.dismiss();
                selectedCustomizationsModels.clear();
            }
        });

        // Returns true for every key, so the dialog consumes all key events. Only back closes it
        // and clears the choices.
        customizableDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    customizableDialog.dismiss();
                    selectedCustomizationsModels.clear();
                }
                return true;
            }
        });
    }

    /**
     * Adds the customization prices, parsed from strings, to the dish cost and joins the names
     * with ", ", with no comma after the last one. Example: a dish at 100 with choices priced "20"
     * and "15.5" gives 135.5, shown as currency + " 135.5". A price that is not a number throws
     * NumberFormatException.
     */
    public void setTextViewValues(ArrayList<SelectedCustomizationsModel> selectedCustomizationsModels, double dishCost) {
        Double totalCustomization = 0.0;
        String names = "";
        for (int i = 0; i < selectedCustomizationsModels.size(); i++) {
            totalCustomization = totalCustomization + (Double.parseDouble(selectedCustomizationsModels.get(i).getPrice()));
            if (i == (selectedCustomizationsModels.size() - 1)) {
                names += selectedCustomizationsModels.get(i).getCustomizableName();
            } else {
                names += selectedCustomizationsModels.get(i).getCustomizableName() + ", ";
            }
        }
        selectedItems.setText(names);
        double itemTotal = totalCustomization + dishCost;
        itemTotalText.setText(appSettings.getCurrency() + " " + String.valueOf(itemTotal));
    }

    /**
     * @param cartId
     * @param dishQuantity
     * @param uuid
     */
    private void updateCart(int cartId, int dishQuantity, String uuid) throws JSONException {
        // Sends the new absolute quantity for one cart row. On success it refreshes the cart, then
        // writes the quantity into the database on the device by uuid, so the next addToCart
        // pushes matching data.
        updateCartStartLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());
        jsonObject.put(ConstantKeys.OUTLET_ID, outletId);
        jsonObject.put(ConstantKeys.QUANTITY, dishQuantity);
        jsonObject.put(ConstantKeys.CART_ID, cartId);

        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));
        inputForAPI.setUrl(UrlHelper.UPDATE_CART);
        inputForAPI.setJsonObject(jsonObject);
        myCartViewModel.updateCart(inputForAPI).observe(this, new Observer<GeneralResponseModel>() {
            @Override
            public void onChanged(GeneralResponseModel generalResponseModel) {
                // Loading ends before the result is checked, so an error leaves the cart that was
                // already shown in view.
                stopLoading();
                if (generalResponseModel.getError()) {
                    Utils.showSnackBar(getActivity().findViewById(android.R.id.content), generalResponseModel.getErrorMessage());
                } else {
                    try {
                        // viewCart runs first, inside the same try. If it throws while building
                        // its payload, the two writes on the device below are skipped.
                        viewCart(true);
                        myCartViewModel.updateDb(dishQuantity, uuid);
                        myCartViewModel.updateCartItems(outletId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * outlet details
     *
     * @param outletDetails
     */
    private void setOutletDetails(OutletDetails outletDetails) {
        // Fills the outlet name, area and image from the cart response. The image is fetched
        // through a new ImageLoader.
        restaurantName.setText(outletDetails.getOutletName());
        restaurantLocation.setText(outletDetails.getOutletArea());
        ImageLoader imageLoader = new ImageLoader(getActivity());
        imageLoader.load(outletDetails.getOutletImage(), restaurantImage);
    }

    /**
     * move to payment Screen
     */
    private void movepaymentScreenLogic() {
        // The pay button reaches moveToPaymentPage through this one method.
        moveToPaymentPage();
    }

    /**
     * Views are matched by identity, and each check stands on its own, so a view runs only the
     * branch for itself.
     */
    @Override
    public void onClick(View view) {
        //check for payment
        if (view == proceedPayButton) {
            movepaymentScreenLogic();
        }

        //update address page
        if (view == changeAddressButton) {
            // The dialog opens before the addresses load, and setAddresses fills it when the
            // response arrives.
            setDeliveryLocationDialog.show();

            try {
                getDeliveryAddressData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //move to add address
        if (addNewAddres == view)
            finishIntent(appSettings.getLastKnownLatitude(), appSettings.getLastKnownLongitude());

        //apply coupon
        if (applyCouponLayout == view) {
            Intent intent = new Intent(getActivity(), ApplyCouponActivity.class);
            // Starting the coupon screen through the activity delivers the result to the
            // activity's onActivityResult instead of this fragment's. When not in the pager, the
            // fragment receives it directly.
            if (fromViewPager)
                getActivity().startActivityForResult(intent, COUPON_CODE_KEY);
            else
                startActivityForResult(intent, COUPON_CODE_KEY);
        }
    }


    /**
     * Uploads the chosen file. The pay button stays disabled until the response arrives, so
     * payment cannot start before prescriptionUrl is set. On failure a toast appears and the URL
     * keeps its previous value.
     */
    private void uploadImage() {
        proceedPayButton.setEnabled(false);
        upload_progress.setVisibility(View.VISIBLE);
        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setFile(new File(imageUploadpath));
        inputForAPI.setUrl(UrlHelper.PRESCRIPTION_UPLOAD);
        myCartViewModel.uploadImage(inputForAPI).observe(this, new Observer<GeneralResponseModel>() {
            @Override
            public void onChanged(GeneralResponseModel generalResponseModel) {
                proceedPayButton.setEnabled(true);
                upload_progress.setVisibility(View.INVISIBLE);
                if (generalResponseModel.getError()) {
                    Utils.showToast(generalResponseModel.getErrorMessage(), getActivity());
                } else {
                    prescriptionUrl = generalResponseModel.getUrl();
                }
            }
        });
    }

    /**
     * payment method bundle
     */
    private void moveToPaymentPage() {
        // Builds a JSON array with one {"cartId": ...} object per dish, which is sent as its
        // string form.
        JSONArray cartIds = new JSONArray();
        for (int i = 0; i < mviewCartResponseModel.getDishes().getDishes().size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cartId", mviewCartResponseModel.getDishes().getDishes().get(i).getCartId());
                cartIds.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("outletId", outletId);
        bundle.putString("addressId", mviewCartResponseModel.getDishes().getAddress().getAddressId());
        // The net amount and display value come from the last bill-total row, so the list must not
        // be empty, or get(size - 1) throws. mviewCartResponseModel must also be set already.
        float netAmount = mviewCartResponseModel.getDishes().getBillTotals().get(mviewCartResponseModel.getDishes().getBillTotals().size() - 1).getNetAmount();
        String displayValue = mviewCartResponseModel.getDishes().getBillTotals().get(mviewCartResponseModel.getDishes().getBillTotals().size() - 1).getDisplayValue();
        // Adds up the quantities of all dishes. For example, quantities 2 and 3 give a count of 5.
        int dishCount = 0;
        for (int i = 0; i < mviewCartResponseModel.getDishes().getDishes().size(); i++) {
            dishCount += mviewCartResponseModel.getDishes().getDishes().get(i).getDishQuantity();
        }
        bundle.putInt("dishquantity", dishCount);
        bundle.putString(ConstantKeys.DISPLAY_VALUE, displayValue);
        bundle.putString("netAmount", String.valueOf(netAmount));
        bundle.putString("cartId", String.valueOf(cartIds));
        bundle.putString(ConstantKeys.COUPON_NAME, mviewCartResponseModel.getCouponName());
        bundle.putString(ConstantKeys.DISCOUNT, couponDiscountAmount);
        // The suggestions text, the coupon discount and any uploaded file URL go along as they
        // are, possibly empty.
        bundle.putString(ConstantKeys.SUGGESTIONS, suggestions.getText().toString());
        bundle.putString(ConstantKeys.PRESCRIPTION_IMAGE_URL, prescriptionUrl);
        // Three cases. With "now", empty date and times are sent. With a later delivery and a
        // tapped slot, the date and the slot's times are sent. With a later delivery and no slot
        // date, nothing is sent, and the check below stops with a toast.
        if (timeSlotSelected) {
            if (!selectedTimeSlotDate.isEmpty()) {
                bundle.putString(ConstantKeys.DELIVERY_DATE, selectedTimeSlotDate);
                bundle.putString(ConstantKeys.START_TIME, selectedSlot.getStartTime());
                bundle.putString(ConstantKeys.END_TIME, selectedSlot.getEndTime());
            }
        } else {
            bundle.putString(ConstantKeys.DELIVERY_DATE, "");
            bundle.putString(ConstantKeys.START_TIME, "");
            bundle.putString(ConstantKeys.END_TIME, "");
        }
        // Navigation happens only when the slot requirement is met. The bundle travels under the
        // "bundle" extra.
        if (timeSlotSelected && selectedTimeSlotDate.isEmpty()) {
            Toast.makeText(requireActivity(), "Select time slot", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), PaymentMethodActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode);
        // A coupon result sets onActivityResultCalled before the following onResume, so that
        // resume skips the reload and addCoupon's refresh is used instead. A cancelled coupon
        // screen changes nothing.
        if (requestCode == COUPON_CODE_KEY && resultCode == Activity.RESULT_OK) {
            onActivityResultCalled = true;
            String couponCode = data.getStringExtra(ConstantKeys.COUPON_NAME);
            Log.e(TAG, "onActivityResult: " + couponCode);
            try {
                addCoupon(couponCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The camera result carries no data here. The path comes from photoFile, which was created
        // before the camera started, and a cancelled capture is ignored.
        if (requestCode == CAMERA_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                if (photoFile != null) {
                    uploadfrom = "camera";
                    imageUploadpath = photoFile.getAbsolutePath();
                    fileName = BaseUtilities.getFileName(imageUploadpath);
                    remove_attachment.setVisibility(View.VISIBLE);
                    attachment_arrow.setVisibility(View.GONE);
                    add_attachment_text.setText(fileName);
                    uploadImage();
                } else {
                    Utils.showToast(getResources().getString(R.string.unable_to_select_image), getActivity());
                }
            }
        } else if (requestCode == GALLERY_INTENT) {
            // The chosen URI is turned into a file path by BaseUtilities before upload. Its file
            // name is shown in place of the "add attachment" label.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    uploadfrom = "gallery";
                    imageUploadpath = BaseUtilities.getRealPathFromUri(getActivity(), selectedImageUri);
                    Log.e(TAG, "onActivityResult: " + imageUploadpath);
                    fileName = BaseUtilities.getFileName(imageUploadpath);
                    remove_attachment.setVisibility(View.VISIBLE);
                    attachment_arrow.setVisibility(View.GONE);
                    add_attachment_text.setText(fileName);
                    BaseUtilities.getType(imageUploadpath);
                    uploadImage();
                } else {
                    Utils.showToast(getResources().getString(R.string.unable_to_select_image), getActivity());
                }
            }

        }

        //access file storage from settings directly
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            // Coming back from the settings page reopens the picker, and choosing an option checks
            // the permission again.
            showPictureDialog();
        }

    }

    /**
     * Applies the coupon code to this device's cart. On success it shows the success dialog and
     * refreshes the cart in update mode. On failure it shows the failure dialog, which puts the
     * apply-coupon row back.
     */
    private void addCoupon(String couponCode) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());
        jsonObject.put(ConstantKeys.OUTLET_ID, outletId);
        jsonObject.put(ConstantKeys.COUPON_CODE, couponCode);

        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));
        inputForAPI.setUrl(UrlHelper.ADD_COUPON);
        inputForAPI.setJsonObject(jsonObject);
        myCartViewModel.addCoupon(inputForAPI).observe(this, new Observer<CouponResponseModel>() {
            @Override
            public void onChanged(CouponResponseModel couponResponseModel) {
                if (!couponResponseModel.getError()) {
                    showCouponSuccessDialog(couponResponseModel);
                    try {
                        viewCart(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showCouponFailureDialog(couponResponseModel);
                }
            }
        });
    }

    /**
     * Shows the dialog, then switches it to failure mode with the server's error message. The page
     * goes back to the apply-coupon state.
     */
    private void showCouponFailureDialog(CouponResponseModel couponResponseModel) {
        showCouponSuccessFailureDialog.show();
        successLayout.setVisibility(View.GONE);
        couponAmount.setVisibility(View.GONE);
        failureLayout.setVisibility(View.VISIBLE);
        couponErrortitle.setText(getActivity().getResources().getString(R.string.oops));
        couponErrorMessage.setText(couponResponseModel.getErrorMessage());
        applyCouponLayout.setVisibility(View.VISIBLE);
        statusImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.warning_icon_with_border));
        couponAppliedLayout.setVisibility(View.GONE);

    }

    /**
     * Shows the dialog, then switches it to success mode with the server's title, message and
     * description. The coupon amount is recorded as the discount for payment.
     */
    private void showCouponSuccessDialog(CouponResponseModel couponResponseModel) {
        showCouponSuccessFailureDialog.show();
        successLayout.setVisibility(View.VISIBLE);
        failureLayout.setVisibility(View.GONE);
        couponAmount.setVisibility(View.VISIBLE);
        couponTitle.setText(couponResponseModel.getTitle());
        couponMessage.setText(couponResponseModel.getMessage());
        couponDescription.setText(couponResponseModel.getDescription());
        couponDiscountAmount = couponResponseModel.getAmount();
        // The currency is joined straight to the amount with no space, unlike the item total in
        // setTextViewValues.
        couponAmount.setText(new AppSettings(getActivity()).getCurrency() + couponResponseModel.getAmount());
        statusImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.offer_icon_with_border));
        applyCouponLayout.setVisibility(View.GONE);
        couponAppliedLayout.setVisibility(View.VISIBLE);
        couponCode.setText(couponResponseModel.getCouponName());
    }

    /**
     * Only the device id is sent. On success the apply row comes back at once, before the
     * refreshed cart arrives, and coupon errors show as a snackbar.
     */
    private void removeCoupon() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ConstantKeys.UDID, appSettings.getUdId());

        InputForAPI inputForAPI = new InputForAPI(getActivity());
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(getActivity()));
        inputForAPI.setUrl(UrlHelper.REMOVE_COUPON);                     //remove coupon
        inputForAPI.setJsonObject(jsonObject);
        myCartViewModel.generalResponseModelLiveData(inputForAPI).observe(this, new Observer<GeneralResponseModel>() {
            @Override
            public void onChanged(GeneralResponseModel generalResponseModel) {
                if (generalResponseModel.getError()) {
                    Utils.showSnackBar(getActivity().findViewById(android.R.id.content), generalResponseModel.getErrorMessage());
                } else {
                    applyCouponLayout.setVisibility(View.VISIBLE);
                    couponAppliedLayout.setVisibility(View.GONE);
                    try {
                        viewCart(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //onRefresh from activity
    public void refresh() {
        // Public so the host can start the same cart reload that onResume does. The time slots are
        // not fetched again here.
        startDataLoading();
    }

}
