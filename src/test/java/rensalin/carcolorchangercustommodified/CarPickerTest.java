package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarPickerTest {

    @Test
    public void listsEveryCarWithItsImageAndName() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        ListView carlist = activity.findViewById(R.id.carlist);
        ListAdapter adapter = carlist.getAdapter();

        assertEquals(54, adapter.getCount());
        for (int n = 0; n < 54; n++) {
            View row = adapter.getView(n, null, carlist);
            assertEquals(activity.names[n], ((TextView) row.findViewById(R.id.carName)).getText().toString());
            ImageView image = row.findViewById(R.id.carImage);
            assertEquals(activity.images[n], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
