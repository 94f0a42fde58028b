/*
 * Turns an array of drawable ids into image rows and reports taps back to the hosting screen. Each
 * row inflates imagelayout and shows images[position]. On click, the row calls adapt(position,
 * requestFlag) on the activity, cast to MainActivitydefault when actpos is 0 or to MainActivity
 * when actpos is 1. requestFlag is passed back unchanged with every tap.
 */
package rensalin.carcolorchangercustommodified;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class MySpinnerAdapter extends BaseAdapter {

    int[] images;
    Activity activity;
    /**
     * The inflater of this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater;
   int requestFlag;
   int actpos;
    /**
     * actpos picks the class used for the cast on click, so it must match the real class of
     * activity or the tap throws ClassCastException. Any value other than 0 or 1 makes taps do
     * nothing.
     */
    public MySpinnerAdapter(Activity activity, int[] images,int requestFlag,int actpos) {
        this.images = images;
        this.activity = activity;
        this.requestFlag = requestFlag;
        this.actpos = actpos;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    /**
     * Rows are never looked up through getItem or getItemId. The click handler uses the position
     * captured in getView instead.
     */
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

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the recycled view argument is overwritten, so
        // each call costs one inflation.
        view = inflater.inflate(R.layout.imagelayout, viewGroup, false);
        ViewHolder holder = new ViewHolder();

        holder.image = view.findViewById(R.id.spinnerImage);
        //image display logic

        holder.image.setImageResource(images[position]);
        view.setTag(holder);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(actpos == 0)
                    ((MainActivitydefault) activity).adapt(position,requestFlag);
                if(actpos == 1)
                    ((MainActivity) activity).adapt(position,requestFlag);
            }
        });

        return view;
    }

}
