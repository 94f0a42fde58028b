/*
 * AllCarsActivity runs against LocalServer, a real HTTP server on the loopback address, so the
 * worker thread's download, parsing and adapter binding all execute for real. One test serves a
 * two-car array whose icons are the app's own drawables, waits until both rows have images, then
 * checks names and the tapped car's extras. The other test feeds a 404 and a JSON object to check
 * the shared failure path. A fresh server per test keeps registered paths from carrying over.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private AllCarsActivity open(String url) {
        return Robolectric.buildActivity(AllCarsActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    private String car(String name, String icon) {
        return "{\"demo\":\"http://cars/" + name + "/demo.png\",\"tank\":\"http://cars/" + name + "/tank.png\","
                + "\"name\":\"" + name + "\",\"icon\":\"" + icon + "\","
                + "\"center\":\"http://cars/" + name + "/center.png\",\"wheel\":\"http://cars/" + name + "/wheel.png\"}";
    }

    @Test
    public void showsTheDownloadedCarsAndOpensTheTappedOne() throws Exception {
        String json = "[" + car("Alpha", server.serveDrawable("nissan")) + "," + car("Beta", server.serveDrawable("dodge")) + "]";
        AllCarsActivity activity = open(server.serve("/brand.json", 200, json.getBytes(StandardCharsets.UTF_8)));
        ListView list = activity.findViewById(R.id.allcarlist);

        // Rows appear only after the worker's runOnUiThread post and the icon loads land, so
        // waitFor idles the main looper until there are two rows and each ImageView has a
        // drawable.
        LocalServer.waitFor(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(0).findViewById(R.id.carImage)).getDrawable() != null
                && ((ImageView) list.getChildAt(1).findViewById(R.id.carImage)).getDrawable() != null);
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.carName)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.carName)).getText().toString());

        // Row 1 must start MainActivity with Beta's URLs, not Alpha's, which shows each click is
        // bound to its own row.
        list.getChildAt(1).findViewById(R.id.fullLay).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://cars/Beta/demo.png", started.getStringExtra("full"));
        assertEquals("http://cars/Beta/tank.png", started.getStringExtra("tank"));
        assertEquals("http://cars/Beta/center.png", started.getStringExtra("center"));
        assertEquals("http://cars/Beta/wheel.png", started.getStringExtra("wheel"));
    }

    @Test
    public void aFailedDownloadOrABadListShowsAToastAndNoRow() throws Exception {
        String[] urls = {
                server.serve("/missing.json", 404, "not here".getBytes(StandardCharsets.UTF_8)),
                server.serve("/object.json", 200, "{\"name\":\"Alpha\"}".getBytes(StandardCharsets.UTF_8))};
        for (String url : urls) {
            // The toast shadow is cleared for each URL, so the second pass cannot pass on the
            // first pass's toast.
            ShadowToast.reset();
            AllCarsActivity activity = open(url);
            LocalServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Could not load the car list", ShadowToast.getTextOfLatestToast());
            // The failure path never calls setAdapter, so the adapter is null rather than an empty
            // one.
            assertNull(((ListView) activity.findViewById(R.id.allcarlist)).getAdapter());
        }
    }
}
