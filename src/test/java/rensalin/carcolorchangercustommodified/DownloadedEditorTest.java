/*
 * These tests drive MainActivity, the editor whose four layers arrive as image URLs, loaded here
 * from car 2's drawables served by LocalServer. Editors.downloaded waits until every layer view
 * has a drawable before a test starts. The tint check compares body, centre and wheel against the
 * snapshot in their untinted layers, and the nail swatch against the bundled sarbr[0]. The ad
 * schedule, key-selection order and back hand-off mirror the built-in editor's tests.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rensalin.carcolorchangercustommodified.Editors.SWATCHES;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadedEditorTest {
    LocalServer server;
    MainActivity activity;

    @Before
    public void open() throws Exception {
        server = new LocalServer();
        activity = Editors.downloaded(server);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void aColourCellTintsTheSnapshotOfItsLayer() {
        // Body, centre and wheel tint the snapshot that the pick leaves in the untinted layer.
        int[] untinted = {R.id.mshirt2, R.id.mshirt23, R.id.mshirt22};
        int[] tinted = {R.id.mshirt, R.id.mshirt4, R.id.mshirt21};
        // For swatches 0 to 2 the source is read after the pick, because the pick leaves the
        // snapshot in the untinted layer. Swatch 3 has no downloaded layer and tints sarbr[0] into
        // mshirtnail1.
        for (int swatch = 0; swatch < 4; swatch++) {
            int cell = 3 + swatch;
            Editors.pick(activity, swatch, cell);

            Bitmap source = swatch < 3 ? Editors.bitmapOf(activity.findViewById(untinted[swatch]))
                    : Editors.decode(activity, activity.sarbr[0]);
            Bitmap result = Editors.bitmapOf(activity.findViewById(swatch < 3 ? tinted[swatch] : R.id.mshirtnail1));
            Editors.assertTinted(source, result, activity.colorred[cell], activity.colorgreen[cell], activity.colorblue[cell]);
            // Besides the layer, the swatch's own background must become colors[cell] parsed as
            // hex.
            assertEquals(Color.parseColor("#" + activity.colors[cell]), Editors.backgroundOf(activity.findViewById(SWATCHES[swatch])));
        }
    }

    @Test
    public void aKeySelectionInTheNailListRaisesTheBodyBeltAndBlzLayers() {
        Editors.assertANailKeySelectionRaisesItsLayers(MainActivity.class);
    }

    @Test
    public void theSeventeenthPickShowsAnAdTheNextComesTwentyOneLaterThenNone() {
        // The same picks, 17 and 38, as in the built-in editor, so both editors keep one ad
        // schedule.
        assertEquals(Arrays.asList(17, 38), Editors.picksThatShowAnAd(activity, 60));
        assertEquals(2, activity.adclick);
    }

    @Test
    public void backWithANetworkOpensTheAdScreen() {
        activity.onBackPressed();
        Intent adback = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdbackActivity.class.getName(), adback.getComponent().getClassName());
        // Only the hand-off with from = 1 is checked here; what AdbackActivity does next is
        // covered with the built-in editor.
        assertEquals(1, adback.getIntExtra("from", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithoutANetworkClosesTheEditor() {
        Editors.disconnect(activity);
        activity.onBackPressed();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
