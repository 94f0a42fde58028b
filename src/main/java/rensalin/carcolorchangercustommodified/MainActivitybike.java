/*
 * Shows the activity_main_activitybike layout and does nothing else; it keeps no state and reads
 * no extras.
 */
package rensalin.carcolorchangercustommodified;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivitybike extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activitybike);


    }
}
