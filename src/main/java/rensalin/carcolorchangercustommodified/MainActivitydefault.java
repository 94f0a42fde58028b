/*
 * Shows one car, chosen by the int extra pos, and lets the user recolor its layers from color
 * lists, while counting selections to decide when to load an interstitial ad. onCreate binds the
 * views, hides the color panels, makes each swatch open its own panel, and gives each ListView an
 * adapter built with a flag number. adapt(pos, flag) decodes that flag's layer drawable for the
 * current car, fills every pixel with the chosen color while keeping its alpha, and stacks a
 * 0.3-alpha copy of the untouched drawable above the result so the shading shows through.
 * fromAdAdapter runs before most selection handlers and at the start of adapt.
 * isStoragePermissionGranted picks sharing, saving or an image picker by the connection field once
 * storage permission is held.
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
import android.os.Handler;
import android.provider.MediaStore;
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

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds all UI state in fields. The car index pos, the decoded and tinted bitmaps, and the ad
 * counters persist between calls, so later calls such as match and match2 depend on bitmaps that
 * adapt left behind.
 */
public class MainActivitydefault extends AppCompatActivity {
    ActionBar actionBar;
    int skinposition;
    float density;
    RelativeLayout shirtback, fullLay, dresslay,lastlay, mshirtlay;
    Button reset, upload, open;
    AdView mAdView;
    Bitmap bitmap;
    int pantcolorposition, shirtcolorpos, pos, patterncolorposition2, patterncolorposition, patternposition;
    ImageView ShoeImage, shoel1, shoel2, shoer1, shoer2;
    String currentDate = "";
    RelativeLayout rlBack, rlll, rlll2, ww, ww2, rllr, rlrl, rlrr, rwl, rwr, rwll2, rwlr, rwll3, rwll4, rlll21;
    ImageView back, img, shirtImage, shirtImage2, skin1, skin2, beltImage, shirtImage21, shirtImage22, pantImage, pantImage2, shirtImage23, shirtImage3, shirtImage4, belt, mirror, mirror2, front, pt, shpattern;
    ImageView[] skintone;
    ListView shirtSpin, shirtSpinpattern, shirtSpinpatterncol2, shirtSpinpatterncol, pantSpin, pantSpin2, beltSpin, windowColor, floorColor, shoeSpin;
    GridView gridSkin;
    int pantposition;
    int beltpos;
    int shoepos;
    private float mScaleFactor = .7f;
    private ScaleGestureDetector mScaleDetector;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mImageWidth;
    private int mImageHeight;
    private int mAlpha = 255;
    private Matrix mMatrix = new Matrix();

