/*
 * Abstract binding base for the wallet layout, holding six of its views as public final fields so
 * screens can use them without findViewById. ActivityWalletBindingImpl finds the views and passes
 * them to the protected constructor, which stores each in its field.
 */
package com.app.anydeliver.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked NonNull, and is set once by the constructor.
   */
  @NonNull
  public final Button addMoneyBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView transactionRecyclerView;

  @NonNull
  public final TextView walletBalance;

  /**
   * The view parameters arrive in the order of slots 1 to 6 in ActivityWalletBindingImpl's id
   * table; reordering one side without the other would put views in the wrong fields or fail the
   * casts.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addMoneyBtn, ImageView closeIcon, LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView transactionRecyclerView, TextView walletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneyBtn = addMoneyBtn;
    this.closeIcon = closeIcon;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.transactionRecyclerView = transactionRecyclerView;
    this.walletBalance = walletBalance;
  }
}
