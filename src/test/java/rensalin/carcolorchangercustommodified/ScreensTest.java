/*
 * MainActivitybike's title is checked, and four list adapters are placed by hand on an editor's
 * swatch lists. tapEachAdapter runs once on the built-in editor with actpos 0 and once on the
 * downloaded one with actpos 1. Each run checks how every adapter draws cell 4, then taps it and
 * expects the swatch to take the colour and the layer to fill.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Test
    public void theBikeScreenShowsItsLayout() {
        MainActivitybike activity = Robolectric.setupActivity(MainActivitybike.class);
        // The title is read as the first child of the content root, so the layout must keep that
        // TextView first.
        TextView title = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.bike_title), title.getText().toString());
    }

    /** Sets each adapter on the list of one swatch, checks its cell n and taps it; actpos picks the editor. */
    private void tapEachAdapter(Activity editor, int actpos, int[] images, String[] colors, String[] skincolor) {
        // Adapter i goes on LISTS[i]: images for the first list, colour strings for the next two
        // and skin tones for the last.
        BaseAdapter[] adapters = {
                new MySpinnerAdapter(editor, images, 1, actpos),
                new myspinnertransparent(editor, colors, 6, actpos),
                new myspinnercolor(editor, colors, 7, actpos),
                new SkintoneAdaper(editor, skincolor, 8, actpos)};
        int[] layers = {R.id.mshirt, R.id.mshirt4, R.id.mshirt21, R.id.mshirtnail1};
        // Cell 4 is used for every swatch, so it must be among the rows each list lays out.
        int n = 4;
        for (int swatch = 0; swatch < 4; swatch++) {
            ((ListView) editor.findViewById(Editors.LISTS[swatch])).setAdapter(adapters[swatch]);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView cell = (ImageView) ((ListView) editor.findViewById(Editors.LISTS[swatch])).getChildAt(n);
            // Swatch 0 draws a resource image, swatch 1 a drawable with no background, and
            // swatches 2 and 3 a plain colour background from colors or skincolor.
            if (swatch == 0) {
                assertEquals(images[n], shadowOf(cell.getDrawable()).getCreatedFromResId());
            } else if (swatch == 1) {
                assertNotNull(cell.getDrawable());
                assertNull(cell.getBackground());
            } else {
                assertEquals(Color.parseColor("#" + (swatch == 2 ? colors : skincolor)[n]), Editors.backgroundOf(cell));
            }
            // The layer must start empty, so the later non-null check proves the tap filled it.
            assertNull(((ImageView) editor.findViewById(layers[swatch])).getDrawable());

            Editors.pick(editor, swatch, n);
            // Even the skin-tone swatch is expected to take colors[n], not skincolor[n].
            assertEquals(Color.parseColor("#" + colors[n]), Editors.backgroundOf(editor.findViewById(Editors.SWATCHES[swatch])));
            assertNotNull(((ImageView) editor.findViewById(layers[swatch])).getDrawable());
        }
    }

    @Test
    public void eachSpareAdapterDrawsItsCellsAndHandsATapToItsEditor() throws Exception {
        MainActivitydefault builtIn = Editors.builtIn(0);
        tapEachAdapter(builtIn, 0, builtIn.sarh, builtIn.colors, builtIn.skincolor);
        // try-with-resources stops the server after the downloaded editor, whose layer images came
        // from it, has been checked.
        try (LocalServer server = new LocalServer()) {
            MainActivity downloaded = Editors.downloaded(server);
            tapEachAdapter(downloaded, 1, downloaded.sarh, downloaded.colors, downloaded.skincolor);
        }
    }
}
