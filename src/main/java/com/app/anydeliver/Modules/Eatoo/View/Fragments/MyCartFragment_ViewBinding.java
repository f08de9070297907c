/*
 * Binds forty-one views of the cart layout to fields on the cart fragment and nulls them again on
 * unbind. The constructor resolves every id against the given root, so the layout must already be
 * inflated, and the fragment must not read these fields before it runs. target holds the fragment
 * between the two calls, and its null state marks the binding as spent.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class MyCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null here makes any further unbind
   * throw.
   */
  private MyCartFragment target;

  public MyCartFragment_ViewBinding(MyCartFragment target, View source) {
    this.target = target;

    // A typed lookup casts the found view to the field's class and throws if the view has a
    // different class, so a mismatch shows up at bind time instead of at first use.
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurantImage, "field 'restaurantImage'", ImageView.class);
    target.restaurantLocation = Utils.findRequiredViewAsType(source, R.id.restaurantLocation, "field 'restaurantLocation'", TextView.class);
    target.dishesRecycler = Utils.findRequiredViewAsType(source, R.id.dishesRecycler, "field 'dishesRecycler'", RecyclerView.class);
    target.chargesRecycler = Utils.findRequiredViewAsType(source, R.id.chargesRecycler, "field 'chargesRecycler'", RecyclerView.class);
    // An untyped lookup stores a plain View: any view class under this id is accepted and no cast
    // is checked.
    target.tooManyItemsLayout = Utils.findRequiredView(source, R.id.tooManyItemsLayout, "field 'tooManyItemsLayout'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.deliverAddressLayout = Utils.findRequiredView(source, R.id.deliverAddressLayout, "field 'deliverAddressLayout'");
    // A second ProgressBar, separate from progressBar; each comes from its own id.
    target.upload_progress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'upload_progress'", ProgressBar.class);
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachmentImage, "field 'attachmentImage'", ImageView.class);
    target.deliverImage = Utils.findRequiredViewAsType(source, R.id.deliverImage, "field 'deliverImage'", ImageView.class);
    target.deliverToText = Utils.findRequiredViewAsType(source, R.id.deliverToText, "field 'deliverToText'", TextView.class);
    target.deliverAddressText = Utils.findRequiredViewAsType(source, R.id.deliverAddressText, "field 'deliverAddressText'", TextView.class);
    target.deliverMinsText = Utils.findRequiredViewAsType(source, R.id.deliverMinsText, "field 'deliverMinsText'", TextView.class);
    // These action areas are RelativeLayouts, so the fields are typed as layouts. Changing the
    // element class in the XML means changing the field type too, or this cast throws.
    target.changeAddressButton = Utils.findRequiredViewAsType(source, R.id.changeAddressButton, "field 'changeAddressButton'", RelativeLayout.class);
    target.proceedPayButton = Utils.findRequiredViewAsType(source, R.id.proceedPayButton, "field 'proceedPayButton'", RelativeLayout.class);
    target.noCartItems = Utils.findRequiredViewAsType(source, R.id.noCartItems, "field 'noCartItems'", RelativeLayout.class);
    target.noCartItemsRestaurant = Utils.findRequiredView(source, R.id.noCartItemsRestaurant, "field 'noCartItemsRestaurant'");
    target.noCartItemsOthers = Utils.findRequiredView(source, R.id.noCartItemsOthers, "field 'noCartItemsOthers'");
    target.guestContentLayout = Utils.findRequiredViewAsType(source, R.id.guestContentLayout, "field 'guestContentLayout'", RelativeLayout.class);
    target.noAddressLayout = Utils.findRequiredView(source, R.id.noAddressLayout, "field 'noAddressLayout'");
    target.connectionLostLayout = Utils.findRequiredView(source, R.id.connectionLostLayout, "field 'connectionLostLayout'");
    // The same id appears in the near-me binding; each lookup searches only its own source view,
    // so the two do not clash.
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryButton, "field 'retryButton'", RelativeLayout.class);
    target.applyCouponLayout = Utils.findRequiredViewAsType(source, R.id.applyCouponLayout, "field 'applyCouponLayout'", RelativeLayout.class);
    target.couponAppliedLayout = Utils.findRequiredViewAsType(source, R.id.couponAppliedLayout, "field 'couponAppliedLayout'", RelativeLayout.class);
    target.couponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'couponCode'", TextView.class);
    target.suggestions = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestions'", TextView.class);
    target.time_slot_text = Utils.findRequiredViewAsType(source, R.id.time_slot_text, "field 'time_slot_text'", TextView.class);
    target.removeCoupon = Utils.findRequiredViewAsType(source, R.id.removeCoupon, "field 'removeCoupon'", ImageView.class);
    // Bound with its exact class, Space, like the other typed fields.
    target.spacer = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'spacer'", Space.class);
    // Typed as RadioGroup, so the element under this id must be a RadioGroup or a subclass of it.
    target.delivery_slot = Utils.findRequiredViewAsType(source, R.id.delivery_slot, "field 'delivery_slot'", RadioGroup.class);
    target.later_time_slot_layout = Utils.findRequiredViewAsType(source, R.id.later_time_slot_layout, "field 'later_time_slot_layout'", LinearLayout.class);
    // This is the androidx ConstraintLayout, so the XML element must be that class for the cast to
    // succeed.
    target.now_later_layout = Utils.findRequiredViewAsType(source, R.id.now_later_layout, "field 'now_later_layout'", ConstraintLayout.class);
    target.add_attachment_layout = Utils.findRequiredViewAsType(source, R.id.add_attachment_layout, "field 'add_attachment_layout'", RelativeLayout.class);
    target.add_attachment_text = Utils.findRequiredViewAsType(source, R.id.add_attachment_text, "field 'add_attachment_text'", TextView.class);
    target.edit_time_slot = Utils.findRequiredViewAsType(source, R.id.edit_time_slot, "field 'edit_time_slot'", ImageView.class);
    target.attachment_arrow = Utils.findRequiredViewAsType(source, R.id.attachment_arrow, "field 'attachment_arrow'", ImageView.class);
    target.remove_attachment = Utils.findRequiredViewAsType(source, R.id.remove_attachment, "field 'remove_attachment'", ImageView.class);
    // This is the androidx CardView, so the cast needs that class or a subclass in the XML.
    target.guestLoginCardView = Utils.findRequiredViewAsType(source, R.id.guestLoginCardView, "field 'guestLoginCardView'", CardView.class);
    target.addNewAddres = Utils.findRequiredViewAsType(source, R.id.addNewAddres, "field 'addNewAddres'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds views from its old hierarchy. It may
   * be called only once per binding.
   */
  @Override
  public void unbind() {
    MyCartFragment target = this.target;
    // A second call fails loudly here rather than doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding cannot be reused; the local copy is used for the
    // clears below.
    this.target = null;

    // The clears mirror the constructor's assignments one for one. A field added there needs a
    // matching null here, or it will keep its view after unbind.
    target.restaurantName = null;
    target.restaurantImage = null;
    target.restaurantLocation = null;
    target.dishesRecycler = null;
    target.chargesRecycler = null;
    target.tooManyItemsLayout = null;
    target.progressBar = null;
    target.contentLayout = null;
    target.deliverAddressLayout = null;
    target.upload_progress = null;
    target.attachmentImage = null;
    target.deliverImage = null;
    target.deliverToText = null;
    target.deliverAddressText = null;
    target.deliverMinsText = null;
    target.changeAddressButton = null;
    target.proceedPayButton = null;
    target.noCartItems = null;
    target.noCartItemsRestaurant = null;
    target.noCartItemsOthers = null;
    target.guestContentLayout = null;
    target.noAddressLayout = null;
    target.connectionLostLayout = null;
    target.retryButton = null;
    target.applyCouponLayout = null;
    target.couponAppliedLayout = null;
    target.couponCode = null;
    target.suggestions = null;
    target.time_slot_text = null;
    target.removeCoupon = null;
    target.spacer = null;
    target.delivery_slot = null;
    target.later_time_slot_layout = null;
    target.now_later_layout = null;
    target.add_attachment_layout = null;
    target.add_attachment_text = null;
    target.edit_time_slot = null;
    target.attachment_arrow = null;
    target.remove_attachment = null;
    target.guestLoginCardView = null;
    target.addNewAddres = null;
  }
}
