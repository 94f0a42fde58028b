/*
 * Lists car models from a List of allcarcclass, one row per element. Each row inflates carmodels,
 * shows the car's name, and loads the car's icon into the image with Picasso. A tap on the whole
 * row layout hands that element to AllCarsActivity.adapt. The activity passed in must be an
 * AllCarsActivity, since the click handler casts it.
 */
package rensalin.carcolorchangercustommodified;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

class carmodeladapter extends BaseAdapter{


    List<allcarcclass> cars;
    Activity activity;
    /**
     * The inflater of this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater;
    int requestFlag;
    public carmodeladapter(Activity activity, List<allcarcclass> cars) {
        this.cars = cars;
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, not copied, so its size is read fresh on each call.
        return cars.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public static class ViewHolder{

        public ImageView image;
        public TextView carName;
        public RelativeLayout fullLay;

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        view = inflater.inflate(R.layout.carmodels, viewGroup, false);
        ViewHolder holder = new ViewHolder();

        holder.image = view.findViewById(R.id.carImage);
        holder.carName = view.findViewById(R.id.carName);
        holder.fullLay = view.findViewById(R.id.fullLay);

        view.setTag(holder);


        holder.carName.setText(cars.get(position).name);

        // Picasso.with takes the activity as its context and loads the icon string into the image
        // in the background, setting the image when the load finishes.
        Picasso.with(activity).load(cars.get(position).icon).into(holder.image);

        // The listener sits on fullLay, the row's RelativeLayout, so a tap anywhere in the row
        // counts. position is final, so the handler fetches the car at the index the row was built
        // for.
        holder.fullLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((AllCarsActivity) activity).adapt( cars.get(position));
            }
        });

        return view;
    }

}
