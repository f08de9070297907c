/*
 * Robolectric tests for choosing, adding, editing and deleting delivery addresses against the stub
 * backend, as the seed user. setUp resets the stub, writes a logged-in session and a last known
 * location, and runs the splash screen from the launcher intent so that the settings it saves are
 * in place. Tests open ChooseLocationActivity or ManageAddressActivity as their callers do, reach
 * rows through item(), and move between screens with follow() and back(). The last of these plays
 * the opener's onActivityResult by hand.
 */
package com.app.anydeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.anydeliver.Modules.Base.View.Activities.SplashScreenActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ChooseLocationActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.ManageAddressActivity;
import com.app.anydeliver.Modules.Eatoo.View.Activities.SaveLocationActivity;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: choose, save and manage the delivery addresses (logged-in seed user, login settings kept by the launcher) */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Before
    public void setUp() {
        StubServer.reset();
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        // The seed user's token; the stub gives this user two saved addresses, Home and Work.
        settings.setAccessToken("Bearer demo-token"); // the seed user (Home current, Work)
        settings.setIsLoggedIn(ConstantKeys.TRUE_STRING);
        settings.setLocationAvailable(true);
        settings.setLastKnownLatitude("12.9719"); // Indiranagar
        settings.setLastKnownLongitude("77.6412");
        // The launcher intent from the package manager makes the splash screen run as it would
        // from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        StubServer.waitFor(splash::isFinishing); // the login settings (maps key) are kept
        // Consumes the home screen's intent so that follow() and other next-intent checks see only
        // what the tests start.
        shadowOf(splash).getNextStartedActivity(); // the home, left unopened
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the next started intent, checks it targets the expected screen, then builds that
        // screen from it so its extras arrive; no started intent ends in a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Hands the result of a finished screen back to the one that opened it */
    private static void back(Activity opener, Activity finished) {
        // Waits for the finished screen to close, then delivers its result code and data to the
        // opener using the intent the opener started for a result.
        StubServer.waitFor(finished::isFinishing);
        shadowOf(opener).receiveResult(shadowOf(opener).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static View item(Activity screen, int listId, int count, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Waits until the adapter holds exactly count rows, then measures and lays the list out at
        // 1000 by 3000 so that view holders exist; without layout findViewHolderForAdapterPosition
        // returns null.
        StubServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** As the home's address bar (NearMeFragment) opens it */
    private ChooseLocationActivity chooseLocation() {
        // An explicit intent with no extras, matching how the caller starts it.
        return Robolectric.buildActivity(ChooseLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseLocationActivity.class)).setup().get();
    }

    /** As the account tab (AccountFragment) opens it */
    private ManageAddressActivity manageAddress() {
        return Robolectric.buildActivity(ManageAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageAddressActivity.class)).setup().get();
    }

    @Test
    public void tappedSavedAddressBecomesCurrent() {
        ChooseLocationActivity choose = chooseLocation();
        // Of the two saved addresses, position 1 is Work.
        View work = item(choose, R.id.addressList, 2, 1);
        assertEquals("Work", text(work, R.id.typeText));
        work.performClick();
        StubServer.waitFor(choose::isFinishing); // only once setCurrentAddress answered without error
        // The screen closes with RESULT_OK after the chosen address is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
    }

    @Test
    public void chosenPlaceOpensSaveLocationAtItsPosition() {
        ChooseLocationActivity choose = chooseLocation();
        ((EditText) choose.findViewById(R.id.searchBox)).setText("Koramangala");
        // The search text yields exactly one suggestion; clicking it starts SaveLocationActivity
        // asynchronously, hence the peek-and-wait before taking the intent.
        item(choose, R.id.autoCompleteList, 1, 0).performClick();
        StubServer.waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent save = shadowOf(choose).getNextStartedActivity();
        assertEquals(SaveLocationActivity.class.getName(), save.getComponent().getClassName());
        // Latitude and longitude travel as strings in the intent extras.
        assertEquals("12.9352", save.getStringExtra(ConstantKeys.INTENTKEYS.LATITUDE));
        assertEquals("77.6245", save.getStringExtra(ConstantKeys.INTENTKEYS.LONGITUDE));
    }

    @Test
    public void searchWithoutResultsListsNothing() {
        ChooseLocationActivity choose = chooseLocation();
        // Waits for the saved addresses first so that their load is not mistaken for the search
        // finishing.
        item(choose, R.id.addressList, 2, 0);
        View progress = choose.findViewById(R.id.progressBarOTP);
        ((EditText) choose.findViewById(R.id.searchBox)).setText("Atlantis");
        // The progress bar turning INVISIBLE marks the end of the search; the suggestion list must
        // then be GONE and no screen started.
        StubServer.waitFor(() -> progress.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, choose.findViewById(R.id.autoCompleteList).getVisibility());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void newAddressNeedsItsFlatNumberAndIsListed() {
        ManageAddressActivity manage = manageAddress();
        item(manage, R.id.savedAddressRecycler, 2, 0);
        manage.findViewById(R.id.addNewAddressButton).performClick();
        SaveLocationActivity save = follow(manage, SaveLocationActivity.class);
        EditText location = save.findViewById(R.id.locationText);
        // The location field is filled asynchronously from the stored last known position, so the
        // test waits for it before saving.
        StubServer.waitFor(() -> location.getText().toString().startsWith("Indiranagar 100 Feet Road"));
        save.findViewById(R.id.saveButton).performClick();
        // Saving without a house or flat number is refused with a toast and the screen stays open.
        assertEquals("Please enter the house / flat number", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.houseFlatNoText)).setText("Flat 7");
        save.findViewById(R.id.workType).performClick();
        // Work is chosen before saving, so the new third entry, at position 2, must be typed Work.
        save.findViewById(R.id.saveButton).performClick();
        back(manage, save);
        View added = item(manage, R.id.savedAddressRecycler, 3, 2);
        assertEquals("Work", text(added, R.id.typeText));
        assertTrue(text(added, R.id.addressText).startsWith("Indiranagar 100 Feet Road"));
    }

    @Test
    public void editedAddressIsListedChanged() {
        ManageAddressActivity manage = manageAddress();
        // Edits the first saved address; SaveLocationActivity opens prefilled with its current
        // text.
        item(manage, R.id.savedAddressRecycler, 2, 0).findViewById(R.id.editButton).performClick();
        SaveLocationActivity save = follow(manage, SaveLocationActivity.class);
        EditText location = save.findViewById(R.id.locationText);
        assertEquals("12 Mahatma Gandhi Road, Bengaluru", location.getText().toString());
        location.setText("5 Brigade Road, Bengaluru");
        save.findViewById(R.id.saveButton).performClick();
        back(manage, save);
        // item() is called on each check, so the wait sees the list rebuilt after the result is
        // handed back.
        StubServer.waitFor(() -> "5 Brigade Road, Bengaluru".equals(text(item(manage, R.id.savedAddressRecycler, 2, 0), R.id.addressText)));
    }

    @Test
    public void deletedAddressIsGoneFromTheList() {
        ManageAddressActivity manage = manageAddress();
        // Deletes Work at position 1; the list shrinks to one row, and Home remains.
        item(manage, R.id.savedAddressRecycler, 2, 1).findViewById(R.id.deleteAddress).performClick();
        assertEquals("Home", text(item(manage, R.id.savedAddressRecycler, 1, 0), R.id.typeText));
    }
}
