/*
 * Abstract binding base for the add-money dialog layout, holding seven of its views as public
 * final fields that callers use directly. DialogAddMoneyBindingImpl finds the views and passes
 * them to the protected constructor in a fixed order, and the constructor stores each in its
 * field.
 */
package com.app.anydeliver.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final TextView cardAdd;

  @NonNull
  public final Button choosePBtn;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The field takes its name from the view id frcEditTextTravelType in the layout.
   */
  @NonNull
  public final EditText frcEditTextTravelType;

  @NonNull
  public final ProgressBar progressBarWallet;

  /**
   * Set once by the constructor, like every view field here, and marked NonNull.
   */
  @NonNull
  public final RecyclerView recyclerCard;

  /**
   * The view parameters follow slots 1 to 7 of DialogAddMoneyBindingImpl's id table; reordering
   * one side without the other would put views in the wrong fields or fail the casts.
   */
  protected DialogAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView availableBalance, TextView cardAdd, Button choosePBtn, ImageView closeIcon, EditText frcEditTextTravelType, ProgressBar progressBarWallet, RecyclerView recyclerCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableBalance = availableBalance;
    this.cardAdd = cardAdd;
    this.choosePBtn = choosePBtn;
    this.closeIcon = closeIcon;
    this.frcEditTextTravelType = frcEditTextTravelType;
    this.progressBarWallet = progressBarWallet;
    this.recyclerCard = recyclerCard;
  }
}
