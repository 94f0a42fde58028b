/*
 * A brand's car list is fetched over HTTP on a worker thread, parsed into allcarcclass objects,
 * and handed to carmodeladapter on the UI thread. Any exception from either step shows a toast
 * instead and leaves the list without an adapter. download() and readCars() are static and use no
 * activity state, so the worker reaches the views only through runOnUiThread. adapt() copies one
 * car's four layer URLs into the extras that open MainActivity.
 */
package rensalin.carcolorchangercustommodified;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Cars of one brand: downloads the JSON list at the "url" extra off the main thread and shows it
 * through carmodeladapter; a tapped car opens MainActivity with its layers.
 */
public class AllCarsActivity extends AppCompatActivity {
    ListView carlist;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_cars);
        carlist = findViewById(R.id.allcarlist);
        url = getIntent().getExtras().getString("url");

        // Android rejects network calls on the main thread, so the download runs here, and results
        // return through runOnUiThread because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Download and parse share one try. An HTTP error status, a body that is not
                    // an array, or a car missing any of the six keys all end in the same toast,
                    // and one bad entry drops the whole list.
                    final List<allcarcclass> cars = readCars(download(url));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            carlist.setAdapter(new carmodeladapter(AllCarsActivity.this, cars));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AllCarsActivity.this, "Could not load the car list", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The whole body is read into memory and decoded as UTF-8. getInputStream() throws for status
     * codes of 400 or more, such as 404, so an error page is never parsed.
     */
    static String download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read() returns -1 at end of stream and may fill less than the buffer, so only the
            // first n bytes of each chunk are copied.
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // disconnect() runs whether the read succeeded or threw.
            connection.disconnect();
        }
    }

    /**
     * The top-level value must be a JSON array of objects whose string values under demo, tank,
     * name, icon, center and wheel are passed to the constructor in that order. A top-level object
     * such as {"name":"Alpha"} fails here, while an empty array yields an empty list and an
     * adapter with no rows.
     */
    static List<allcarcclass> readCars(String json) throws Exception {
        JSONArray array = new JSONArray(json);
        List<allcarcclass> cars = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject car = array.getJSONObject(i);
            cars.add(new allcarcclass(car.getString("demo"), car.getString("tank"), car.getString("name"),
                    car.getString("icon"), car.getString("center"), car.getString("wheel")));
        }
        return cars;
    }

    /**
     * Opens the editor for one car; MainActivity reads its layers under these keys.
     */
    void adapt(allcarcclass car) {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle layers = new Bundle();
        // The demo image travels under the key "full", not "demo". The car's name and icon are not
        // passed on.
        layers.putString("full", car.getDemo());
        layers.putString("tank", car.getTank());
        layers.putString("center", car.getCenter());
        layers.putString("wheel", car.getWheel());
        intent.putExtras(layers);
        startActivity(intent);
    }
}
