/*
 * Shows a car preview made of stacked image layers and lets the user recolour parts of it from a
 * palette. onCreate() loads four layer images from URLs in the intent extras and wires the palette
 * buttons so that each shows one picker panel and hides the others. adapt() takes a palette index
 * and a path code (1, 6, 7 or 8), snapshots the layer views, paints a copy with the chosen colour
 * while keeping each pixel's alpha, and puts the faded original above it before restacking every
 * layer. fromAdAdapter() counts colour changes and calls loadAd(); the adclick state that loadAd()
 * advances changes the next threshold. isStoragePermissionGranted() runs the share, save or pick
 * action chosen by connection, and onRequestPermissionsResult() calls it again after a grant.
 */
package rensalin.carcolorchangercustommodified;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    ImageView img,mshirtornament,shpatterncol1,shpatterncol2,mshirtcolorhand,blz,shpattern,skin1,skin2;
    ImageView[] skintone;
    ListView shirtSpin,pantSpin,pantSpin2,beltSpin,shoeSpin,shirtSpinpattern,shirtSpinpatterncol,shirtSpinpatterncol2;
    RelativeLayout lastlay,rlll21,rlll,rllr,rlrl,rlrr,rwl,rwr,rlll2,rlBack,shirtback,fullLay,rwll3,rwll4,rwlr,rwll2,mshirtlay;

    /**
     * adapt() refills bit1, bit2 and bit3 on every call from the tank, centre and wheel layer
     * views (shirtImage2, shirtImage23, shirtImage22).
     */
    Bitmap bit1,bit2,bit3,bit4;
    ImageView shirtImage,shirtImage2,belt,shoel1,shoel2,shoer1,shoer2,pantImage,pantImage2,shirtImage3,shirtImage4,shirtImage21,shirtImage22,shirtImage23, mshirtnail2, mshirtnail1;
    ScaleGestureDetector scdter1;

    int trap;
    Button open,upload,reset;

    private ScaleGestureDetector mScaleDetector;
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = .7f;
    private float mRotationDegrees = 0.f;
    /**
     * onCreate() sets these to the centre of the default display, for example 540 and 960 on a
     * 1080 by 1920 screen.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mImageWidth;
    private int mImageHeight;
    private int mAlpha = 255;



    ListView floorColor,windowColor;
    ImageView ShoeImage,beltImage,pantColor,front;
    RelativeLayout dfront,ww,ww2;
    /**
     * adapt() records the last index per part: path 1 sets shirtcolorpos, path 6 sets
     * patterncolorposition2, path 7 sets patterncolorposition and path 8 sets pantcolorposition.
     */
    int shoepos,beltpos,pantcolorposition,patterncolorposition,patterncolorposition2, shirtcolorpos,patternposition,pantposition;
    int skinposition;
    /**
     * Palette entries are hex RGB without the leading '#'; every caller adds "#" before
     * Color.parseColor, so an entry must stay six hex digits.
     */
    String[] colors = { "DC143C", "F59029", "7FFFD4","FCCC1F",

            "00FFFF", "DDA0DD", "D8BFD8", "FFD700", "FF0000",
            "8B0000", "A0522D", "DAA520", "BDB76B", "D2B48C",
            "C71585","FF69B4","FFF0F5","FFF5EE", "FFFFF0", "FFFFF0",
            "E0FFFF", "F0FFFF", "F5FFFA", "DA70D6","9370DB",
            "8B008B", "483D8B", "7B68EE", "00FA9A", "2F4F4F",
            "000000", "696969", "A9A9A9","778899",

            "000080", "6495ED", "1E90FF", "00BFFF", "87CEFA",
            "87CEEB", "B0C4DE", "4682B4", "5F9EA0", "40E0D0",
            "AFEEEE", "7FFFD4", "E97E9B","EA273B","272D43",
            "BC2E46", "768E74", "D23A35", "22924B", "FBC436",

            "112D3C", "281A39", "29B139", "C29336", "23344B",
            "6D8868", "2C201A", "173942","38484C", "6886B9",
            "ABABBE", "FBFBE7", "FBFC00", "80000C", "BA2427",

            "3E4767", "ADBEF2", "1A728C", "26315C", "D8617D",
            "653C24", "C19530", "D4CDE2", "D30049", "254E8F",
            "4441AC", "ED773B", "C3D1DC","1B5261","2141B6",

            "5A6072", "176649", "C29C7D", "242670", "DB9999",
            "9589C6", "111014", "1B3990", "97A87A", "4D423E",
            "819241", "E8E9E8", "683135", "23234E", "EE8028",

            "B8A8DD", "CB001B", "F2C59B", "760D25", "A17E78",
            "2193F5", "57D72C", "C86F9C", "FDDF29", "ED4463",
            "1E0ED7", "F64847", "FAB024", "2EC633", "F79A28",

            "7242FB", "F14160", "FFFFFF", "000000", };
    /**
     * Red, green and blue channel values from 0 to 255, read together with one index by every
     * recolour loop; an index must be valid in all three arrays and in colors, because the swatch
     * and the pixels use the same position.
     */
    int[] colorred={178,245,198,252,0,221,216,255,255,139,160,218,189,210,199,255,255,255,255,255,224,240,245,218,147,139,72,123,0,47,0,105,169,119,0,100,30,0,135,135,176,70,95,64,175,127,233,234,39,188,118,210,34,251,17,40,41,194,35,109,44,23,56,104,171,251,251,128,186,62,173,26,38,216,101,193,212,211,37,68,237,195,27,33,90,23,194,36,219,149,17,27,151,77,129,232,104,35,238,184,203,242,118,161,33,87,200,253,237,30,246,250,46,247,114,241,255,0};
    int[] colorgreen={0,144,233,204,255,160,191,215,0,0,82,165,183,180,21,105,240,245,255,255,255,255,255,112,112,0,61,104,250,79,0,105,169,136,0,149,144,191,206,206,196,130,158,224,238,255,126,39,45,46,142,58,146,196,45,26,177,147,52,136,32,57,72,134,171,251,252,0,36,71,190,114,49,97,60,149,205,0,78,65,119,209,82,65,96,102,156,38,153,137,16,57,168,66,146,233,49,35,128,168,0,197,13,126,147,215,111,223,68,14,72,176,198,154,66,65,255,0};
    int[] colorblue={0,41,214,31,255,221,216,0,0,0,45,32,107,140,133,180,245,238,240,240,255,255,250,214,219,139,139,238,154,79,0,105,169,153,128,237,255,255,250,235,222,180,160,208,238,212,155,59,67,70,116,53,75,54,60,57,57,54,75,104,26,66,76,185,190,231,0,12,39,103,242,140,92,125,36,48,226,73,143,172,59,220,97,182,114,73,125,112,153,198,20,144,122,62,65,232,53,78,40,221,27,155,37,120,245,44,156,41,99,215,71,36,51,40,251,96,255,0};
    String skincolor[] = { "EBC1A5", "E7B28E", "ECB1A7", "D48886",
            "9F705D", "EBD5C5", "E6C1BF", "965A29", "733A1B", "460F09"};

    int[] colorredskin = {235,231,236,212,159,235,230,150,115,70};
    int[] colorgreenskin = {193,178,177,136,112,213,193,90,58,15};
    int[] colorblueskin = {165,142,167,134,93,197,191,41,27,9};

    /**
     * The drawable tables list the same twelve cars in the same order as sarnail (car2, car5,
     * car7, ... car1), so one car index picks matching entries across them.
     */
    int[] sar = {R.drawable.car2tank, R.drawable.car5tank, R.drawable.car7tank, R.drawable.car3tank,
            R.drawable.car8tank, R.drawable.car4tank, R.drawable.car9tank, R.drawable.car10tank, R.drawable.car11tank,
            R.drawable.car12tank, R.drawable.car13tank, R.drawable.car1tank};
    int[] sarh = {R.drawable.car2demo, R.drawable.car5demo, R.drawable.car7demo, R.drawable.car3demo,
            R.drawable.car8demo, R.drawable.car4demo, R.drawable.car9demo, R.drawable.car10demo, R.drawable.car11demo,
            R.drawable.car12demo, R.drawable.car13demo, R.drawable.car1demo};
    int[] sarbl = {R.drawable.car2center, R.drawable.car5center, R.drawable.car7center, R.drawable.car3center,
            R.drawable.car8center, R.drawable.car4center, R.drawable.car9center, R.drawable.car10center,
            R.drawable.car11center, R.drawable.car12center, R.drawable.car13center, R.drawable.car1center};
    int[] sarbr = {R.drawable.car2wheel, R.drawable.car5wheel, R.drawable.car7wheel, R.drawable.car3wheel,
            R.drawable.car8wheel, R.drawable.car4wheel, R.drawable.car9wheel, R.drawable.car10wheel,
            R.drawable.car11wheel, R.drawable.car12wheel, R.drawable.car13wheel, R.drawable.car1wheel};
    /**
     * adapt() reads this table with pos when it recolours the nail layer.
     */
    int[] sarnail = {R.drawable.car2wheel, R.drawable.car5wheel, R.drawable.car7wheel, R.drawable.car3wheel,
            R.drawable.car8wheel, R.drawable.car4wheel, R.drawable.car9wheel,
            R.drawable.car10wheel, R.drawable.car11wheel, R.drawable.car12wheel, R.drawable.car13wheel,
            R.drawable.car1wheel};

    /**
     * largeIcon2 holds the path 1 result, largeIcon3 the path 6 result, largeIcon the path 7
     * result and largeIconp the path 8 result; match() and match2() repaint largeIcon3 and
     * largeIcon2 again, so each one needs the matching adapt() path to have run first.
     */
    Bitmap largeIcon,largeIcon2,largeIcon3,largeIconp,largeIconp2;
    float density;




    /**
     * sharing() and saving() both write through these fields; bitmap must hold the fullLay capture
     * before saving() runs.
     */
    File dir,file2,fileim,originalFile;
    File files;
    FileOutputStream fOut;
    String file_path;
    int file_size,originalFileSize;
    private String selectedImagePath;
    /**
     * Request code that isStoragePermissionGranted() passes to startActivityForResult for the
     * gallery pick.
     */
    private static final int SELECT_PICTURE = 2;
    Bitmap bitmap,bitmap3;

    ActionBar actionBar;
    int snos,snos2;
    /**
     * Selects what isStoragePermissionGranted() does once storage access is granted: 1 shares, 2
     * saves, 3 opens the gallery; any other value runs nothing and still returns true.
     */
    int conn,connection;
    ImageView se,bt,pt,sh,back,mirror,mirror2;

    GridView gridSkin;
    RelativeLayout dresslay;

    ConnectionDetector cd;
    AdView mAdView;

    String currentDate = "";
    String currentTime;
    /**
     * Car index from the "pos" extra; adapt() path 8 uses it to index sarnail, so it must lie from
     * 0 to 11.
     */
    int pos;
    private InterstitialAd interstitialAd;

    /**
     * Moves from 0 to 1 to 2 as interstitials are dismissed; fromAdAdapter() loads after 16
     * counted calls at 0, after 21 at 1, and never at 2.
     */
    int adclick = 0;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the window features are
        // fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        shirtSpin=findViewById(R.id.shirtSpin);
        shirtSpinpattern=findViewById(R.id.shirtSpinpattern);
        shirtSpinpatterncol=findViewById(R.id.shirtSpinpatterncol);
        shirtSpinpatterncol2=findViewById(R.id.shirtSpinpatterncol2);
        pantSpin=findViewById(R.id.pantSpin);
        pantSpin2=findViewById(R.id.pantSpin2);
        beltSpin=findViewById(R.id.beltSpin);
        shoeSpin=findViewById(R.id.shoeSpin);
        img=findViewById(R.id.img);
        blz=findViewById(R.id.mblz);
        belt=findViewById(R.id.mbelt);
        mshirtornament=findViewById(R.id.mshirtornament);
        cd = new ConnectionDetector(getApplicationContext());
        // The launching intent must carry extras; a missing "pos" key reads as 0, the first car.
        pos = getIntent().getExtras().getInt("pos");

        // The completion callback does nothing, and the ad requests below are sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The banner on screen is the adView from the layout, loaded here with a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        dresslay=findViewById(R.id.dressLay);

        density = getResources().getDisplayMetrics().density;

        fullLay=findViewById(R.id.fullLay);



        dfront=findViewById(R.id.ddd);
        rlll=findViewById(R.id.rwll);
        rllr=findViewById(R.id.rwlr);
        rlrl=findViewById(R.id.rwrl);
        rlrr=findViewById(R.id.rwrr);
        rwl=findViewById(R.id.rwl);
        rwr=findViewById(R.id.rwr);
        rlll2=findViewById(R.id.rwll2);
        rlll21=findViewById(R.id.rlll21);
        rwll3=findViewById(R.id.rwll3);
        rwll4=findViewById(R.id.rwll4);
        rwlr=findViewById(R.id.rwlr);
        rwll2=findViewById(R.id.rwll2);
        lastlay=findViewById(R.id.lastlay);
        // All picker panels start hidden; each palette button below reveals one and hides the
        // rest.
        lastlay.setVisibility(View.INVISIBLE);
        rlll.setVisibility(View.INVISIBLE);
        rlll2.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);
        rwl.setVisibility(View.INVISIBLE);

        rlBack=findViewById(R.id.rlback);
        shirtback=findViewById(R.id.dressLay);

        shirtImage = findViewById(R.id.mshirt);


        shirtImage2 = findViewById(R.id.mshirt2);
        shirtImage21 = findViewById(R.id.mshirt21);
        shirtImage22 = findViewById(R.id.mshirt22);
        shirtImage23 = findViewById(R.id.mshirt23);
        mshirtnail1=findViewById(R.id.mshirtnail1);
        mshirtnail2=findViewById(R.id.mshirtnail2);
        mshirtcolorhand=findViewById(R.id.mshirtcolorhand);

        shirtImage3 = findViewById(R.id.mshirt3);
        shirtImage4 = findViewById(R.id.mshirt4);


        // The extras supply four image URLs that Picasso loads asynchronously: "full" into
        // shirtImage3, "tank" into shirtImage2, "center" into shirtImage23 and "wheel" into
        // shirtImage22; adapt() later snapshots the last three.
        Bundle bundle = getIntent().getExtras();

        Picasso.with(MainActivity.this).load(bundle.getString("full")).into(shirtImage3);
        Picasso.with(MainActivity.this).load(bundle.getString("tank")).into(shirtImage2);
        Picasso.with(MainActivity.this).load(bundle.getString("center")).into(shirtImage23);
        Picasso.with(MainActivity.this).load(bundle.getString("wheel")).into(shirtImage22);



        sh=findViewById(R.id.shirtImg);

        shpatterncol1=findViewById(R.id.shirtpatternColor1);
        shpatterncol2=findViewById(R.id.shirtpatternColor2);

        pantColor = findViewById(R.id.pantpatternImg);
        bt=findViewById(R.id.beltimg);
        se=findViewById(R.id.shoeimg);

        // The body swatch opens the left panel rlll inside rwl; bringToFront makes each opened
        // panel draw above its siblings.
        sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlll.setVisibility(View.VISIBLE);
                rlll.bringToFront();
                rwl.setVisibility(View.VISIBLE);
                rlll2.setVisibility(View.INVISIBLE);
                rwl.bringToFront();
                rllr.setVisibility(View.INVISIBLE);
                rlrl.setVisibility(View.INVISIBLE);
                rlrr.setVisibility(View.INVISIBLE);
                rwr.setVisibility(View.INVISIBLE);
            }
        });

        // The second swatch opens panel rllr with pantSpin2 and hides pantSpin and both pattern
        // colour lists, so only one list in that panel takes selections.
        pantColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rllr.setVisibility(View.VISIBLE);
                rllr.bringToFront();
                rwl.setVisibility(View.VISIBLE);
                rwlr.setVisibility(View.VISIBLE);
                rwll3.setVisibility(View.INVISIBLE);
                rwl.bringToFront();
                rwll4.setVisibility(View.INVISIBLE);
                rwll2.setVisibility(View.INVISIBLE);
                rlll.setVisibility(View.INVISIBLE);
                rlrl.setVisibility(View.INVISIBLE);
                rlrr.setVisibility(View.INVISIBLE);
                rwr.setVisibility(View.INVISIBLE);
                pantSpin2.setVisibility(View.VISIBLE);
                pantSpin.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol.setVisibility(View.INVISIBLE);
                shirtSpinpatterncol2.setVisibility(View.INVISIBLE);

            }
        });

        // The belt and shoe swatches open rlrl or rlrr inside the right container rwr and hide the
        // left container rwl.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlrl.setVisibility(View.VISIBLE);
                rlrl.bringToFront();
                rwr.setVisibility(View.VISIBLE);
                rwr.bringToFront();
                rlll.setVisibility(View.INVISIBLE);
                rllr.setVisibility(View.INVISIBLE);

                rlrr.setVisibility(View.INVISIBLE);
                rwl.setVisibility(View.INVISIBLE);
            }
        });
        se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlrr.setVisibility(View.VISIBLE);
                rlrr.bringToFront();
                rwr.setVisibility(View.VISIBLE);
                rwr.bringToFront();
                rlll.setVisibility(View.INVISIBLE);

                rllr.setVisibility(View.INVISIBLE);
                rlrl.setVisibility(View.INVISIBLE);
                rwl.setVisibility(View.INVISIBLE);
            }
        });



        shirtImage = findViewById(R.id.mshirt);
        pantImage = findViewById(R.id.pant);

        pantImage2=findViewById(R.id.pant2);


        // The third argument takes the same values that adapt() branches on: shirtSpin 1,
        // pantSpin2 6, beltSpin 7 and shoeSpin 8.
        shirtSpin.setAdapter(new myspinnercolor3(this,colors,1,1));
        pantSpin2.setAdapter(new myspinnercolor2(this, colors, 6,1));
        beltSpin.setAdapter(new myspinnercolor2(this, colors,7,1));
        shoeSpin.setAdapter(new myspinnercolor3(this,colors,8,1));

        // Each selection adds one to the ad counter through fromAdAdapter(), and the count is
        // logged and shown in a toast.
        shirtSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();

                Log.d("ffdg",""+adCount);
                Toast.makeText(getBaseContext(), ""+adCount, Toast.LENGTH_SHORT).show();

            shirtImage.bringToFront();
                blz.bringToFront();



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        rlll21.setVisibility(View.INVISIBLE);


        shirtSpinpattern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        shoeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();
                shirtImage.bringToFront();
                belt.bringToFront();
                blz.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        beltSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAdAdapter();



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        pantSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                fromAdAdapter();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        // The metrics read here are only logged.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        Log.d("ss",""+widthPixels);
        Log.d("ss1",""+heightPixels);
        Log.d("ss2",""+densityDpi);
        Log.d("ss22",""+densityDpi);

        // Sets the focus fields to the centre of the display in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;

        img.bringToFront();

        // The body and second swatches start at colors[2] and colors[18], before any colour is
        // picked.
        sh.setBackgroundColor(Color.parseColor("#"+ colors[2]));
        pantColor.setBackgroundColor(Color.parseColor("#"+colors[18]));

        shirtImage.bringToFront();
        // The tank layer starts at 30% opacity, as adapt() leaves each original layer after a
        // recolour.
        shirtImage2.animate().alpha(0.3f);
        dfront.bringToFront();
        // The handler runs on the main thread, so the overlay dfront brought forward above is
        // hidden 2000 ms after creation.
        final android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dfront.setVisibility(View.INVISIBLE);

            }
        }, 2000);
        // Each bringToFront puts a view on top, so the last call leaves mshirtornament topmost and
        // the nail layers just under it.
        shirtImage.bringToFront();
        shirtImage2.bringToFront();
        shirtImage3.bringToFront();
        mshirtnail1.bringToFront();
        mshirtnail2.bringToFront();
        mshirtornament.bringToFront();
    }


    /**
     * Counts the change toward the ad trigger, then runs the branch for path: 8 paints the nail
     * drawable of car pos, 1 paints the tank snapshot, 7 paints the wheel snapshot and 6 paints
     * the centre snapshot. Any other path skips straight to closing the panels and restacking the
     * layers.
     */
    void adapt(int position,int path){
        fromAdAdapter();


        if (path == 8) {


            // Each branch snapshots the three layer views alike; the drawing cache is switched on
            // only while it is read.
            shirtImage2.setDrawingCacheEnabled(true);
            bit1 = Bitmap.createBitmap(shirtImage2.getDrawingCache());
            shirtImage2.setDrawingCacheEnabled(false);
            shirtImage23.setDrawingCacheEnabled(true);
            bit2 = Bitmap.createBitmap(shirtImage23.getDrawingCache());
            shirtImage23.setDrawingCacheEnabled(false);

            shirtImage22.setDrawingCacheEnabled(true);
            bit3 = Bitmap.createBitmap(shirtImage22.getDrawingCache());
            shirtImage22.setDrawingCacheEnabled(false);



            pantImage.setVisibility(View.VISIBLE);
            pantcolorposition = position;


            // Path 8 starts from the car's nail drawable, not a snapshot; decodeResource yields an
            // immutable bitmap, and setPixel throws on one, so the mutable ARGB_8888 copy is
            // required.
            largeIconp = BitmapFactory.decodeResource(getResources(), sarnail[pos]);
            largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);

            // Keep each pixel's alpha, replace its colour with the selected one
            for (int i = 0; i < largeIconp.getWidth(); i++) {
                for (int j = 0; j < largeIconp.getHeight(); j++) {

                    int pixel = largeIconp.getPixel(i, j);
                    // Color.argb(0, r, g, b) packs the colour as 0x00RRGGBB, and passing that as
                    // the blue argument ORs it into the low 24 bits, so the pixel keeps its alpha
                    // over the chosen RGB. For position 0 (178, 0, 0) and a pixel with alpha 0x80:
                    // id is 0x00B20000 and the new pixel is 0x80B20000; fully transparent pixels
                    // stay transparent.
                    int id =    Color.argb(0, colorred[position], colorgreen[position],
                            colorblue[position]);
                    pixel = Color.argb(Color.alpha(pixel), 0, 0, id);

                    largeIconp.setPixel(i, j, pixel);

                }

            }
            pantcolorposition = position;

            // The flat-colour copy goes on mshirtnail1 and the original drawable on mshirtnail2 at
            // 30% opacity; the restack below keeps mshirtnail2 above, so its shading shows over
            // the colour.
            mshirtnail1.setImageBitmap(largeIconp);
            mshirtnail2.setBackgroundResource(sarnail[pos]);

            // The shoe swatch shows the same palette entry as the painted pixels.
            se.setBackgroundColor(Color.parseColor("#" + colors[pantcolorposition]));


            mshirtnail2.animate().alpha(0.3f);
            mshirtnail2.bringToFront();


        }

        // Path 1 paints the tank layer and sets the body swatch sh.
        if (path == 1) {

            sh.setBackgroundColor(Color.parseColor("#" + colors[position]));

            shirtImage.bringToFront();
            shpatterncol1.setVisibility(View.INVISIBLE);
            shpatterncol1.setVisibility(View.INVISIBLE);

            shirtcolorpos=position;
            shirtImage2.setDrawingCacheEnabled(true);
            bit1 = Bitmap.createBitmap(shirtImage2.getDrawingCache());
            shirtImage2.setDrawingCacheEnabled(false);
            shirtImage23.setDrawingCacheEnabled(true);
            bit2 = Bitmap.createBitmap(shirtImage23.getDrawingCache());
            shirtImage23.setDrawingCacheEnabled(false);

            shirtImage22.setDrawingCacheEnabled(true);
            bit3 = Bitmap.createBitmap(shirtImage22.getDrawingCache());
            shirtImage22.setDrawingCacheEnabled(false);

            // copy() gives a separate mutable bitmap, so bit1 is left unpainted for shirtImage2.
            largeIcon2 = bit1;
            largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);

            for (int i = 0; i < largeIcon2.getWidth(); i++) {
                for (int j = 0; j < largeIcon2.getHeight(); j++) {

                    int pixel = largeIcon2.getPixel(i, j);
                    int id = Color.argb(0, colorred[position], colorgreen[position],
                            colorblue[position]);
                    pixel = Color.argb(Color.alpha(pixel), 0, 0, id);

                    largeIcon2.setPixel(i, j, pixel);

                }

            }

            // The painted copy goes on shirtImage and the original snapshot on shirtImage2 at 30%
            // opacity; the restack puts shirtImage2 above shirtImage.
            shirtImage.setImageBitmap(largeIcon2);
            shirtImage2.setImageBitmap(bit1);
            shirtImage2.animate().alpha(0.3f);

        }

        // Path 7 paints the wheel snapshot bit3, shows it on shirtImage21 and sets the belt swatch
        // bt.
        if (path == 7) {




            patterncolorposition = position;
            Log.d("bbbdddd", "cdfvfd");


            shirtImage2.setDrawingCacheEnabled(true);
            bit1 = Bitmap.createBitmap(shirtImage2.getDrawingCache());
            shirtImage2.setDrawingCacheEnabled(false);
            shirtImage23.setDrawingCacheEnabled(true);
            bit2 = Bitmap.createBitmap(shirtImage23.getDrawingCache());
            shirtImage23.setDrawingCacheEnabled(false);

            shirtImage22.setDrawingCacheEnabled(true);
            bit3 = Bitmap.createBitmap(shirtImage22.getDrawingCache());
            shirtImage22.setDrawingCacheEnabled(false);

            largeIcon = bit3;
            bt.setBackgroundColor(Color.parseColor("#" + colors[position]));

            largeIcon = largeIcon.copy(Bitmap.Config.ARGB_8888, true);

            for (int i = 0; i < largeIcon.getWidth(); i++) {
                for (int j = 0; j < largeIcon.getHeight(); j++) {

                    int pixel = largeIcon.getPixel(i, j);
                    int id = Color.argb(0, colorred[position], colorgreen[position],
                            colorblue[position]);
                    pixel = Color.argb(Color.alpha(pixel), 0, 0, id);

                    largeIcon.setPixel(i, j, pixel);

                }

            }

            // The original wheel snapshot goes back on shirtImage22 at 30% opacity, and the
            // restack puts it above the painted shirtImage21.
            shirtImage22.setImageBitmap(bit3);

            shirtImage22.animate().alpha(0.3f);

            shirtImage21.setImageBitmap(largeIcon);

        }

        // Path 6 paints the centre snapshot bit2, shows it on shirtImage4 and sets the second
        // swatch pantColor.
        if (path == 6) {

            shirtImage2.setDrawingCacheEnabled(true);
            bit1 = Bitmap.createBitmap(shirtImage2.getDrawingCache());
            shirtImage2.setDrawingCacheEnabled(false);
            shirtImage23.setDrawingCacheEnabled(true);
            bit2 = Bitmap.createBitmap(shirtImage23.getDrawingCache());
            shirtImage23.setDrawingCacheEnabled(false);

            shirtImage22.setDrawingCacheEnabled(true);
            bit3 = Bitmap.createBitmap(shirtImage22.getDrawingCache());
            shirtImage22.setDrawingCacheEnabled(false);


            Log.d("ssdds","dcscdscvs");
            patterncolorposition2 = position;

            pantColor.setBackgroundColor(Color.parseColor("#" + colors[position]));

            // The original centre snapshot returns to shirtImage23 at 30% opacity; the restack
            // brings shirtImage23 after shirtImage4, so it lies on top of the painted layer.
            shirtImage23.setImageBitmap(bit2);

            shirtImage23.animate().alpha(0.3f);

            largeIcon3 = bit2;
            largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);

            for (int i = 0; i < largeIcon3.getWidth(); i++) {
                for (int j = 0; j < largeIcon3.getHeight(); j++) {

                    int pixel = largeIcon3.getPixel(i, j);
                    int id = Color.argb(0, colorred[position], colorgreen[position],
                            colorblue[position]);
                    pixel = Color.argb(Color.alpha(pixel), 0, 0, id);

                    largeIcon3.setPixel(i, j, pixel);

                }

            }
            shirtImage4.setImageBitmap(largeIcon3);

        }

        // After any path, the picker panels close and the layers are restacked; each bringToFront
        // puts its view on top, so the order fixes the z-order from mshirtcolorhand at the bottom
        // to mshirtornament at the top.
        rlll.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);
        rwl.setVisibility(View.INVISIBLE);

        mshirtcolorhand.bringToFront();
        shirtImage3.bringToFront();

        shirtImage.bringToFront();

        shirtImage2.bringToFront();

        shirtImage21.bringToFront();


        shirtImage22.bringToFront();


        shirtImage4.bringToFront();

        shirtImage23.bringToFront();

        mshirtnail1.bringToFront();
        mshirtnail2.bringToFront();
        mshirtornament.bringToFront();
    }


    /**
     * Captures fullLay as a PNG under external storage and opens a share chooser with a content
     * URI to it. The outer catch absorbs any exception, so a failure shows nothing to the user.
     */
    void sharing(){


        try
        {
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();

            file_path =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/Dresscolorselectionshared";
            fullLay.buildDrawingCache();



            bitmap = fullLay.getDrawingCache();

            dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            // "hh" is the 12-hour clock and the pattern has no AM or PM marker; two single quotes
            // in the date pattern give one literal apostrophe before the two-digit year.
            currentTime = new SimpleDateFormat("hh:mm:ss").format(Calendar.getInstance().getTime());
            currentDate = new SimpleDateFormat("EEE, MMM d, ''yy").format(Calendar.getInstance().getTime());
            files = new File(dir, "Dresscolorselectionshare "+currentDate+" "+currentTime+".png");

            try {
                fOut = new FileOutputStream(files);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                fOut.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The authority must match a FileProvider declared in the manifest and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            Uri bmpUri = FileProvider.getUriForFile(MainActivity.this, "colortesting.com.dresscolorselection", files);
            Log.d("sdcsd",files.getAbsolutePath());
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            // Lets the app chosen in the chooser read the content URI without storage permission
            // of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Dress color selection Ideas\nTell about your Ideas\nDownload Dress color selection app...\nhttps://play.google.com/store/apps/details?id=colortesting.com.dresscolorselection");
            shareIntent.putExtra(Intent.EXTRA_STREAM,bmpUri);
            startActivity(Intent.createChooser(shareIntent,"Share Cover Image"));


        }catch(Exception e)
        {

        }


    }
    /**
     * Writes the snapshot in bitmap as a PNG file under external storage, named with the date and
     * time as sharing() names its file, and says where in a toast.
     */
    void saving(){
        try {
            // Uses a different folder from sharing(); a failure is only printed, and the toast
            // then does not appear.
            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Dresscolorselection";
            dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            currentTime = new SimpleDateFormat("hh:mm:ss").format(Calendar.getInstance().getTime());
            currentDate = new SimpleDateFormat("EEE, MMM d, ''yy").format(Calendar.getInstance().getTime());
            file2 = new File(dir, "Dresscolorselection "+currentDate+" "+currentTime+".png");
            fOut = new FileOutputStream(file2);
            // For PNG the quality value is ignored, because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            Toast.makeText(getBaseContext(), "Saved to "+file2.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Counts one colour change and may start an interstitial load. From a fresh start with adclick
     * 0, the 17th call finds adCount at 16, resets it and calls loadAd(), then leaves it at 1.
     * With adclick 1 the count must exceed 20 instead, and at 2 neither test passes.
     */
    void fromAdAdapter(){

        Log.d("ffdg",""+adClick);

        if(adCount>15&&adclick==0) {
            adCount=0;
            loadAd();

        }
        if(adCount>20&&adclick==1) {
            adCount=0;
            loadAd();

        }

        // The increment comes after the checks, so after a reset the count restarts at 1, not 0.
        adCount++;






    }
    /**
     * From API 23 it checks the runtime storage permission and, if granted, runs the action held
     * in connection. Otherwise it asks for the permission with request code 1 and returns false,
     * and onRequestPermissionsResult() calls it again after a grant. Below API 23 it opens the
     * gallery whatever connection holds.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {


                if(connection==1) {

                    // buildDrawingCache runs before getDrawingCache so that bitmap holds the
                    // current layout when sharing() or saving() writes it.
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    sharing();
                }
                if(connection==2) {

                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    saving();
                }
                if(connection==3) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_PICTURE);
                }


                return true;
            } else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);

                return false;
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PICTURE);

            return true;
        }
    }
    /**
     * Reads grantResults[0], so it expects at least one result. On a grant, it runs the action
     * that connection holds. On a denial, it asks again while the system still shows the prompt;
     * after "don't ask again", or where the permission is never granted, it stops.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults[0]== PackageManager.PERMISSION_GRANTED){

            isStoragePermissionGranted();
        }else {
            Toast.makeText(getBaseContext(), "Please allow Storage for App Continue... ", Toast.LENGTH_SHORT).show();
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                isStoragePermissionGranted();
        }
    }
    /**
     * adCount counts fromAdAdapter() calls since the last reset and starts at 0.
     */
    int adCount;
    int adClick;
    /**
     * Passes the event to the scale detector first, so a pinch still resizes, then on each
     * ACTION_MOVE places rl so that its top-left corner sits 53 px up and left of the finger in
     * screen coordinates. For example, a finger at raw (300, 500) gives margins of 247 and 447. rl
     * must sit in a RelativeLayout, because its layout params are cast to
     * RelativeLayout.LayoutParams.
     */
    void movingact(MotionEvent event,ScaleGestureDetector scaleGestureDetector,RelativeLayout rl){

        scaleGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE ) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    rl.getLayoutParams();
            int x_cord = (int) event.getRawX();
            int y_cord = (int) event.getRawY();

            layoutParams.leftMargin = x_cord -53;
            layoutParams.topMargin = y_cord-53;

            rl.setLayoutParams(layoutParams);
        }


  }

    /**
     * With a network connection, back opens AdbackActivity with "from" set to 1 and leaves this
     * activity in place; without one, back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isNetworkAvailable();
        if (isInternetPresent) {
            Log.d("rtrr","fedfe1");
            Intent intent = new Intent(MainActivity.this, AdbackActivity.class);
            Bundle bundle = new Bundle();

            bundle.putInt("from", 1);


            intent.putExtras(bundle);


            startActivity(intent);

        }else
        {
            super.onBackPressed();
        }
        Log.d("rtrr","fedfe");

    }

    /**
     * Scales the given layout by a factor that adds each step's change: from 1.0, two steps of 1.1
     * give 1.2, not 1.21. No bounds are applied. Returning true tells the detector to reset its
     * baseline, so each getScaleFactor() is relative to the previous event.
     */
    private class RMySimpleOnScaleGestureListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        RelativeLayout viewMyImage;
        float factor;

        public RMySimpleOnScaleGestureListener(RelativeLayout viewMyImage) {
            this.viewMyImage = viewMyImage;
            factor = 1.0f;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            factor += (detector.getScaleFactor() - 1);
            viewMyImage.setScaleX(factor);
            viewMyImage.setScaleY(factor);
            return true;
        }
    }
    /**
     * Paints largeIcon3, which adapt() path 6 sets, in a new colour and shows it on shirtImage21;
     * shpatterncol2 shows the swatch. Each pass keeps only alpha, so painting an already painted
     * bitmap gives the same pixels as painting the original snapshot.
     */
    void match(int position){
        largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);

        shpatterncol2.setBackgroundColor(Color.parseColor("#" + colors[position]));


        for (int i = 0; i < largeIcon3.getWidth(); i++) {
            for (int j = 0; j < largeIcon3.getHeight(); j++) {

                int pixel = largeIcon3.getPixel(i, j);
                int id = Color.argb(0, colorred[position], colorgreen[position],
                        colorblue[position]);
                pixel = Color.argb(Color.alpha(pixel), 0, 0, id);

                largeIcon3.setPixel(i, j, pixel);
            }
        }
        shirtImage21.setImageBitmap(largeIcon3);
    }
    /**
     * Paints largeIcon2, the bitmap from adapt() path 1, in a new colour and shows it on
     * shirtImage; copy() makes a new bitmap, so the one still shown is not changed while the loop
     * runs.
     */
    void match2(int position){
        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);

        sh.setBackgroundColor(Color.parseColor("#" + colors[position]));

        for (int i = 0; i < largeIcon2.getWidth(); i++) {
            for (int j = 0; j < largeIcon2.getHeight(); j++) {

                int pixel = largeIcon2.getPixel(i, j);
                int id = Color.argb(0, colorred[position], colorgreen[position],
                        colorblue[position]);
                pixel = Color.argb(Color.alpha(pixel), 0, 0, id);

                largeIcon2.setPixel(i, j, pixel);
            }
        }
        shirtImage.setImageBitmap(largeIcon2);
    }
    /**
     * Requests an interstitial and shows it as soon as it loads. Dismissal moves adclick one step:
     * the test for 1 runs before the test for 0, so a single dismissal turns 0 into 1 and not into
     * 2. On a load failure the error's domain, code and message appear in a toast.
     */
    public void loadAd() {



        InterstitialAd.load(MainActivity.this,"ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {

                interstitialAd = ad;
                showInterstitial();
                ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if(adclick==1){
                            adclick=2;

                        }
                        if(adclick==0){
                            adclick=1;

                        }
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("dcfdcdc", "The ad was shown.");
                    }
                });


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                interstitialAd = null;

                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Toast.makeText(
                        MainActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }
    /**
     * Called only from onAdLoaded, right after interstitialAd is assigned.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise toast.
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);

        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

}