    ImageView sh, shpatterncol1, mshirtnail2, mshirtornament, mshirtcolorhand, se, bt, shpatterncol2, mshirtnail1, blz;
    /**
     * Hex color strings without a leading '#'. Callers prepend "#" before Color.parseColor, and
     * the same index pos selects a swatch color here and the component values in colorred,
     * colorgreen and colorblue.
     */
    String[] colors = {
            "DC143C", "F59029", "7FFFD4", "FCCC1F", "00FFFF", "DDA0DD",
            "D8BFD8", "FFD700", "FF0000", "8B0000", "A0522D", "DAA520", "BDB76B", "D2B48C", "C71585",
            "FF69B4", "FFF0F5", "FFF5EE", "FFFFF0", "FFFFF0", "E0FFFF", "F0FFFF", "F5FFFA", "DA70D6", "9370DB", "8B008B", "483D8B", "7B68EE", "00FA9A",
            "2F4F4F", "000000", "696969", "A9A9A9", "778899", "000080", "6495ED", "1E90FF", "00BFFF", "87CEFA", "87CEEB", "B0C4DE", "4682B4", "5F9EA0",
            "40E0D0", "AFEEEE", "7FFFD4", "E97E9B", "EA273B", "272D43", "BC2E46", "768E74", "D23A35", "22924B", "FBC436", "112D3C", "281A39", "29B139",
            "C29336", "23344B", "6D8868", "2C201A", "173942", "38484C", "6886B9", "ABABBE", "FBFBE7", "FBFC00", "80000C", "BA2427", "3E4767",
            "ADBEF2", "1A728C", "26315C", "D8617D", "653C24", "C19530", "D4CDE2", "D30049", "254E8F", "4441AC", "ED773B", "C3D1DC", "1B5261", "2141B6",
            "5A6072", "176649", "C29C7D", "242670", "DB9999", "9589C6", "111014", "1B3990", "97A87A", "4D423E", "819241", "E8E9E8", "683135", "23234E",
            "EE8028", "B8A8DD", "CB001B", "F2C59B", "760D25", "A17E78", "2193F5", "57D72C", "C86F9C", "FDDF29", "ED4463", "1E0ED7", "F64847", "FAB024",
            "2EC633", "F79A28", "7242FB", "F14160", "FFFFFF", "000000"
    };
    /**
     * Red components, read at the same index as colors when pixels are recolored. Any pos passed
     * to adapt, match or match2 must be a valid index here and in the green and blue arrays, or
     * the lookup throws.
     */
    int[] colorred = {
            178, 245, 198, 252, 0, 221,
            216, 255, 255, 139, 160, 218, 189, 210, 199,
            255, 255, 255, 255, 255, 224, 240, 245, 218, 147, 139, 72, 123, 0,
            47, 0, 105, 169, 119, 0, 100, 30, 0, 135, 135, 176, 70, 95,
            64, 175, 127, 233, 234, 39, 188, 118, 210, 34, 251, 17, 40, 41,
            194, 35, 109, 44, 23, 56, 104, 171, 251, 251, 128, 186, 62,
            173, 26, 38, 216, 101, 193, 212, 211, 37, 68, 237, 195, 27, 33,
            90, 23, 194, 36, 219, 149, 17, 27, 151, 77, 129, 232, 104, 35,
            238, 184, 203, 242, 118, 161, 33, 87, 200, 253, 237, 30, 246, 250, 46, 247, 114, 241, 255, 0
    };
    int[] colorgreen = {
            0, 144, 233, 204, 255, 160,
            191, 215, 0, 0, 82, 165, 183, 180, 21,
            105, 240, 245, 255, 255, 255, 255, 255, 112, 112, 0, 61, 104, 250,
            79, 0, 105, 169, 136, 0, 149, 144, 191, 206, 206, 196, 130, 158,
            224, 238, 255, 126, 39, 45, 46, 142, 58, 146, 196, 45, 26, 177, 147,
            52, 136, 32, 57, 72, 134, 171, 251, 252, 0, 36, 71, 190,
            114, 49, 97, 60, 149, 205, 0, 78, 65, 119, 209, 82, 65, 96, 102,
            156, 38, 153, 137, 16, 57, 168, 66, 146, 233, 49, 35, 128, 168, 0,
            197, 13, 126, 147, 215, 111, 223, 68, 14, 72, 176, 198, 154, 66, 65, 255, 0
    };
    int[] colorblue = {
            0, 41, 214, 31, 255, 221,
            216, 0, 0, 0, 45, 32, 107, 140, 133,
            180, 245, 238, 240, 240, 255, 255, 250, 214, 219, 139, 139, 238,
            154, 79, 0, 105, 169, 153, 128, 237, 255, 255, 250, 235, 222,
            180, 160, 208, 238, 212, 155, 59, 67, 70, 116, 53, 75, 54,
            60, 57, 57, 54, 75, 104, 26, 66, 76, 185, 190, 231, 0, 12, 39,
            103, 242, 140, 92, 125, 36, 48, 226, 73, 143, 172, 59,
            220, 97, 182, 114, 73, 125, 112, 153, 198, 20, 144, 122, 62,
            65, 232, 53, 78, 40, 221, 27, 155, 37, 120, 245, 44, 156, 41, 99, 215,
            71, 36, 51, 40, 251, 96, 255, 0
    };
    int[] colorredskin = {
            235, 231, 236, 212,
            159, 235, 230, 150, 115, 70
    };
    int[] colorgreenskin = {
            193, 178, 177, 136, 112,
            213, 193, 90, 58, 15
    };
    int[] colorblueskin = {
            165, 142, 167, 134, 93,
            197, 191, 41, 27, 9
    };
    String currentTime, file_path;
    File dir, fileim, file2, originalFile, files;
    int file_size, originalFileSize;
    private static final int SELECT_PICTURE = 2;
    private String selectedImagePath;
    Bitmap bitmap3;
    String skincolor[] = {
            "EBC1A5", "E7B28E", "ECB1A7",
            "D48886", "9F705D",
            "EBD5C5", "E6C1BF", "965A29",
            "733A1B", "460F09"
    };
    /**
     * Per-car layer drawables indexed by this.pos, the intent extra. sar, sarh, sarbl, sarbr and
     * sarnail list the cars in the same order, so one pos picks the same car from each; reordering
     * one array alone would mix parts of different cars.
     */
    int[] sar = {
            R.drawable.car2tank, R.drawable.car5tank, R.drawable.car7tank, R.drawable.car3tank, R.drawable.car8tank,
            R.drawable.car4tank, R.drawable.car9tank, R.drawable.car10tank, R.drawable.car11tank,
            R.drawable.car12tank, R.drawable.car13tank, R.drawable.car1tank
    };
    /**
     * Demo drawables for each car, set as the background of shirtImage when the screen opens.
     */
    int[] sarh = {
            R.drawable.car2demo, R.drawable.car5demo, R.drawable.car7demo, R.drawable.car3demo, R.drawable.car8demo,
            R.drawable.car4demo, R.drawable.car9demo, R.drawable.car10demo, R.drawable.car11demo,
            R.drawable.car12demo, R.drawable.car13demo, R.drawable.car1demo
    };
    int[] sarbl = {
            R.drawable.car2center, R.drawable.car5center, R.drawable.car7center, R.drawable.car3center, R.drawable.car8center,
            R.drawable.car4center, R.drawable.car9center, R.drawable.car10center, R.drawable.car11center,
            R.drawable.car12center, R.drawable.car13center, R.drawable.car1center
    };
    int[] sarbr = {
            R.drawable.car2wheel, R.drawable.car5wheel, R.drawable.car7wheel, R.drawable.car3wheel, R.drawable.car8wheel,
            R.drawable.car4wheel, R.drawable.car9wheel, R.drawable.car10wheel, R.drawable.car11wheel,
            R.drawable.car12wheel, R.drawable.car13wheel, R.drawable.car1wheel
    };
    Bitmap largeIconp2;
    /**
     * Holds the same drawables in the same order as sarbr, so flag 7 and flag 8 in adapt start
     * from the same image.
     */
    int[] sarnail = {
            R.drawable.car2wheel, R.drawable.car5wheel, R.drawable.car7wheel, R.drawable.car3wheel, R.drawable.car8wheel,
            R.drawable.car4wheel, R.drawable.car9wheel, R.drawable.car10wheel, R.drawable.car11wheel,
            R.drawable.car12wheel, R.drawable.car13wheel,R.drawable.car1wheel
    };
    RelativeLayout dfront;
    FileOutputStream fOut;
    /**
     * adCount counts selections between interstitials, and adclick counts dismissed interstitials
     * as 0, 1, then 2, which moves the threshold in fromAdAdapter. adClick is a separate field
     * from adclick.
     */
    int snos = 0, snos2 = 0;
    int adclick = 0;
    Bitmap largeIcon, largeIcon2, largeIcon3, largeIconp;
    int trap = 0;
    private InterstitialAd interstitialAd;
    int adCount;
    int adClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because Android refuses window
        // features once content has been added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        shirtSpin = findViewById(R.id.shirtSpin);
        shirtSpinpattern = findViewById(R.id.shirtSpinpattern);
        shirtSpinpatterncol = findViewById(R.id.shirtSpinpatterncol);
        shirtSpinpatterncol2 = findViewById(R.id.shirtSpinpatterncol2);
        pantSpin = findViewById(R.id.pantSpin);
        pantSpin2 = findViewById(R.id.pantSpin2);
        beltSpin = findViewById(R.id.beltSpin);

