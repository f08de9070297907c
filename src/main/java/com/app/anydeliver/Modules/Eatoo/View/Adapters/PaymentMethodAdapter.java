/*
 * Lists payment gateways, each row with a name, an icon loaded by ImageLoader and a radio button.
 * The extra line depends on the gateway id: cardId and stripeId rows show the card name saved in
 * AppSettings, walletId rows show the currency and balance, and other rows show neither. Taps are
 * reported through the PaymentAdapterInterface given to setOnClickListener, which must be set
 * before a row is tapped. The tapped row is stored in lastSelectedPosition, and the whole list is
 * rebound so only that radio button stays checked.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.PaymentMethodResponse.PaymentGateway;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.PaymentAdapterInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    List<PaymentGateway> paymentGateways;
    AppSettings appSettings;
    ImageLoader imageLoader;
    PaymentAdapterInterface paymentAdapterInterface;
    private String cardname = "";
    /**
     * -1 means no radio button has been tapped yet, so the gateways' isSelected flags decide what
     * is checked. Any other value is the tapped position and overrides those flags.
     */
    private Integer lastSelectedPosition = -1;

    public PaymentMethodAdapter(Context context, List<PaymentGateway> paymentGateways) {
        this.context = context;
        this.paymentGateways = paymentGateways;
        imageLoader = new ImageLoader(context);
        appSettings = new AppSettings(context);
        cardname = appSettings.getSelectedCardName();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_method_item, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final PaymentGateway paymentGateway = paymentGateways.get(position);

        // Gateways 11 and 5 show the selected card, gateway 13 shows the wallet balance
        if (paymentGateway.getId() == ConstantKeys.cardId || paymentGateway.getId() == ConstantKeys.stripeId) {
            viewHolder.walletBalance.setVisibility(View.GONE);

            // The card name is read from AppSettings on every bind, so after a new card is saved,
            // a refresh through setcardname shows it.
            if (!appSettings.getSelectedCardName().isEmpty()) {
                viewHolder.cardName.setText(appSettings.getSelectedCardName());
                viewHolder.cardName.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cardName.setVisibility(View.GONE);
            }
        } else if (paymentGateway.getId() == ConstantKeys.walletId) {
            viewHolder.cardName.setVisibility(View.GONE);
            // A missing or empty wallet value is shown as the currency followed by 0.0. Otherwise
            // the stored string is shown as it is.
            if (appSettings.getWallet() == null || appSettings.getWallet().isEmpty()) {
                viewHolder.walletBalance.setText(appSettings.getCurrency() + " 0.0");
            } else {
                viewHolder.walletBalance.setText(appSettings.getCurrency() + " " + appSettings.getWallet());
            }
            viewHolder.walletBalance.setVisibility(View.VISIBLE);

        } else {
            viewHolder.cardName.setVisibility(View.GONE);
            viewHolder.walletBalance.setVisibility(View.GONE);
        }

        viewHolder.cardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentAdapterInterface.cardList();
            }
        });

        viewHolder.paymentName.setText(paymentGateway.getName());
        imageLoader.load(paymentGateway.getImage(), viewHolder.paymentImage);

        // isSelected is a nullable Integer. A null value, or any value other than 1, unchecks the
        // button, which also clears a check left on a recycled holder.
        if (paymentGateway.getIsSelected() != null) {
            if (paymentGateway.getIsSelected() == 1) {
                viewHolder.checkPayment.setChecked(true);
            } else {
                viewHolder.checkPayment.setChecked(false);
            }
        } else {
            viewHolder.checkPayment.setChecked(false);
        }

        viewHolder.checkPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interface is told first. Then the position is stored and every row is
                // rebound, so the check at the end of this method unchecks every other row.
                paymentAdapterInterface.walletSelection(paymentGateway.getId(), position);
                lastSelectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // This runs after the isSelected check so that a tap wins. With three rows and position 1
        // tapped, rows 0 and 2 are unchecked even if a gateway flag said otherwise.
        if (lastSelectedPosition != -1) {
            viewHolder.checkPayment.setChecked(lastSelectedPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        return paymentGateways != null ? paymentGateways.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paymentName)
        TextView paymentName;
        @BindView(R.id.cardName)
        TextView cardName;
        @BindView(R.id.walletBalance)
        TextView walletBalance;
        @BindView(R.id.checkPayment)
        RadioButton checkPayment;
        @BindView(R.id.paymentImage)
        ImageView paymentImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only rebinds the rows; onBindViewHolder rereads the card name from AppSettings.
     */
    public void setcardname() {
        this.notifyDataSetChanged();
    }

    public void setOnClickListener(PaymentAdapterInterface paymentAdapterInterface) {
        this.paymentAdapterInterface = paymentAdapterInterface;
    }
}
