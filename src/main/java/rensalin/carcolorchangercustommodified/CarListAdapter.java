/*
 * The car picker's ListView is fed from two parallel arrays, and names alone sets the row count,
 * so images must be at least as long. Each getView call inflates a new carmodels row instead of
 * reusing the view passed in, then binds the name and image by position. A click on the row's
 * fullLay sends that position to Main2Activity.adapt, which decides what opens.
 */
package rensalin.carcolorchangercustommodified;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Rows of the car picker: row n shows images[n] and names[n], and a tap hands n back to
 * Main2Activity.
 */
class CarListAdapter extends BaseAdapter {

    String[] names;
    int[] images;
    Activity activity;
    private LayoutInflater inflater;

    /**
     * The activity must be a Main2Activity, because the row click casts to it.
     */
    public CarListAdapter(Activity activity, String[] names, int[] images) {
        this.names = names;
        this.images = images;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows are identified only by position, which the click listener captures; no item objects
        // or ids are exposed.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        view = inflater.inflate(R.layout.carmodels, viewGroup, false);
        // This reuses carmodeladapter's ViewHolder, so both adapters rely on the carmodels layout
        // having carImage, carName and fullLay.
        carmodeladapter.ViewHolder holder = new carmodeladapter.ViewHolder();

        holder.image = view.findViewById(R.id.carImage);
        holder.carName = view.findViewById(R.id.carName);
        holder.fullLay = view.findViewById(R.id.fullLay);

        view.setTag(holder);

        holder.carName.setText(names[position]);
        holder.image.setImageResource(images[position]);

        // Opening a car goes through this listener on fullLay, not through the ListView's item
        // click. position is final so the anonymous listener can capture it.
        holder.fullLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((Main2Activity) activity).adapt(position);
            }
        });

        return view;
    }

}
