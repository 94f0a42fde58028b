/*
 * Feeds a list or spinner with colour swatches, one row per entry in images. For each row it
 * inflates imagelayout, paints its spinnerImage with the hex code at the same index in colors, and
 * attaches a click handler that passes that index and reqFlag to adapt on the hosting activity.
 * getView and the click handler read the values that the constructor stores, and actpos decides
 * which activity class the click handler casts to.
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

class myspinnercolor extends BaseAdapter {

    String[] images;
    Activity activity;
    /**
     * The inflater of this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Six-digit hex codes stored without the leading #, which getView adds before parsing. Row n
     * always gets entry n, so the order here is the order shown.
     */
    String[] colors = {"DC143C", "F59029","7FFFD4", "FCCC1F", "00FFFF", "DDA0DD", "D8BFD8", "FFD700", "FF0000", "8B0000", "A0522D", "DAA520", "BDB76B", "D2B48C", "C71585", "FF69B4", "FFF0F5", "FFF5EE", "FFFFF0", "FFFFF0", "E0FFFF", "F0FFFF", "F5FFFA", "DA70D6", "9370DB","8B008B",
    "483D8B",  "7B68EE", "00FA9A", "2F4F4F", "000000", "696969", "A9A9A9", "778899", "000080", "6495ED", "1E90FF", "00BFFF", "87CEFA", "87CEEB", "B0C4DE", "4682B4","5F9EA0",  "40E0D0", "AFEEEE", "7FFFD4",
            "E97E9B", "EA273B", "272D43", "BC2E46", "768E74", "D23A35", "22924B", "FBC436", "112D3C", "281A39", "29B139", "C29336", "23344B", "6D8868", "2C201A", "173942", "38484C", "6886B9", "ABABBE",
            "FBFBE7", "FBFC00", "80000C", "BA2427","3E4767", "ADBEF2", "1A728C", "26315C", "D8617D", "653C24", "C19530", "D4CDE2", "D30049", "254E8F", "4441AC", "ED773B", "C3D1DC", "1B5261", "2141B6",
            "5A6072", "176649", "C29C7D","242670", "DB9999", "9589C6", "111014", "1B3990", "97A87A", "4D423E", "819241", "E8E9E8", "683135", "23234E", "EE8028", "B8A8DD", "CB001B", "F2C59B", "760D25",
            "A17E78", "2193F5", "57D72C", "C86F9C", "FDDF29", "ED4463", "1E0ED7", "F64847", "FAB024", "2EC633", "F79A28", "7242FB", "F14160", "FFFFFF", "000000"

    };
    /**
     * A value of 0 sends clicks to MainActivitydefault and 1 sends them to MainActivity. With any
     * other value a click does nothing.
     */
    int actpos;
    int reqFlag;

    public myspinnercolor(Activity a, String[] img, int flag, int position) {
        images = img;
        activity = a;
        actpos = position;
        reqFlag = flag;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Rows are counted from images but coloured from colors, so an images array longer than
        // colors makes getView throw ArrayIndexOutOfBoundsException.
        return images.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {

        public ImageView image;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi;
        final ViewHolder holder;
        // convertView is never reused, so every call inflates a new row.
        vi = inflater.inflate(R.layout.imagelayout, parent, false);
        holder = new ViewHolder();

        holder.image = vi.findViewById(R.id.spinnerImage);
        // Row 0 becomes "#DC143C", which parseColor turns into an opaque ARGB int. An entry that
        // is not valid hex would make parseColor throw IllegalArgumentException.
        holder.image.setBackgroundColor(Color.parseColor("#" + colors[position]));
        vi.setTag(holder);
        holder.image.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The cast throws ClassCastException if the activity given to the
                        // constructor is not this class. Both checks run, but at most one of them
                        // can match.
                        if (actpos == 0) {
                            ((MainActivitydefault) activity).adapt(position, reqFlag);
                        }
                        if (actpos == 1) {
                            ((MainActivity) activity).adapt(position, reqFlag);
                        }
                    }
                }
        );
        return vi;
    }
}