        shoeSpin = findViewById(R.id.shoeSpin);
        img = findViewById(R.id.img);
        blz = findViewById(R.id.mblz);
        belt = findViewById(R.id.mbelt);
        mshirtornament = findViewById(R.id.mshirtornament);
        // The launching intent must carry an int extra "pos". With no extras, getExtras() returns
        // null and onCreate fails, and pos must index the car arrays.
        cd = new ConnectionDetector(getApplicationContext());
        pos = getIntent().getExtras().getInt("pos");

        // Starts the Mobile Ads SDK with an empty completion listener, so ad loads below do not
        // wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The banner shown on screen is the AdView from the layout, which gets a default request
        // here.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        dresslay = findViewById(R.id.dressLay);
        density = getResources().getDisplayMetrics().density;
        fullLay = findViewById(R.id.fullLay);
        dfront = findViewById(R.id.ddd);
        rlll = findViewById(R.id.rwll);
        rllr = findViewById(R.id.rwlr);
        rlrl = findViewById(R.id.rwrl);
        rlrr = findViewById(R.id.rwrr);
        rwl = findViewById(R.id.rwl);
        rwr = findViewById(R.id.rwr);
        rlll2 = findViewById(R.id.rwll2);
        rlll21 = findViewById(R.id.rlll21);
        rwll3 = findViewById(R.id.rwll3);
        rwll4 = findViewById(R.id.rwll4);
        rwlr = findViewById(R.id.rwlr);
        rwll2 = findViewById(R.id.rwll2);
        // Every color panel starts hidden, and the swatch click handlers below reveal them one at
        // a time.
        lastlay=findViewById(R.id.lastlay);
        lastlay.setVisibility(View.INVISIBLE);
        rlll.setVisibility(View.INVISIBLE);
        rlll2.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);
        rwl.setVisibility(View.INVISIBLE);
        rlBack = findViewById(R.id.rlback);
        shirtback = findViewById(R.id.dressLay);
        shirtImage = findViewById(R.id.mshirt);
        shirtImage2 = findViewById(R.id.mshirt2);
        shirtImage21 = findViewById(R.id.mshirt21);
        shirtImage22 = findViewById(R.id.mshirt22);
        shirtImage23 = findViewById(R.id.mshirt23);
        Log.d("poooo", pos +"");

        // Shows the untinted demo image for the chosen car as the starting look.
        shirtImage.setBackgroundResource(
                sarh[pos]
        );
        mshirtnail1 = findViewById(R.id.mshirtnail1);
        mshirtnail2 = findViewById(R.id.mshirtnail2);
        mshirtcolorhand = findViewById(R.id.mshirtcolorhand);
        shirtImage3 = findViewById(R.id.mshirt3);
        shirtImage4 = findViewById(R.id.mshirt4);

        sh = findViewById(R.id.shirtImg);
        shpatterncol1 = findViewById(R.id.shirtpatternColor1);
        shpatterncol2 = findViewById(R.id.shirtpatternColor2);
        pantColor = findViewById(R.id.pantpatternImg);
        bt = findViewById(R.id.beltimg);
        se = findViewById(R.id.shoeimg);


        // Swatch sh opens panel rlll together with the left container rwl and hides the other
        // panels, so only one color list is visible at a time. bringToFront lifts each panel above
        // its siblings within its parent.
        sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Swatch pantColor opens panel rllr, shows pantSpin2 and hides pantSpin and both
        // pattern-color lists. Those lists seem to share the area, since the swap leaves only one
        // of them visible.
        pantColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Swatch bt opens panel rlrl on the right container rwr and hides the left container rwl
        // along with the other panels.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Swatch se opens panel rlrr on the right container rwr in the same way as bt.
        se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        pantImage2 = findViewById(R.id.pant2);


        // The third constructor argument is the flag number that adapt branches on: 1 for the tank
        // layer, 6 for the center layer, 7 for the wheel layer on shirtImage21, and 8 for the
        // wheel layer on mshirtnail1. Every list gets the full colors array.
        shirtSpin.setAdapter(new myspinnercolor3(this, colors, 1, 0));
        pantSpin2.setAdapter(new myspinnercolor2(this, colors, 6, 0));
        beltSpin.setAdapter(new myspinnercolor2(this, colors, 7, 0));
        shoeSpin.setAdapter(new myspinnercolor3(this, colors, 8, 0));


        // A selection here only counts toward the next ad, shows the current adCount in a toast,
        // and restacks the layers. The recoloring itself happens in adapt.
        shirtSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                fromAdAdapter();
                Log.d("ffdg", "" + adCount);
                Toast.makeText(getBaseContext(), "" + adCount, Toast.LENGTH_SHORT).show();


                // blz is brought to the front after shirtImage, so blz ends up on top of it.
                shirtImage.bringToFront();
                blz.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // rlll21 starts hidden, and nothing in this class shows it again.
        rlll21.setVisibility(View.INVISIBLE);
        // The pattern list has empty handlers, so selecting in it neither counts toward an ad nor
        // recolors anything.
        shirtSpinpattern
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView,
                                               View view, int i, long l) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
        // Counts toward the next ad, then restacks shirtImage, belt and blz so that blz is
        // topmost.
        shoeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromAdAdapter();

                shirtImage.bringToFront();
                belt.bringToFront();
                blz.bringToFront();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        beltSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                fromAdAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        pantSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                fromAdAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reads the screen width, height and density only to log them; layout does not use these
        // values.
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        Log.d("ss", width + "");
        Log.d("ss1", height + "");
        Log.d("ss2", densityDpi + "");
        Log.d("ss22", densityDpi + "");


        // The focus point starts at the screen center. For example, a 1080×1920 display gives
        // mFocusX 540 and mFocusY 960.
        Display display = getWindowManager().getDefaultDisplay();
        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;

        img.bringToFront();
        // Seeds two swatches with fixed entries of colors before the user picks anything.
        sh.setBackgroundColor(Color.parseColor("#" + colors[2]));

        pantColor.setBackgroundColor(Color.parseColor("#" + colors[18]));
        shirtImage.bringToFront();
        // The untinted copy sits at 30% opacity over the tinted layer so the drawable's shading
        // shows through the flat color.
        shirtImage2.animate().alpha(0.3f);
        // dfront covers the car at start, and the runnable below hides it 2000 ms later. A
        // no-argument Handler runs on the looper of the thread that created it, which here is the
        // main thread, so the view may be changed from run().
        dfront.bringToFront();

        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            public void run() {
                dfront.setVisibility(View.INVISIBLE);
            }
        }, 2000);

        // Later bringToFront calls end on top within the same parent, so this order leaves
        // mshirtornament topmost.
        shirtImage.bringToFront();
        shirtImage2.bringToFront();
        shirtImage3.bringToFront();
        mshirtnail1.bringToFront();
        mshirtnail2.bringToFront();
        mshirtornament.bringToFront();

    }



    /**
     * Re-tints largeIcon3 with color pos and shows it on shirtImage21. largeIcon3 must already
     * hold a bitmap, as left by adapt with flag 6, or the first line fails on null. Only each
     * pixel's alpha is read, so re-tinting an already tinted bitmap gives the same result as
     * tinting the original.
     */
    void match(int pos) {
        // Decoded bitmaps may be immutable, and setPixel needs a mutable one, so the loop works on
        // a mutable ARGB_8888 copy.
        largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
        shpatterncol2.setBackgroundColor(Color.parseColor("#" + colors[pos]));
        for (int x = 0; x < largeIcon3.getWidth(); x++) {
            for (int y = 0; y < largeIcon3.getHeight(); y++) {
                int c = largeIcon3.getPixel(x, y);
                // Color.argb with alpha 0 packs the components as r<<16 | g<<8 | b. Color.argb
                // computes alpha<<24 | r<<16 | g<<8 | b without masking b, so passing color1 as
                // the blue argument yields the pixel's own alpha over the chosen RGB. For example,
                // alpha 128 with 178, 0, 0 gives 0x80B20000.
                int color1 = Color.argb(0, colorred[pos], colorgreen[pos], colorblue[pos]);
                largeIcon3.setPixel(x, y, Color.argb(Color.alpha(c), 0, 0, color1));
            }
        }
        shirtImage21.setImageBitmap(largeIcon3);
    }

    /**
     * Does the same as match, but re-tints largeIcon2, which adapt with flag 1 sets. It shows the
     * result on shirtImage and paints swatch sh with the same color.
     */
    void match2(int pos) {
        largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
        sh.setBackgroundColor(Color.parseColor("#" + colors[pos]));
        for (int x = 0; x < largeIcon2.getWidth(); x++) {
            for (int y = 0; y < largeIcon2.getHeight(); y++) {
                int c = largeIcon2.getPixel(x, y);
                int color1 = Color.argb(0, colorred[pos], colorgreen[pos], colorblue[pos]);
                largeIcon2.setPixel(x, y, Color.argb(Color.alpha(c), 0, 0, color1));
            }
        }

        shirtImage.setImageBitmap(largeIcon2);

    }


    /**
     * Applies color index pos to one car layer chosen by flag, the same numbers given to the
     * adapters in onCreate. Flags other than 1, 6, 7 and 8 only count toward an ad and reset the
     * panels and stacking. Each branch decodes the layer for the current car, this.pos, so the
     * parameter pos, a color, shadows the car index field.
     */
    void adapt(int pos, int flag) {
        fromAdAdapter();
        if (flag == 8) {
            pantImage.setVisibility(View.VISIBLE);
            // Records the color chosen for the wheel layer.
            pantcolorposition = pos;
            // Indexed with this.pos into sarnail.
            largeIconp = (BitmapFactory.decodeResource(
                    this.getResources(),
                    sarnail[this.pos]));
            // Each pixel costs a getPixel and a setPixel call on the main thread. For example, a
            // 400×300 drawable takes 120,000 of each per selection.
            largeIconp = largeIconp.copy(Bitmap.Config.ARGB_8888, true);
            for (int x = 0; x < largeIconp.getWidth(); x++) {
                for (int y = 0; y < largeIconp.getHeight(); y++) {
                    int c = largeIconp.getPixel(x, y);
                    int color1 = Color.argb(0, colorred[pos], colorgreen[pos], colorblue[pos]);
                    largeIconp.setPixel(x, y, Color.argb(Color.alpha(c), 0, 0, color1));
                }
            }
            pantcolorposition = pos;

            // The tinted bitmap goes into mshirtnail1 as its image. The raw drawable becomes
            // mshirtnail2's background at 0.3 alpha and is brought forward, so the shading sits
            // above the flat color.
            mshirtnail1.setImageBitmap(largeIconp);
            mshirtnail2.setBackgroundResource(
                    sarnail[this.pos]
            );
            se.setBackgroundColor(Color.parseColor("#" + colors[pantcolorposition]));
            mshirtnail2.animate().alpha(0.3f);
            mshirtnail2.bringToFront();

        }
        // Flag 1 tints the sar layer into largeIcon2, which match2 later reuses, and hides the
        // shpatterncol1 swatch.
        if (flag == 1) {

            sh.setBackgroundColor(Color.parseColor("#" + colors[pos]));
            shirtImage.bringToFront();
            shpatterncol1.setVisibility(View.INVISIBLE);

            shpatterncol1.setVisibility(View.INVISIBLE);
            shirtcolorpos = pos;
            largeIcon2 = (BitmapFactory.decodeResource(
                    this.getResources(),
                    sar[this.pos]));
            largeIcon2 = largeIcon2.copy(Bitmap.Config.ARGB_8888, true);
            for (int x = 0; x < largeIcon2.getWidth(); x++) {
                for (int y = 0; y < largeIcon2.getHeight(); y++) {
                    int c = largeIcon2.getPixel(x, y);
                    int color1 = Color.argb(0, colorred[pos], colorgreen[pos], colorblue[pos]);
                    largeIcon2.setPixel(x, y, Color.argb(Color.alpha(c), 0, 0, color1));
                }
            }
            // The same pairing as the other layers: the tinted copy in shirtImage and the original
            // drawable at 0.3 alpha in shirtImage2, which the stacking at the end keeps above
            // shirtImage.
            shirtImage.setImageBitmap(largeIcon2);
            shirtImage2.setBackgroundResource(
                    sar[this.pos]
            );
            shirtImage2.animate().alpha(0.3f);


        }
        // Flag 7 tints the sarbr layer into largeIcon and shows it in shirtImage21, the same view
        // that match fills.
        if (flag == 7) {


            patterncolorposition = pos;
            Log.d("bbbdddd", "cdfvfd");
            largeIcon = BitmapFactory.decodeResource(getResources(), sarbr[this.pos]);

            bt.setBackgroundColor(Color.parseColor("#" + colors[patterncolorposition]));
            largeIcon = largeIcon.copy(Bitmap.Config.ARGB_8888, true);
            for (int x = 0; x < largeIcon.getWidth(); x++) {
                for (int y = 0; y < largeIcon.getHeight(); y++) {
                    int c = largeIcon.getPixel(x, y);
                    int color1 = Color.argb(0, colorred[pos], colorgreen[pos], colorblue[pos]);
                    largeIcon.setPixel(x, y, Color.argb(Color.alpha(c), 0, 0, color1));
                }
            }
            shirtImage22.setBackgroundResource(
                    sarbr[this.pos]
            );
            shirtImage22.animate().alpha(0.3f);
            shirtImage21.setImageBitmap(largeIcon);


        }
        // Flag 6 tints the sarbl layer into largeIcon3, which match later reuses, and shows it in
        // shirtImage4 under its 0.3-alpha original in shirtImage23.
        if (flag == 6) {
            Log.d("ssdds", "dcscdscvs");
            patterncolorposition2 = pos;
            pantColor.setBackgroundColor(Color.parseColor("#" + colors[pos]));
            largeIcon3 = BitmapFactory.decodeResource(getResources(), sarbl[this.pos]);
            shirtImage23.setBackgroundResource(
                    sarbl[this.pos]
            );
            shirtImage23.animate().alpha(0.3f);

            largeIcon3 = largeIcon3.copy(Bitmap.Config.ARGB_8888, true);
            for (int x = 0; x < largeIcon3.getWidth(); x++) {
                for (int y = 0; y < largeIcon3.getHeight(); y++) {
                    int c = largeIcon3.getPixel(x, y);
                    int color1 = Color.argb(0, colorred[pos], colorgreen[pos], colorblue[pos]);
                    largeIcon3.setPixel(x, y, Color.argb(Color.alpha(c), 0, 0, color1));
                }
            }
            shirtImage4.setImageBitmap(largeIcon3);

        }

        // After any pick, the panels close, so the user returns to the full car view.
        rlll.setVisibility(View.INVISIBLE);
        rllr.setVisibility(View.INVISIBLE);
        rlrl.setVisibility(View.INVISIBLE);
        rlrr.setVisibility(View.INVISIBLE);
        rwl.setVisibility(View.INVISIBLE);
        // Each bringToFront places a view above its siblings, so calls later in this sequence end
        // higher. Each translucent original comes after its tinted copy, for example shirtImage2
        // after shirtImage and shirtImage23 after shirtImage4, so the overlay stays on top.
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
     * Captures fullLay as a PNG in a folder on external storage and offers it through the system
     * share sheet. The outer catch ignores every failure, so an error in any step ends the share
     * with no message.
     */
    void sharing() {

        try {

            // getDrawingCache returns the view's cached rendering, so the captured image is what
            // fullLay currently shows, including the tint and stacking.
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();

            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + "Dresscolorselectionshared";
            fullLay.buildDrawingCache();
            bitmap = fullLay.getDrawingCache();
            dir = new File(file_path);
            // mkdirs creates any missing parent folders. Its result is not checked, so a failure
            // shows up only when the stream opens.
            if (!dir.exists())
                dir.mkdirs();
            // The date and time go into the file name so that each share writes a new file. For
            // example, "Dresscolorselectionshare Mon, Jan 6, '25 03:04:05.png".
            currentTime = new SimpleDateFormat("hh:mm:ss").format(Calendar.getInstance().getTime());
            currentDate = new SimpleDateFormat("EEE, MMM d, ''yy").format(Calendar.getInstance().getTime());


            files = new File(dir, "Dresscolorselectionshare " + currentDate + " " + currentTime + ".png");
            // A write failure is logged and the method still goes on to build the share intent for
            // the same file.
            try {
                fOut = new FileOutputStream(files);


                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                fOut.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // FileProvider turns the file into a content URI. The authority string must match a
            // provider declared for the app, or getUriForFile throws and the outer catch ends the
            // share.
            Uri bmpUri = FileProvider.getUriForFile(this,
                    "colortesting.com.dresscolorselection", files);

            Log.d("sdcsd", files.getAbsolutePath());

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.setType("image/*");
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without
            // storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "Dress color selection Ideas"
                                    + "\nTell about your Ideas"
                                    + "\nDownload Dress color selection app..."
                                    + "\n"
                                    + "https://play.google.com/store/apps/details?id=colortesting.com.dresscolorselection"

                    );

            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // createChooser makes the system ask for a target app each time instead of using a
            // default.
            startActivity(Intent.createChooser(shareIntent, "Share Cover Image"));


        } catch (Exception e) {
        }


    }

    /**
     * Counts selections and loads an interstitial when the count passes a threshold set by
     * adclick. With adclick 0, the check runs before the increment, so the 17th call loads and the
     * count restarts at 1. After one dismissal the threshold is over 20. Once adclick reaches 2,
     * neither branch fires, so the counter no longer loads ads.
     */
    void fromAdAdapter() {
        Log.d("ffdg", "" + adClick);
        if (adCount > 15 && adclick == 0) {
            adCount = 0;
            loadAd();

        }
        if (adCount > 20 && adclick == 1) {
            adCount = 0;
            loadAd();
        }
        // The increment comes after the checks, so the call that triggers a load leaves adCount at
        // 1, not 0.
        adCount++;

    }

    /**
     * connection chooses what a granted storage check does: 1 shares, 2 saves, 3 opens the image
     * picker. Any other value does nothing but return true.
     */
    int connection;
    int conn;

    /**
     * Returns true if storage access is held, after starting the action chosen by connection.
     * Otherwise it asks for WRITE_EXTERNAL_STORAGE and returns false, and
     * onRequestPermissionsResult calls back in. Since runtime permissions only exist from API 23,
     * older devices take the else branch.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat
                    .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                if (connection == 1) {
                    // The snapshot is taken here as well as inside sharing, so bitmap shows the
                    // layout as it is at the moment of the grant.
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    sharing();
                }
                if (connection == 2) {
                    fullLay.buildDrawingCache();
                    bitmap = fullLay.getDrawingCache();
                    // saving writes whatever bitmap holds, which is why the capture must come
                    // first.
                    saving();
                }

                if (connection == 3) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_PICTURE);
                }
                return true;
            } else {
                // Request code 1 is not checked in onRequestPermissionsResult, which handles every
                // result the same way.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PICTURE);


            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Reads only the first result, since a single permission was requested. On a grant it
        // runs the action that was asked for.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            isStoragePermissionGranted();
        } else {
            Toast.makeText(getBaseContext(), "Please allow Storage for App Continue... ", Toast.LENGTH_SHORT).show();
            // On a denial it asks again while the system still shows the request; after "don't
            // ask again", or where the permission is never granted, it stops.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                isStoragePermissionGranted();
        }

    }

    /**
     * Feeds the event to the scale detector first, so pinches resize through its listener, then on
     * each move places rl at the finger. The margins are taken from raw screen coordinates minus
     * 53 px. For example, a touch at raw (300, 400) sets leftMargin 247 and topMargin 347. Only
     * ACTION_MOVE repositions the view.
     */
    void movingact(MotionEvent event, ScaleGestureDetector scaleGestureDetector, RelativeLayout rl) {
        scaleGestureDetector.onTouchEvent(event);
        int x_cord, y_cord;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl
                    .getLayoutParams();
            x_cord = (int) event.getRawX();
            y_cord = (int) event.getRawY();
            params.leftMargin = x_cord - 53;
            params.topMargin = y_cord - 53;
            rl.setLayoutParams(params);
        }
    }

    ScaleGestureDetector scdter1;
    ImageView pantColor;

    /**
     * Scales one layout with a pinch. Each scale step adds the detector's change to factor and
     * applies it to both axes, so the layout keeps its aspect ratio.
     */
    private class RMySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        RelativeLayout viewMyImage;
        float factor;

        public RMySimpleOnScaleGestureListener(RelativeLayout viewMyImage) {
            this.viewMyImage = viewMyImage;
            factor = 1.0f;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The change is added rather than multiplied. From 1.0, steps of 1.1 and then 0.95
            // give 1.1 and then 1.05. factor has no bounds here.
            factor += detector.getScaleFactor() - 1;
            viewMyImage.setScaleX(factor);
            viewMyImage.setScaleY(factor);
            return true;
        }
    }

    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    /**
     * When a network is available, back opens AdbackActivity with "from" set to 1 and leaves this
     * activity on the stack. Only without a network does back take its default action.
     */
    @Override
    public void onBackPressed() {
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = ConnectionDetector.isNetworkAvailable();
        if (isInternetPresent) {
            Log.d("rtrr", "fedfe1");
        Intent i = new Intent(MainActivitydefault.this, AdbackActivity.class);
        Bundle b = new Bundle();
        b.putInt("from", 1);
        i.putExtras(b);
        startActivity(i);
    } else {

            super.onBackPressed();
        }
        Log.d("rtrr", "fedfe");
    }

    /**
     * Writes the snapshot in bitmap as a PNG file under external storage, named with the date and
     * time as sharing() names its file, and says where in a toast.
     */
    void saving() {
        // A failure to create the folder or write the file is only logged, so no toast appears and
        // nothing tells the user that the save failed.
        try {
            file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + "Dresscolorselection";
            dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            currentTime = new SimpleDateFormat("hh:mm:ss").format(Calendar.getInstance().getTime());
            currentDate = new SimpleDateFormat("EEE, MMM d, ''yy").format(Calendar.getInstance().getTime());
            file2 = new File(dir, "Dresscolorselection " + currentDate + " " + currentTime + ".png");
            // The PNG quality argument of 100 has no effect on size, because PNG is lossless.
            fOut = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            Toast.makeText(getBaseContext(), "Saved to " + file2.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an interstitial and shows it as soon as it loads. Each load is a new request, and
     * interstitialAd holds only the ad currently on screen, which is cleared on dismissal or on a
     * failure to show.
     */
    public void loadAd() {
        InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // showInterstitial runs inside the load callback, where interstitialAd was
                        // just set, so its null branch only fires if this field is cleared first.
                        showInterstitial();
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The check for 1 comes before the check for 0, so a
                                        // single dismissal moves adclick by one step, 0 to 1 or 1
                                        // to 2, and never jumps from 0 straight to 2.
                                        if (adclick == 1) {
                                            adclick = 2;
                                        }
                                        if (adclick == 0) {
                                            adclick = 1;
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                        interstitialAd = null;

                        // Puts the SDK's domain, numeric code and message into one string for the
                        // toast.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(
                                MainActivitydefault.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d("pause", "yes");

    }

    /**
     * Called from the load callback in loadAd after interstitialAd is assigned.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise toast.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }
}
