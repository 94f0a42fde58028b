/*
 * SWATCHES, LISTS and PANELS are index-aligned: swatch i shows PANELS[i] and owns the list
 * LISTS[i], so pick(activity, i, cell) taps SWATCHES[i] and then child cell of LISTS[i]. builtIn
 * and downloaded open the editors in touch mode, while the key-selection check opens one out of
 * touch mode. The pixel helpers cast to BitmapDrawable and ColorDrawable and throw
 * ClassCastException on anything else. picksThatShowAnAd reads a field by reflection, so the
 * editors must keep a field named interstitialAd.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the two editors as a person does: a swatch, then a colour cell in the list it opened. */
final class Editors {
    static final int[] SWATCHES = {R.id.shirtImg, R.id.pantpatternImg, R.id.beltimg, R.id.shoeimg};
    static final int[] LISTS = {R.id.shirtSpin, R.id.pantSpin2, R.id.beltSpin, R.id.shoeSpin};
    static final int[] PANELS = {R.id.rwll, R.id.rwlr, R.id.rwrl, R.id.rwrr};

    static MainActivitydefault builtIn(int pos) {
        // Touch mode is set explicitly because assertANailKeySelectionRaisesItsLayers turns it off
        // for its own editor.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return Robolectric.buildActivity(MainActivitydefault.class, new Intent().putExtra("pos", pos)).setup().get();
    }

    /** Opens MainActivity on car 2's layers, served from 127.0.0.1, once Picasso has shown them. */
    static MainActivity downloaded(LocalServer server) throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent().putExtra("full", server.serveDrawable("car2demo"))
                .putExtra("tank", server.serveDrawable("car2tank"))
                .putExtra("center", server.serveDrawable("car2center"))
                .putExtra("wheel", server.serveDrawable("car2wheel"));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The wait ends only when all four layer views hold a drawable, whatever order the images
        // arrive in.
        final int[] layers = {R.id.mshirt3, R.id.mshirt2, R.id.mshirt23, R.id.mshirt22};
        LocalServer.waitFor(() -> {
            for (int layer : layers) {
                if (((ImageView) activity.findViewById(layer)).getDrawable() == null) return false;
            }
            return true;
        });
        // One more simulated second lets work posted after the images arrive run before any test
        // starts picking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Opens the editor as a keyboard or D-pad user does, out of touch mode, and selects row 3 of
     * its nail list: the body, belt and blz layers then stand on top of the car, in that order.
     */
    static void assertANailKeySelectionRaisesItsLayers(Class<? extends Activity> editor) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(editor, new Intent().putExtra("pos", 0)).setup().get();
        ListView nails = activity.findViewById(R.id.shoeSpin);
        // setSelection with touch mode off marks row 3 as selected, the path a key press takes
        // rather than a tap.
        nails.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, nails.getSelectedItemPosition());
        ViewGroup layers = activity.findViewById(R.id.fullLay);
        // The last three children of fullLay must be mshirt, mbelt and mblz, with mblz topmost,
        // since later children draw over earlier ones.
        int top = layers.getChildCount() - 1;
        assertEquals(R.id.mshirt, layers.getChildAt(top - 2).getId());
        assertEquals(R.id.mbelt, layers.getChildAt(top - 1).getId());
        assertEquals(R.id.mblz, layers.getChildAt(top).getId());
    }

    static void pick(Activity activity, int swatch, int cell) {
        activity.findViewById(SWATCHES[swatch]).performClick();
        ((ListView) activity.findViewById(LISTS[swatch])).getChildAt(cell).performClick();
    }

    /** The picks, from 1 to picks, right after which an interstitial was loaded and shown. */
    static List<Integer> picksThatShowAnAd(Activity activity, int picks) {
        List<Integer> shown = new ArrayList<>();
        for (int n = 1; n <= picks; n++) {
            // n % 4 cycles through swatches 1, 2, 3, 0 and always taps cell 1. The field is read
            // right after the pick, before the looper is idled, and idling afterwards lets that
            // pick's posted work finish before the next one.
            pick(activity, n % 4, 1);
            if (ReflectionHelpers.getField(activity, "interstitialAd") != null) {
                shown.add(n);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    static Bitmap bitmapOf(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    static Bitmap decode(Context context, int drawable) {
        return BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    static int backgroundOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Each pixel keeps its alpha and takes the colour red, green, blue where it is opaque. */
    static void assertTinted(Bitmap source, Bitmap tinted, int red, int green, int blue) {
        assertEquals(source.getWidth(), tinted.getWidth());
        assertEquals(source.getHeight(), tinted.getHeight());
        // opaque counts fully opaque pixels, and the final check rejects a layer with none, since
        // an all-transparent bitmap would pass every per-pixel check.
        int opaque = 0;
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                int alpha = Color.alpha(source.getPixel(x, y));
                assertEquals(alpha, Color.alpha(tinted.getPixel(x, y)));
                // Colour is compared only where alpha is 255; other pixels have just their alpha
                // checked.
                if (alpha == 255) {
                    opaque++;
                    assertEquals(Color.rgb(red, green, blue), tinted.getPixel(x, y));
                }
            }
        }
        assertTrue("the layer shows nothing", opaque > 0);
    }

    static void disconnect(Context context) {
        // Null active network info is what a check based on getActiveNetworkInfo() reads as
        // offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
