/*
 * Shows the coupons offered for the cart's outlet and lets the user pick one or type a code, then
 * hands that code back to the caller as the activity result and closes. onCreate wires the views
 * and starts getCoupons. getCoupons posts the outlet id and the selected type to the dish-listing
 * endpoint and fills the list from the coupon list in that response. Both the apply button and
 * each row's apply text end in sendCoupon, the only path that sets RESULT_OK; the back button
 * finishes without a result.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Eatoo.Model.Response.Coupon;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.ListDishesResponseModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.MyCartViewModel;
import com.app.anydeliver.Modules.Eatoo.ViewModel.RestaurantDetailsViewModel;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.InputForAPI;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.Constants.UrlHelper;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * ApplyCouponActivity
 * <p>Lists the coupons of the cart's outlet and takes a typed code; returns the chosen code to the cart</p>
 */
public class ApplyCouponActivity extends BaseActivity {

    ImageView backButton;
    EditText couponEditText;
    TextView applyButton;
    RecyclerView couponsRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_coupon);
        backButton = findViewById(R.id.backButton);
        couponEditText = findViewById(R.id.couponEditText);
        applyButton = findViewById(R.id.applyButton);
        couponsRecycler = findViewById(R.id.couponsRecycler);
        // A vertical, non-reversed list; its adapter is set later, once the coupon response
        // arrives.
        couponsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The typed code is trimmed but not checked, so an empty field still returns RESULT_OK
        // with an empty code.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCoupon(couponEditText.getText().toString().trim());
            }
        });

        // A JSONException from building the request is only logged, and the list is then left
        // without an adapter.
        try {
            getCoupons();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * the coupons of the outlet in the cart
     */
    private void getCoupons() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The outlet id comes from the MyCartViewModel scoped to this activity, not from an intent
        // extra.
        jsonObject.put(ConstantKeys.OUTLET_ID, ViewModelProviders.of(this).get(MyCartViewModel.class).getOutletId());
        jsonObject.put(ConstantKeys.TYPE, new AppSettings(this).getSelectedType());
        InputForAPI inputForAPI = new InputForAPI(this);
        // There is no separate coupon request here: the coupons come with the dish-listing
        // response and are read from its coupon list.
        inputForAPI.setUrl(UrlHelper.DISHES);
        inputForAPI.setHeaders(Utils.getAuthorizationHeader(this));
        inputForAPI.setJsonObject(jsonObject);
        ViewModelProviders.of(this).get(RestaurantDetailsViewModel.class).getDishesInRestaurant(inputForAPI).observe(this, new Observer<ListDishesResponseModel>() {
            @Override
            public void onChanged(ListDishesResponseModel listDishesResponseModel) {
                // On error the message goes to a snackbar on the content view and the list stays
                // as it was; each successful reply swaps in a new adapter.
                if (listDishesResponseModel.getError()) {
                    Utils.showSnackBar(findViewById(android.R.id.content), listDishesResponseModel.getErrorMessage());
                } else {
                    couponsRecycler.setAdapter(new CouponsAdapter(listDishesResponseModel.getCouponList()));
                }
            }
        });
    }

    /**
     * The code travels under COUPON_NAME with RESULT_OK, and the activity closes at once.
     */
    private void sendCoupon(String couponCode) {
        Intent intent = new Intent();
        intent.putExtra(ConstantKeys.COUPON_NAME, couponCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    class CouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Coupon> coupons;

        CouponsAdapter(List<Coupon> coupons) {
            this.coupons = coupons;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ApplyCouponActivity.this).inflate(R.layout.apply_coupon_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row; its views are looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Coupon coupon = coupons.get(position);
            ((TextView) holder.itemView.findViewById(R.id.couponCode)).setText(coupon.getCouponCode());
            ((TextView) holder.itemView.findViewById(R.id.couponDescription)).setText(coupon.getDescription());
            // Only the apply text reacts to taps, not the whole row, and it returns that coupon's
            // code as received, without trimming.
            holder.itemView.findViewById(R.id.applyCouponText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCoupon(coupon.getCouponCode());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null coupon list shows as an empty list instead of failing.
            return coupons != null ? coupons.size() : 0;
        }
    }
}
