/*
 * Exercises the restaurant menu screen and the cart kept in Room, against the stub backend.
 * `setUp` logs a user in through `AppSettings`, runs the splash screen to completion and then
 * empties four cart tables. This gives every test an empty cart with no outlet set. `open` builds
 * the menu screen with the same extras the home list passes and waits for its categories. Tests
 * then locate rows by their visible text with the recursive `texts` search, click through
 * `clickInDish`, and advance the main looper by one second after each step. Results are checked
 * both in the cart DAO and in the cart bar's text.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.anydeliver.DAO.CartDao;
import com.app.anydeliver.Database.AppDataBase;
import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ViewCartActivity;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 8: the restaurant menu and the local Room cart, against the stub backend */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The cart DAO, queried directly to check what the clicks stored.
     */
    private CartDao cart;

    @Before
    public void setUp() {
        StubServer.reset();
        // a logged-in user comes through the launcher, which keeps the login settings (currency...)
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setAccessToken("Bearer demo-token");
        settings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
        // A type is chosen before splash runs, alongside the login token and flag.
        settings.setSelectedType("food");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waits for splash to finish so the settings it writes are in place before any menu opens.
        StubServer.waitFor(splash::isFinishing);
        // Taken from the app's database for this application; the same tables back the menu
        // screen's cart.
        cart = AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication()).cartDao();
        // All four cart tables are emptied so rows from an earlier test cannot change quantities,
        // totals or the cart's outlet.
        cart.deleteCartDetailsTable();
        cart.deleteDishItemTable();
        cart.deleteDishCustomizationItemsTable();
        cart.deleteDishElementItemsTable();
    }

    /** Opens an outlet's menu with the extras the home list passes, and waits for listDishes */
    private RestaurantDetailsActivity open(String outletId, String outletName) {
        // Only the outlet id and name vary between tests; the other extras are fixed header values
        // such as delivery time, rating and cost for two.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantDetailsActivity.class)
                .putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID, outletId)
                .putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME, outletName)
                .putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME, "Italian")
                .putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN, "20 mins")
                .putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW, "4.3")
                .putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO, "$ 400")
                .putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED, "1")
                .putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION, "");
        RestaurantDetailsActivity activity = Robolectric.buildActivity(RestaurantDetailsActivity.class, intent).setup().get();
        // `count` returns 0 while the adapter is null, so this waits until the menu answer has
        // produced category rows.
        StubServer.waitFor(() -> count(activity, R.id.categoryRecyclerView) > 0);
        // Then lets posted work run, such as binding the nested dish lists.
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running every task posted or delayed to
        // fall within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        // A null adapter counts as 0, so a wait on `count` does not throw before the answer
        // arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Depth-first walk over a view tree that collects each `TextView` whose text starts with the
     * prefix. It only sees views that exist, so rows not laid out are missed. The prefix match
     * means "Veg Pizzas" would also match a longer label that starts the same way.
     */
    private static List<TextView> texts(View view, String text, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text, found);
        }
        return found;
    }

    /** Clicks a view (ADD, +, -) of the first menu row showing the dish */
    private static void clickInDish(Activity activity, String dishName, int viewId) {
        // Takes the first match's parent as the row, so the dish name must be a direct child of
        // the layout that also holds the ADD, + and - buttons. `get(0)` throws when no row shows
        // the dish.
        View row = (View) texts(activity.findViewById(R.id.categoryRecyclerView), dishName, new ArrayList<>()).get(0).getParent();
        row.findViewById(viewId).performClick();
        // Idles after the click so the cart writes and the UI updates they post can run.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void menuLoadsInCategoriesAndSubCategoriesWithCoupons() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        assertEquals("Pizza Palace - MG Road", text(activity, R.id.restaurantName));
        // Recommended, Pizzas (Veg / Non-Veg sub-categories), Sides, Beverages
        assertEquals(4, count(activity, R.id.categoryRecyclerView));
        View categories = activity.findViewById(R.id.categoryRecyclerView);
        // Each sub-category header appears once.
        assertEquals(1, texts(categories, "Veg Pizzas", new ArrayList<>()).size());
        assertEquals(1, texts(categories, "Non-Veg Pizzas", new ArrayList<>()).size());
        // The same dish shows twice: once under Recommended and once in its sub-category.
        assertEquals(2, texts(categories, "Pepperoni Pizza", new ArrayList<>()).size()); // recommended and its sub-category
        // Two coupons, one of them the $40 off offer.
        assertEquals(2, count(activity, R.id.coupon_recycleview));
        assertEquals(1, texts(activity.findViewById(R.id.coupon_recycleview), "$40 OFF", new ArrayList<>()).size());
        // The menu list has one entry per category, 4 in all.
        assertEquals(4, count(activity, R.id.menuRecycler));
    }

    @Test
    public void menuListScrollsToTheChosenCategory() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        // The menu button opens the category list overlay.
        activity.findViewById(R.id.menuButton).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_layout).getVisibility());
        // Tapping a later category scrolls the page, so scrollY must have moved past 0.
        texts(activity.findViewById(R.id.menuRecycler), "Beverages", new ArrayList<>()).get(0).performClick();
        idle();
        assertTrue(((NestedScrollView) activity.findViewById(R.id.nestedScrollView)).getScrollY() > 0);
    }

    @Test
    public void vegOnlySwitchShowsTheVegOnlyLists() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        View categories = activity.findViewById(R.id.categoryRecyclerView);
        // A non-veg dish is shown before the switch is turned on.
        assertEquals(1, texts(categories, "Chicken Wings", new ArrayList<>()).size());
        // The switch filters the non-veg dishes out of every category, including Recommended.
        activity.findViewById(R.id.vegOnlySwitch).performClick();
        idle();
        assertTrue(texts(categories, "Chicken Wings", new ArrayList<>()).isEmpty());
        assertTrue(texts(categories, "Pepperoni Pizza", new ArrayList<>()).isEmpty());
        assertEquals(1, texts(categories, "Farmhouse Pizza", new ArrayList<>()).size());
        // A veg dish that appears in two rows is still in both after filtering.
        assertEquals(2, texts(categories, "Garlic Bread", new ArrayList<>()).size());
        // a pull to refresh reloads the menu under the switch that is still on
        RecyclerView.Adapter<?> before = ((RecyclerView) categories).getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.findViewById(R.id.swipeView), "mListener")).onRefresh();
        // A new adapter instance means the refreshed answer has been bound.
        StubServer.waitFor(() -> ((RecyclerView) categories).getAdapter() != before);
        idle();
        // After the reload, the filter from the switch that is still on applies again.
        assertTrue(texts(categories, "Chicken Wings", new ArrayList<>()).isEmpty());
        assertEquals(1, texts(categories, "Farmhouse Pizza", new ArrayList<>()).size());
    }

    @Test
    public void addPlusAndMinusKeepTheRoomCartAndTheCartBar() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        // ADD on a dish with no choices stores it at once with quantity 1, under dish id "5".
        clickInDish(activity, "Chicken Wings", R.id.addButton);
        assertEquals(1.0, cart.getDishItemQuantity("5").quantity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cartLayout).getVisibility());
        assertEquals("1", text(activity, R.id.totalItems));
        // One portion totals 179.0; after + the total doubles to 358.0 = 2 × 179.0.
        assertEquals("$ 179.0", text(activity, R.id.totalAmount));
        clickInDish(activity, "Chicken Wings", R.id.plusButton);
        assertEquals("2", text(activity, R.id.totalItems));
        assertEquals("$ 358.0", text(activity, R.id.totalAmount));
        // - takes the quantity back to 1, which keeps the dish in the cart rather than removing
        // it.
        clickInDish(activity, "Chicken Wings", R.id.minusButton);
        assertEquals(1.0, cart.getDishItemQuantity("5").quantity, 0);
        assertEquals("1", text(activity, R.id.totalItems));
        assertEquals("$ 179.0", text(activity, R.id.totalAmount));
        // The cart records the outlet its dishes come from.
        assertEquals("101", cart.getCartDetails().outletId);
    }

    @Test
    public void aDishFromAnotherOutletAsksToClearTheCartFirst() {
        // Fills the cart from outlet 101 before opening outlet 201.
        clickInDish(open("101", "Pizza Palace - MG Road"), "Chicken Wings", R.id.addButton);
        RestaurantDetailsActivity spiceRoute = open("201", "Spice Route - Indiranagar");
        clickInDish(spiceRoute, "Veg Biryani", R.id.addButton);
        // Adding a dish from another outlet first shows a dialog instead of writing to the cart.
        Dialog clearCart = ShadowDialog.getLatestDialog();
        assertTrue(clearCart.isShowing());
        // While the dialog is open, the old outlet's dish is still stored.
        assertNotNull(cart.getDishItemQuantity("5")); // nothing changed yet
        // Confirming clears the old cart and then adds the new dish: id "22" with quantity 1,
        // outlet "201", and a total of 220.0.
        clearCart.findViewById(R.id.yesButton).performClick();
        idle();
        assertNull(cart.getDishItemQuantity("5"));
        assertEquals(1.0, cart.getDishItemQuantity("22").quantity, 0);
        assertEquals("201", cart.getCartDetails().outletId);
        assertEquals("$ 220.0", text(spiceRoute, R.id.totalAmount));
    }

    @Test
    public void aCustomisableDishOpensItsChoicesAndPricesThemIn() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        // ADD on a customisable dish opens its choices dialog instead of adding the dish at once.
        clickInDish(activity, "Margherita Pizza", R.id.addButton);
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        // Lets the dialog's lists bind before choices are searched for.
        idle();
        View elements = choices.findViewById(R.id.customizableElementsRecycler);
        texts(elements, "Medium", new ArrayList<>()).get(0).performClick();
        texts(elements, "Extra Cheese", new ArrayList<>()).get(0).performClick();
        // The dialog's total includes both the chosen size and the topping: 319.0.
        assertEquals("$ 319.0", ((TextView) choices.findViewById(R.id.itemTotalText)).getText().toString());
        choices.findViewById(R.id.addCustomizationButton).performClick();
        idle();
        // The stored price is the customised total, not the dish's base price.
        assertEquals(319.0, cart.getDishItemQuantity("1").price, 0);
        // Follows the dish item to its first customization row and then to that row's elements: 2,
        // one per choice made.
        assertEquals(2, cart.getDishElements(cart.getCustomizationItems(cart.getDishItemQuantity("1").id)[0].id).length);
        assertEquals("$ 319.0", text(activity, R.id.totalAmount));
    }

    @Test
    public void aDishAddedFromRecommendedShowsItsQuantityInItsSubCategory() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        // The first match by text is the Recommended row, since Recommended is the first category.
        clickInDish(activity, "Pepperoni Pizza", R.id.addButton); // the recommended row
        Dialog choices = ShadowDialog.getLatestDialog();
        idle();
        // Picks a size before the add button is pressed.
        texts(choices.findViewById(R.id.customizableElementsRecycler), "Regular", new ArrayList<>()).get(0).performClick();
        choices.findViewById(R.id.addCustomizationButton).performClick();
        idle();
        // Pepperoni is the first dish of Non-Veg Pizzas, the second sub-category row
        View subCategoryRow = (View) texts(activity.findViewById(R.id.categoryRecyclerView), "Pepperoni Pizza", new ArrayList<>()).get(1).getParent();
        // The dish added from Recommended also shows its quantity of 1 in its sub-category row.
        assertEquals(View.VISIBLE, subCategoryRow.findViewById(R.id.quantityLayout).getVisibility());
        assertEquals("1", ((TextView) subCategoryRow.findViewById(R.id.quantity)).getText().toString());
    }

    @Test
    public void aCheckedToppingStaysWithItsOwnRowWhenTheRowIsRebound() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        clickInDish(activity, "Margherita Pizza", R.id.addButton);
        Dialog choices = ShadowDialog.getLatestDialog();
        idle();
        CheckBox cheese = (CheckBox) texts(choices.findViewById(R.id.customizableElementsRecycler), "Extra Cheese", new ArrayList<>()).get(0);
        // Checks the topping in the first row of the toppings list.
        cheese.performClick();
        assertTrue(cheese.isChecked());
        // the same row shown for Olives, which nobody checked
        RecyclerView toppings = (RecyclerView) cheese.getParent();
        ((RecyclerView.Adapter) toppings.getAdapter()).onBindViewHolder(toppings.getChildViewHolder(cheese), 1);
        // Rebinding that same holder to position 1 puts the second topping's label on it.
        assertTrue(cheese.getText().toString().startsWith("Olives"));
        // The checked state must follow the bound item, so the reused checkbox shows the unchecked
        // topping as unchecked.
        assertFalse(cheese.isChecked());
    }

    @Test
    public void theCartBarOpensViewCart() {
        RestaurantDetailsActivity activity = open("101", "Pizza Palace - MG Road");
        clickInDish(activity, "Chicken Wings", R.id.addButton);
        // The cart bar starts `ViewCartActivity`.
        activity.findViewById(R.id.cartLayout).performClick();
        assertEquals(ViewCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
