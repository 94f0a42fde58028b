/*
 * Main2Activity is the car picker: its 54 rows come from the parallel names and images arrays, the
 * first 12 open the built-in editor, and the rest open a brand list by URL. The rate dialog behind
 * the ddt view opens the store listing on the web, or in the store app when that app's package is
 * installed. Back must start the home screen and leave the picker unfinished.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CarPickerTest {
    Main2Activity activity;
    ListView carlist;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(Main2Activity.class);
        carlist = activity.findViewById(R.id.carlist);
    }

    @Test
    public void listsEveryCarWithItsImageAndName() {
        ListAdapter adapter = carlist.getAdapter();

        // Calling getView directly with a null convertView checks all 54 rows, not only those laid
        // out on screen.
        assertEquals(54, adapter.getCount());
        for (int n = 0; n < 54; n++) {
            android.view.View row = adapter.getView(n, null, carlist);
            assertEquals(activity.names[n], ((TextView) row.findViewById(R.id.carName)).getText().toString());
            ImageView image = row.findViewById(R.id.carImage);
            // getCreatedFromResId ties the drawable to its resource id, so the check compares
            // which image was set rather than pixels.
            assertEquals(activity.images[n], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachRowOpensItsCarOrItsBrandList() {
        for (int n = 0; n < 54; n++) {
            carlist.getAdapter().getView(n, null, carlist).findViewById(R.id.fullLay).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Rows 0 to 11 pass their own index as pos. From row 12 on, the row's url entry is
            // passed instead; for example, row 53 opens AllCarsActivity with url[53], the Mazda
            // list.
            if (n < 12) {
                assertEquals(MainActivitydefault.class.getName(), started.getComponent().getClassName());
                assertEquals(n, started.getIntExtra("pos", -1));
            } else {
                assertEquals(AllCarsActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(activity.url[n], started.getStringExtra("url"));
            }
        }
        assertTrue(activity.url[53].contains("/o/Mazda.json?"));
    }

    /**
     * The dialog is returned only after checking that it is showing with the title "Add your Car",
     * so each caller starts from the same state.
     */
    private AlertDialog openRateDialog() {
        activity.findViewById(R.id.ddt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Add your Car", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private void tap(AlertDialog dialog, int button) {
        // The click may post its work, so the looper is idled before any started intent is read.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensTheStorePageOnTheWebOrInTheStoreApp() {
        tap(openRateDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=rensalin.carcolorchangercustommodified", web.getDataString());

        // Installing a package under the store app's name switches the rate path from the https
        // page to the market: scheme.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        tap(openRateDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=rensalin.carcolorchangercustommodified",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelClosesTheRateDialog() {
        AlertDialog dialog = openRateDialog();
        assertEquals("CANCEL", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        tap(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; no intent is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesToTheHomeScreen() {
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Comparing getFlags() for equality means FLAG_ACTIVITY_NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertFalse(activity.isFinishing());
    }
}
