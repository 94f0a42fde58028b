/*
 * Builds color swatch rows from a fixed table of ten hex colors and reports taps to the hosting
 * screen. items decides only how many rows there are, and row n is painted with colors[n]. A tap
 * calls adapt(position, requestFlag) on the activity, cast to MainActivitydefault when actpos is 0
 * or to MainActivity when actpos is 1.
 */
package rensalin.carcolorchangercustommodified;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class SkintoneAdaper extends BaseAdapter {

    String[] items;
    Activity activity;
    private LayoutInflater inflater;
    int requestFlag;
    int actpos;
    public SkintoneAdaper(Activity activity, String[] items, int requestFlag, int actpos) {
        this.items = items;
        this.activity = activity;
        this.requestFlag = requestFlag;
        this.actpos = actpos;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Six-digit hex strings without the leading #, which getView adds. Row 0 passes #EBC1A5 to
     * Color.parseColor, which reads it as an opaque RGB color because no alpha digits are given.
     */
    String colors[] = {"EBC1A5", "E7B28E", "ECB1A7", "D48886", "9F705D", "EBD5C5", "E6C1BF", "965A29", "733A1B", "460F09"};
    @Override
    public int getCount() {
        // The count comes from items while colors supplies the paint. An items array longer than
        // ten entries would make getView raise ArrayIndexOutOfBoundsException at row 10.
        return items.length;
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

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        view = inflater.inflate(R.layout.skin_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder();

        holder.image = view.findViewById(R.id.spinnerImage);
        //image display logic
        holder.image.setBackgroundColor(Color.parseColor("#"+colors[position]));
        view.setTag(holder);

        // position is final, so the listener keeps the row index it was built for. actpos must
        // match the activity's real class, or the cast throws on click.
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
