/*
 * Maps the seven layouts registered here to their generated binding classes for the data binding
 * runtime. Layout resource ids are first turned into local indices 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then getDataBinder checks the root view's tag and builds the binding
 * for that index. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding id into its name. Layouts missing
 * from the table give null or 0, and collectDependencies returns the base adapters mapper as the
 * one other mapper.
 */
package com.app.anydeliver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.anydeliver.databinding.ActivityTermsAndConditionsBindingImpl;
import com.app.anydeliver.databinding.ActivityWalletBindingImpl;
import com.app.anydeliver.databinding.DialogAddMoneyBindingImpl;
import com.app.anydeliver.databinding.DialogChangeLanguageBindingImpl;
import com.app.anydeliver.databinding.DialogWithRecyclerviewBindingImpl;
import com.app.anydeliver.databinding.ItemLanguageListBindingImpl;
import com.app.anydeliver.databinding.ItemTransactionListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 1;

  private static final int LAYOUT_ACTIVITYWALLET = 2;

  private static final int LAYOUT_DIALOGADDMONEY = 3;

  private static final int LAYOUT_DIALOGCHANGELANGUAGE = 4;

  private static final int LAYOUT_DIALOGWITHRECYCLERVIEW = 5;

  private static final int LAYOUT_ITEMLANGUAGELIST = 6;

  private static final int LAYOUT_ITEMTRANSACTIONLIST = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_money, LAYOUT_DIALOGADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_recyclerview, LAYOUT_DIALOGWITHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_list, LAYOUT_ITEMLANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_list, LAYOUT_ITEMTRANSACTIONLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every check and return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag fails here with an unchecked exception rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
          // Only the exact tag with the _0 suffix is accepted; for example
          // R.layout.activity_wallet maps to index 2, whose root tag must equal
          // layout/activity_wallet_0, and any other tag throws IllegalArgumentException naming the
          // received value.
          if("layout/activity_terms_and_conditions_0".equals(tag)) {
            return new ActivityTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDMONEY: {
          if("layout/dialog_add_money_0".equals(tag)) {
            return new DialogAddMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          if("layout/dialog_change_language_0".equals(tag)) {
            return new DialogChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHRECYCLERVIEW: {
          if("layout/dialog_with_recyclerview_0".equals(tag)) {
            return new DialogWithRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_with_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGELIST: {
          if("layout/item_language_list_0".equals(tag)) {
            return new ItemLanguageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONLIST: {
          if("layout/item_transaction_list_0".equals(tag)) {
            return new ItemTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a registered layout a null tag throws, and
      // otherwise the method still returns null, so none of these layouts is bound from an array
      // of root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry; for example layout/dialog_add_money_0 yields
    // R.layout.dialog_add_money, while an unregistered tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so its table is built on first use of that class rather than when the
   * mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder checks, so a tag maps back to the layout id whose
   * binding accepts it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_terms_and_conditions_0", com.app.anydeliver.R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_wallet_0", com.app.anydeliver.R.layout.activity_wallet);
      sKeys.put("layout/dialog_add_money_0", com.app.anydeliver.R.layout.dialog_add_money);
      sKeys.put("layout/dialog_change_language_0", com.app.anydeliver.R.layout.dialog_change_language);
      sKeys.put("layout/dialog_with_recyclerview_0", com.app.anydeliver.R.layout.dialog_with_recyclerview);
      sKeys.put("layout/item_language_list_0", com.app.anydeliver.R.layout.item_language_list);
      sKeys.put("layout/item_transaction_list_0", com.app.anydeliver.R.layout.item_transaction_list);
    }
  }
}
