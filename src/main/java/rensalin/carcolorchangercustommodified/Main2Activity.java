/*
 * Lists built-in cars and brand collections, and adapt opens the screen for a chosen list
 * position. onCreate fills the ListView from three parallel arrays (names, images, url) and wires
 * a text view to a rating dialog. adapt(element) splits on index 12: lower indices start
 * MainActivitydefault with the index as an int extra under "pos", and higher ones start
 * AllCarsActivity with url[element] as a string extra under "url". The arrays are read only by
 * position, so their shared order links each list row to the screen it opens. Back is redirected
 * to the home screen instead of closing the activity.
 */
package rensalin.carcolorchangercustommodified;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Main2Activity extends AppCompatActivity {
/**
 * Filled in onCreate with a CarListAdapter over names and images only. The adapter never sees url,
 * so a row's destination is found by indexing url with the same position.
 */
ListView carlist;
LinearLayout layout;
LinearLayout layout2;
LinearLayout layout3;
LinearLayout layout4;
LinearLayout layout5;
LinearLayout layout6;
LinearLayout layout7;
LinearLayout layout8;
LinearLayout layout9;
LinearLayout layout10;
LinearLayout layout11;
LinearLayout layout12;
LinearLayout layout13;
LinearLayout layout14;
LinearLayout layout15;
LinearLayout layout16;
LinearLayout layout17;
LinearLayout layout18;
LinearLayout layout19;
LinearLayout layout20;
LinearLayout layout21;
LinearLayout layout22;
LinearLayout layout23;
LinearLayout layout24;
LinearLayout layout25;
LinearLayout layout26;
RelativeLayout ratingLayout;
/**
 * The view with id ddt; tapping it opens showRateDialog.
 */
TextView ratingText;
    int from;
// Entries below index 12 are built-in cars; the rest point to per-brand JSON lists
String url[] = {"0","1","2","3","4","5","6","7","8","9","10","11",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/nissan.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/dodge.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/cheverolet.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Ford.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Honda.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Volkswagen.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Jeep.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Acura.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Subaru.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Mercury.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Chrysler.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Tata.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Toyota.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Infiniti.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Bmw.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Renault.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Landrover.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Mitsubishi.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Proton.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Mahindra.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Tesla.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Ssangyong.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Lexus.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/MarutiSuzuki.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Lincoln.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Hyundai.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Maserati.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Mercedes.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Lamborghini.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Ferrari.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Astonmartin.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Porsche.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Saturn.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/MiniCooper.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Pontiac.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cadillac.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Hummer.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Jaguar.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Citrogen.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Perodua.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Audi.json?alt=media&token=YOUR_TOKEN",
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Mazda.json?alt=media&token=YOUR_TOKEN"} ;
/**
 * Parallel to url and names: position n in the list shows images[n] and names[n] and opens url[n]
 * (or built-in car n below 12).
 */
int images[] = {R.drawable.car2demo2,R.drawable.car5demo2,R.drawable.car7demo2,
        R.drawable.car3demo2,R.drawable.car8demo2,R.drawable.car4demo2
        ,R.drawable.car9demo2,R.drawable.car10demo2,R.drawable.car11demo2,R.drawable.car12demo2,R.drawable.car13demo2,R.drawable.car1demo2
        ,R.drawable.nissan,R.drawable.dodge,R.drawable.cheverolet,R.drawable.ford
        ,R.drawable.honda,R.drawable.vw,R.drawable.jeep,R.drawable.acurq,R.drawable.subaru,R.drawable.mercury,
        R.drawable.chrysler,R.drawable.tata,
        R.drawable.toyota,R.drawable.infinit,R.drawable.bmwic,R.drawable.renaultic,R.drawable.landroveric,R.drawable.mitsubushiic,
        R.drawable.protonic,R.drawable.mahindraic,R.drawable.teslaic,R.drawable.ssangsangic,R.drawable.lexus,R.drawable.ms,R.drawable.lincolnic,R.drawable.hyundaiic,R.drawable.maedaratiic,R.drawable.mercedesic,R.drawable.lambic,R.drawable.ferrariic,R.drawable.astonic,R.drawable.porscheic,R.drawable.saturnic,R.drawable.miniic,R.drawable.pontiacic,R.drawable.cadillacic,R.drawable.hummeric,R.drawable.jaguaric,R.drawable.citrogenic,R.drawable.peroduaic,R.drawable.audiic,R.drawable.mazdaic};
/**
 * All three arrays hold 54 entries in the same order: 12 built-in cars, then 42 brand lists.
 * Adding or removing an entry in one array but not the others shifts every later row onto another
 * title, image or address. A new brand must go at the same index in all three.
 */
String names[] = {"Full-size car","Tesla Roadster","Rolls Royce","Sedan","XUV Hummer","Hatch Back Tesla","Toyota Camry","Audi","Audi A6 quattro","Toyota gt86","Mivi","Hatch Back",
        "All Nissan Cars","All Dodge Cars","All Cheverolet Cars","All Ford Cars","All Honda Cars","All Volkswagen Cars","All Jeep Cars",
        "All Acura Cars","All Subaru Cars","All Mercury Cars","All Chrysler Cars","All Tata Cars",
        "All Toyota Cars","All Infinit Cars","All BMW Cars","All Renault Cars","All Landrover Cars","All Mitsubishi Cars",
        "All Proton Cars","All Mahindra Cars","All Tesla Cars","All Ssangsangic Cars","All Lexus Cars","All Maruti Suzuki Cars","All Lincoln Cars",
        "All Hyundai Cars","All Maserati Cars","All Mercedes Benz Cars","All lamborghini Cars","All Ferrari Cars","All Aston Martin Cars"
,"All Porsche Cars","All Saturn Cars","All Mini Cooper Cars","All Pontiac Cars","All Cadillac Cars","All Hummer Cars","All Jaguar Cars","All Citroen Cars","All Perodua Cars","All Audi Cars","All Mazda Cars"};
    /**
     * setContentView must come before the findViewById calls, since both views live in
     * activity_main2. The adapter is set once here, so the rows are fixed for the activity's
     * lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        carlist = findViewById(R.id.carlist);
        carlist.setAdapter(new CarListAdapter(this,names,images));
        ratingText = findViewById(R.id.ddt);
        // The qualified Main2Activity.this is needed because a plain this here would be the
        // listener, which is not a Context.
        ratingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRateDialog(Main2Activity.this);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Back launches the home screen as a new task instead of finishing this activity. The app
     * moves to the background and this activity stays on its stack, because super.onBackPressed is
     * never called.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        Log.d("dvss","gggf");

    }
    /**
     * Routes a list position to a screen. For example, adapt(3) starts MainActivitydefault with
     * pos = 3, and adapt(12) starts AllCarsActivity with url = url[12], the first brand list. The
     * entries of url below 12 are never read. An element of 54 or more throws
     * ArrayIndexOutOfBoundsException in the else branch.
     */
    void adapt(int element){
        if(element<12) {


            Intent intent = new Intent(this, MainActivitydefault.class);
            // The index travels in a Bundle as an int extra under the key pos.
            Bundle pos = new Bundle();
            pos.putInt("pos", element);
            intent.putExtras(pos);
            startActivity(intent);
        }
        else{

            Intent intent = new Intent(this, AllCarsActivity.class);
            Bundle url1 = new Bundle();
            // Sent under the key "url".
            url1.putString("url", url[element]);
            intent.putExtras(url1);
            startActivity(intent);
        }
    }
    /**
     * It is static and takes a Context, so it can be called without a Main2Activity instance. The
     * context must be able to host a dialog, such as an activity.
     */
    public static void showRateDialog(final Context mContext) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("Add your Car")
                .setMessage("Add your Car in comments we will add it in update\nSupport us thankyou")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Guards the captured context. When it is null, the button only dismisses
                        // the dialog.
                        if (mContext != null) {
                            String urlApp;

                            // Probes for the store app's package. If getPackageInfo finds it, the
                            // market: scheme lets the store app open the page. If it throws
                            // NameNotFoundException, the web address is used so a browser can open
                            // the page instead.
                            try {
                                mContext.getPackageManager().getPackageInfo("com.android.vending", 0);
                                urlApp = "market://details?id=";
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                urlApp = "https://play.google.com/store/apps/details?id=";
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlApp + mContext.getPackageName()));
                            mContext.startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("CANCEL", null);

        // Shows the dialog at once. The CANCEL button has a null listener, so it only closes the
        // dialog.
        builder.show();
    }


}
