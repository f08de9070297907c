/*
 * Lists the bill lines of a cart, one row per BillTotal, showing each line's display key and
 * display value as given. While binding, a row whose key is "Total Discount", in any letter case,
 * also hands that line's net amount to the Coupon callback as a string.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.BillTotal;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.InterFaces.Coupon;

import java.util.List;

public class ExtraChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;
  /**
   * Read on each bind and counted in getItemCount; a null list shows no rows.
   */
  List<BillTotal> list;
  private Coupon coupon;

  public ExtraChargesAdapter(Context context, List<BillTotal> list,Coupon coupon) {
    this.context = context;
    this.list = list;
    this.coupon=coupon;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(context).inflate(R.layout.extra_charges_adapter, viewGroup, false);
    return new ViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    BillTotal item = list.get(position);
    // The callback fires on every bind of that row, so scrolling or refreshing can report the same
    // discount more than once; String.valueOf turns, say, a net amount of 50 into "50".
    if (item.getDisplayKey().equalsIgnoreCase("Total Discount")){
      coupon.getDiscountAmount(String.valueOf(item.getNetAmount()));
    }
    // Text comes straight from the display fields, so formatting such as currency symbols is
    // whatever the BillTotal already holds.
    holder.chargesText.setText(item.getDisplayKey());
    holder.chargesCost.setText(item.getDisplayValue());
    
  }
  
  @Override
  public int getItemCount() {
    return list != null ? list.size() : 0;
  }
  
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.chargesText)
    TextView chargesText;
    @BindView(R.id.chargesCost)
    TextView chargesCost;
    
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
