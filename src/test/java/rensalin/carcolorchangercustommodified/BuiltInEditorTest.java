/*
 * These tests drive MainActivitydefault, the editor whose layers come from bundled drawables
 * chosen by the pos extra, through the click helpers in Editors. Native graphics mode is needed
 * because the tint checks read real pixels. The tests cover which panel each swatch opens, the
 * tint each colour cell applies, the layer order after a key selection, the ad schedule over 60
 * picks, and both back paths, including the AdbackActivity hop to the car picker.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rensalin.carcolorchangercustommodified.Editors.PANELS;
import static rensalin.carcolorchangercustommodified.Editors.SWATCHES;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuiltInEditorTest {

    @Test
    public void eachSwatchOpensItsOwnPanelAndHidesTheOthers() {
        MainActivitydefault activity = Editors.builtIn(0);
        // Swatches 0 and 1 belong to the left container rwl and swatches 2 and 3 to rwr. For
        // example, clicking swatch 2 must show only PANELS[2], make rwr visible and hide rwl.
        for (int swatch = 0; swatch < 4; swatch++) {
            activity.findViewById(SWATCHES[swatch]).performClick();
            for (int panel = 0; panel < 4; panel++) {
                assertEquals(panel == swatch, activity.findViewById(PANELS[panel]).getVisibility() == View.VISIBLE);
            }
            boolean left = swatch < 2;
            assertEquals(left, activity.findViewById(R.id.rwl).getVisibility() == View.VISIBLE);
            assertEquals(!left, activity.findViewById(R.id.rwr).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aColourCellRecoloursItsLayerFromTheCarsDrawable() {
        int pos = 11;
        MainActivitydefault activity = Editors.builtIn(pos);
        // sarbr appears twice because the belt swatch (2) and the nail swatch (3) both recolour
        // from the same array, each into a different layer. Entry pos of each array is the
        // drawable for car 11.
        int[][] sources = {activity.sar, activity.sarbl, activity.sarbr, activity.sarbr};
        int[] layers = {R.id.mshirt, R.id.mshirt4, R.id.mshirt21, R.id.mshirtnail1};
        for (int swatch = 0; swatch < 4; swatch++) {
            // Cells 3 to 6 give each swatch a different colour, so a tint landing on another
            // swatch's layer would not match.
            int cell = 3 + swatch;
            Editors.pick(activity, swatch, cell);

            Editors.assertTinted(Editors.decode(activity, sources[swatch][pos]), Editors.bitmapOf(activity.findViewById(layers[swatch])),
                    activity.colorred[cell], activity.colorgreen[cell], activity.colorblue[cell]);
            // After a pick, the swatch's background becomes colors[cell] parsed as hex, and every
            // panel and rwl are hidden again.
            assertEquals(Color.parseColor("#" + activity.colors[cell]), Editors.backgroundOf(activity.findViewById(SWATCHES[swatch])));
            for (int panel : PANELS) {
                assertEquals(View.INVISIBLE, activity.findViewById(panel).getVisibility());
            }
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.rwl).getVisibility());
        }
    }

    @Test
    public void aKeySelectionInTheNailListRaisesTheBodyBeltAndBlzLayers() {
        Editors.assertANailKeySelectionRaisesItsLayers(MainActivitydefault.class);
    }

    @Test
    public void theSeventeenthPickShowsAnAdTheNextComesTwentyOneLaterThenNone() {
        MainActivitydefault activity = Editors.builtIn(0);
        // A pick is recorded whenever the editor's interstitialAd field is non-null right after
        // it. Out of 60 picks that happens only at 17 and 38, and adclick counts those two.
        assertEquals(Arrays.asList(17, 38), Editors.picksThatShowAnAd(activity, 60));
        assertEquals(2, activity.adclick);
    }

    @Test
    public void backWithANetworkGoesThroughTheAdToTheCarPicker() {
        MainActivitydefault activity = Editors.builtIn(0);
        activity.onBackPressed();
        Intent adback = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdbackActivity.class.getName(), adback.getComponent().getClassName());
        // The editor hands over from = 1, which makes AdbackActivity route to Main2Activity
        // afterwards; the editor itself is not finished at this point.
        assertEquals(1, adback.getIntExtra("from", 0));
        assertFalse(activity.isFinishing());

        // Idling the main looper delivers the ad load result, and the assertions expect it to
        // reach goBack() with no user action.
        ActivityController<AdbackActivity> controller = Robolectric.buildActivity(AdbackActivity.class, adback).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Main2Activity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        // With from = 0, goBack() only finishes, so no activity is started.
        AdbackActivity elsewhere = Robolectric.buildActivity(AdbackActivity.class, new Intent().putExtra("from", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(elsewhere).getNextStartedActivity());
        assertTrue(elsewhere.isFinishing());
    }

    @Test
    public void backWithoutANetworkClosesTheEditor() {
        MainActivitydefault activity = Editors.builtIn(0);
        // With the active network info cleared, getActiveNetworkInfo() returns null, so a
        // connectivity check sees no network and back finishes the editor without the ad screen.
        Editors.disconnect(activity);
        activity.onBackPressed();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
