/*
 * Photo-editing screen that loads one picture, lets the user lay stickers, shapes, a collage frame
 * or a picture-in-picture frame over it inside rlt_img, and saves the composed result as a JPEG
 * before opening ShareImageActivity. The picture comes from the camera path in the launching
 * intent, or else from a gallery pick whose result arrives later in onActivityResult. Each
 * bottom-bar click sets the mode string strArea and refills the shared list listShape behind the
 * single horizontal list LVShape. LVShape's item clicks then branch on strArea, so the mode must
 * be set before the list is refilled and tapped. Saving draws rlt_img into a bitmap, writes it
 * through saveBitmapToFile, asks the media scanner to index it, then starts the share screen. A
 * banner ad and an interstitial load alongside, and the interstitial is shown only once it has
 * loaded.
 */
package com.syneno.pip.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.pip.camera.adapters.ListBackgroundAdapter;
import com.syneno.pip.camera.adapters.ListFilterAdapter;
import com.syneno.pip.camera.adapters.ListFontTextAdapter;
import com.syneno.pip.camera.callbacks.ItemFontCallback;
import com.syneno.pip.camera.callbacks.PositionPipCallbacks;
import com.syneno.pip.camera.models.RowRecycleView;
import com.syneno.pip.camera.models.ShapeObject;
import com.syneno.pip.camera.touchscreen.MultiTouchListener;
import com.syneno.pip.camera.touchscreen.MultiTouchListenerPip;
import com.syneno.pip.camera.ultils.GPUImageFilterTools;
import com.syneno.pip.camera.ultils.Ultil;
import com.syneno.pip.camera.view.BubbleTextView;
import com.syneno.pip.camera.view.MyBlur;
import com.syneno.pip.camera.view.StickerView;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * @description lớp cấu hình giao diện màng hình chỉnh sửa
 */
public class EditPhotoActivity extends Activity implements GPUImageView.OnPictureSavedListener, PositionPipCallbacks {
    /**
     * Banner ad loaded in onCreate; its container llAds is made visible only when an ad actually
     * arrives.
     */
    AdView mAdView;

    /**
     * Counts ACTION_DOWN events on LVShape starting from 1; the touch listener in viewOnItemClick
     * requests an interstitial when it reaches 8 and resets it to 1.
     */
    private int touchCount = 1;
    private LinearLayout lnl_bg;
    private LinearLayout lnl_done_sticker;
    private LinearLayout lnl_option;

    private LinearLayout lnl_rotateLeftShape;
    private LinearLayout lnl_rotateRightShape;
    private LinearLayout lnl_removeShape;
    private LinearLayout lnl_doneShape;

    private LinearLayout lnl_collage;
    private LinearLayout lnl_pip;
    private LinearLayout include_color_layout;
    private LinearLayout row_lnl_text_color;

    private View childPip;


    private ImageView img_save;
    private ImageView img_back_bg;
    private ImageView img_filter;
    private ImageView img_shape;

    private ImageView img_pip;
    private ImageView rltImgAdd;
    private ImageView imgaddShape;
    private ImageView imgCurrent;

    /**
     * Current editing mode, compared with equalsIgnoreCase by LVShape's item click, img_back_bg
     * and the shape tools. This file sets it to "background", "", "collage", "pip", "sticker",
     * "clickSticker" and "clickShape".
     */
    private String strArea = "background";
    private String typeFont;
    /**
     * Zero until the first shape overlay is added; once non-zero, imgaddShape is in rlt_img and is
     * removed before the next shape is added. Only its zero or non-zero state is ever tested.
     */
    private int count = 0;

    private Intent intent;
    private ImageView iv_photo;

    private HListView lv_font;
    private ListFontTextAdapter adapterFont;
    private List<TextView> listTextView = new ArrayList<>();
    private List<ImageView> listImageView = new ArrayList<>();

    private HListView LVShape;

    private TextView tv_title_fozo;

    private List<ShapeObject> listColorInShape;
    /**
     * Single backing list shared by adapter (shown in LVShape) and adapterShape; every mode switch
     * clears and refills it, then calls notifyDataSetChanged so LVShape shows the new items.
     */
    private List<ShapeObject> listShape;
    private List<ShapeObject> listColorFilter;
    /**
     * True while editing: onBackPressed asks for confirmation and the sticker button opens the
     * sticker categories; when false, back returns straight to MainActivity and the sticker button
     * renders rlt_img into the GPU view instead.
     */
    private boolean checkDone = true;
    private ListFilterAdapter adapterFilter;
    private ListBackgroundAdapter adapterShape;
    private ListBackgroundAdapter adapter;
    private MaskableFrameLayout frameLayout;

    private EditText edt_text;
    private MyBlur myBlur;
    private LinearLayout llImagePip;
    private ImageView imDown, imUp, imCenter;
    private ListBackgroundAdapter adapterColorShape;
    private ArrayList<RowRecycleView> arrFrameGridView;
    /**
     * Set by the pip button to the screen width and 16/28 of the screen height; updateFrame scales
     * frame insets by them. On a 1080x1920 screen height becomes 1920 * 16 / 28 = 1097 after
     * integer division.
     */
    private int width, height;
    private HListView hlistColorShape;
    private SeekBar sbBlur;

    private RelativeLayout lnl_color;
    private RelativeLayout rlt_img;
    private RelativeLayout rltPip;

    /**
     * Request code for the gallery pick started in getUI and matched in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * StickerViews in stacking order; onTop moves a sticker to the end of this list.
     */
    private ArrayList<View> mViews;
    private StickerView mCurrentView;
    private BubbleTextView mCurrentEditTextView;

    private String strBack = "";

    private GPUImageView mGPUImageView;
    private GPUImageFilter mFilter;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    /**
     * Filtered result set by GetFilter.onPostExecute; saveImage puts it back into iv_photo before
     * drawing when isFilter is true.
     */
    private Bitmap bitmapFilter = null;

    /**
     * Set by saveBitmapToFile and read by saveImage for the share intent, so it is only valid
     * after a save that returned true.
     */
    private File file_img_created;

    private String pathCamera = "";
    /**
     * True unless the intent carries fromCamera or fromCameraOS9. It picks both the image source
     * and whether saving overwrites pathCamera or creates a new file in the app's picture folder.
     */
    private boolean isGallery;

    /**
     * The loaded photo; the pip layout blurs it for the background and shows it sharp in the
     * centre, so it must be set before the pip button is pressed. After a gallery pick it is set
     * only on SDK 16 or higher.
     */
    private Bitmap bitmapInit = null;
    public Bitmap ivPhotoStart;
    /**
     * Copied from the "aInterstitial" preference in onCreate; only the value "ON" (any case) lets
     * LVShape touches request an interstitial.
     */
    public static String bInterstitial = "";
    SharedPreferences sharedPreferences;

    /**
     * Sets up the ads before getUI, because click and touch handlers wired in getUI call loadAd on
     * mInterstitialAd and would fail if it were still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_photo);

        // A permit-all thread policy switches off StrictMode checks for this thread, so decoding
        // and writing files on the UI thread here raise no policy penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_intertestial_id));
        final LinearLayout llAds = findViewById(R.id.llAds);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                llAds.setVisibility(View.VISIBLE);
            }
        });
        isGallery = true;
        sharedPreferences = getSharedPreferences("LOGIN", MODE_PRIVATE);
        bInterstitial = sharedPreferences.getString("aInterstitial", "");
        getUI();
    }

    /**
     * Reads the source from the intent, finds views and wires clicks, then either decodes the
     * camera file now or starts the gallery pick, whose bitmap arrives later in onActivityResult.
     * getUIColorLayout must run before viewOnItemClick, because the latter attaches listeners to
     * sbBlur and hlistColorShape, which the former looks up.
     */
    private void getUI() {
        intent = getIntent();
        // fromCamera is checked first and reads the path from "image_path"; fromCameraOS9 reads it
        // from "pathImageEdit". If neither is set, isGallery stays true.
        if (intent.getBooleanExtra("fromCamera", false)) {
            //From Camere
            isGallery = false;
            pathCamera = intent.getStringExtra("image_path");

        } else if (intent.getBooleanExtra("fromCameraOS9", false)) {
            isGallery = false;
            pathCamera = intent.getStringExtra("pathImageEdit");

        }
        findViewById();
        setOnClick();

        listColorFilter = Ultil.listColorBorderFilter();

        listShape = new ArrayList<>();
        adapterShape = new ListBackgroundAdapter(listShape, this);
        mViews = new ArrayList<>();

        if (isGallery) {
            //Gallery
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, in which case
            // iv_photo shows nothing and bitmapInit stays null.
            Bitmap bitmap = BitmapFactory.decodeFile(pathCamera);
            iv_photo.setImageBitmap(bitmap);
            ivPhotoStart = bitmap;
            bitmapInit = bitmap;
        }


        // Built on the same listShape as adapterShape, so refilling listShape changes what LVShape
        // displays.
        adapter = new ListBackgroundAdapter(listShape, this);
        LVShape.setHeaderDividersEnabled(true);
        LVShape.setFooterDividersEnabled(true);
        LVShape.setAdapter(adapter);

        if (strBack.equalsIgnoreCase("")) {
            img_back_bg.setVisibility(View.GONE);
        }

        getUIColorLayout();
        viewOnItemClick();
        setWeightHeightForRltImag();
    }

    /**
     * Overloads Activity.findViewById; the calls inside pass an id and so resolve to the framework
     * method. The GPU view starts hidden and only the sticker button shows it.
     */
    private void findViewById() {
        iv_photo = findViewById(R.id.iv_photo);
        LVShape = findViewById(R.id.hlist_crop_bg);
        rlt_img = findViewById(R.id.rlt_img);
        img_save = findViewById(R.id.img_save);
        img_back_bg = findViewById(R.id.img_back_bg);
        tv_title_fozo = findViewById(R.id.tv_title_fozo);

        lnl_color = findViewById(R.id.lnl_color);
        lnl_done_sticker = findViewById(R.id.lnl_done_sticker);
        lnl_bg = findViewById(R.id.lnl_bg);

        mGPUImageView = findViewById(R.id.gpuimage);
        mGPUImageView.setVisibility(View.GONE);

        img_filter = findViewById(R.id.img_filter);
        lnl_option = findViewById(R.id.lnl_option);
        lnl_collage = findViewById(R.id.lnl_collage);
        lnl_pip = findViewById(R.id.lnl_pip);
    }

    /**
     * @description Phương thức cấu hình bắt sự kiện trên giao diện
     */
    private void setOnClick() {

        //Hien thi stick
        lnl_done_sticker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Locks the base photo, clears strArea and takes any sticker or text out of edit
                // mode. Because strArea is now "", the next LVShape tap falls to the else branch
                // of the item click and goes through switchSticker.
                iv_photo.setEnabled(false);
                iv_photo.setClickable(false);
                mGPUImageView.setEnabled(false);
                iv_photo.setSelected(false);
                strArea = "";
                mGPUImageView.setVisibility(View.VISIBLE);
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (checkDone) {

                    //Show Create Sticker
                    lnl_bg.setVisibility(View.VISIBLE);
                    // Fills LVShape with sticker categories; picking one calls switchSticker,
                    // which swaps in that category's stickers.
                    listShape.clear();
                    listShape.addAll(Ultil.listTypeSticker());
                    adapter.notifyDataSetChanged();
                    img_back_bg.setVisibility(View.GONE);
                    stickerClicked();
                } else {

                    // Leaving sticker mode: it shows save again, hides the picker, and snapshots
                    // rlt_img into the GPU view through generateBitmap as the input for filters.
                    checkDone = true;
                    img_save.setVisibility(View.VISIBLE);
                    lnl_bg.setVisibility(View.GONE);
                    lnl_option.setWeightSum(3);
                    generateBitmap();
                    filterClicked();
                }
            }
        });

        //Share And Save
        img_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The interstitial listener is replaced on each press; it shows the ad only after
                // the load completes.
                mGPUImageView.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
                // saveImage runs at once and, once the picture is written, finishes the activity.
                // It does not wait for the interstitial to load.
                saveImage();
            }
        });

        //Show Sticker
        img_back_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                img_back_bg();
            }
        });

        //Collage
        lnl_collage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drops any pip container so the collage frame lies over the plain photo, then
                // lists the frames; picking one adds a frame ImageView in the collage branch of
                // the item click.
                strArea = "collage";
                iv_photo.setEnabled(true);
                if (rltPip != null) {
                    rlt_img.removeView(rltPip);
                }
                lnl_bg.setVisibility(View.VISIBLE);
                listShape.clear();
                listShape.addAll(Ultil.listCollage(getApplicationContext()));
                adapter.notifyDataSetChanged();
                img_back_bg.setVisibility(View.GONE);
                frameClicked();
            }
        });

        //PIP
        lnl_pip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a fresh square pip container of width x width, centred in rlt_img, and
                // inflates layout_pip_include into it. findViewPipLayout has to run after the
                // inflate because it looks up views inside childPip.
                strArea = "pip";
                lnl_bg.setVisibility(View.VISIBLE);
                listShape.clear();
                listShape.addAll(Ultil.listPipCollage());
                adapter.notifyDataSetChanged();
                img_back_bg.setVisibility(View.GONE);

                width = getResources().getDisplayMetrics().widthPixels;
                // Integer math multiplies first: a 1920 pixel high screen gives 30720 / 28 = 1097.
                height = getResources().getDisplayMetrics().heightPixels * 16 / 28;
                RelativeLayout.LayoutParams frameCollageParams = new RelativeLayout.LayoutParams(width, width);
                // Another tap on pip replaces the container it made before.
                if (rltPip != null) {
                    rlt_img.removeView(rltPip);
                }
                rltPip = new RelativeLayout(getApplicationContext());
                frameCollageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rltPip.setLayoutParams(frameCollageParams);
                childPip = getLayoutInflater().inflate(R.layout.layout_pip_include, null);
                rltPip.addView(childPip);
                rlt_img.addView(rltPip);
                findViewPipLayout();
                pipClicked();
            }

        });
    }

    // khoi tao interstitial aded
    InterstitialAd mInterstitialAd;

    /**
     * Called from onAdLoaded listeners; if no ad has loaded, nothing is shown.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Makes rlt_img a square as wide as the display, placed below rlt_tab with a top margin from
     * R.integer.padding; on a 1080 pixel wide screen it is 1080x1080.
     */
    private void setWeightHeightForRltImag() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.BELOW, R.id.rlt_tab);
        params.topMargin = getResources().getInteger(R.integer.padding);
        rlt_img.setLayoutParams(params);
        lnl_option.setWeightSum(3);
    }

    /**
     * @description Phương thức thiết lập sự kiện click vào item <br/>
     * của HListView
     */
    private void viewOnItemClick() {

        // Returns false so LVShape still scrolls and delivers item clicks; the listener only
        // counts touches.
        LVShape.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The check runs on every event, before the count is updated. The seventh
                // ACTION_DOWN lifts touchCount from 7 to 8, so the next event, usually that tap's
                // ACTION_UP, requests the ad and resets the count to 1. An interstitial is
                // therefore asked for once every seven taps, and only while bInterstitial is "ON".
                if (touchCount == 8) {
                    if (bInterstitial.equalsIgnoreCase("ON")) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                showInterstitial();
                            }
                        });
                    }
                    touchCount = 1;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchCount++;
                }

                return false;
            }
        });

        // Dispatches a tapped item by strArea, so the same list position means a background,
        // sticker, frame or sticker category depending on the current mode.
        LVShape.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                if (strArea.equalsIgnoreCase("shape")) {
                    ShapeObject shapeObject = listShape.get(position);
                    // Position 0 removes the current shape; any other position replaces it. The
                    // first pick adds at count 0 and leaves count at 1. A second pick finds count
                    // non-zero, removes the old imgaddShape, then adds the new one and leaves
                    // count at 3.
                    if (position != 0) {
                        if (count == 0) {
                            //Nothing
                        } else {
                            count++;
                            rlt_img.removeView(imgaddShape);
                        }
                        count++;
                        addShape(shapeObject);
                    } else {
                        if (count == 0) {
                            //Nothing
                        } else {
                            rlt_img.removeView(imgaddShape);
                        }
                    }

                } else if (strArea.equalsIgnoreCase("background")) { /*KIEM TRA NEU LA BACKGROUND*/
                    // Sets the item's drawable resource as the background of the whole editing
                    // area.
                    rlt_img.setBackgroundResource(listShape.get(position).getShapeDrawable());
                } else if (strArea.equalsIgnoreCase("sticker")) {/*KIEM TRA NEU LA STICKER*/

                    Log.e("sticker ", 0 + " : " + position);
                    img_back_bg.setVisibility(View.VISIBLE);
                    // Each tap adds one more sticker ImageView; img_back_bg is shown so the user
                    // can return to the category list.
                    createNewImageView(listShape.get(position).getShapeDrawable());
                } else if (strArea.equalsIgnoreCase("setColorText")) {
                    tv_isCheck.setTextColor(getResources().getColor(listShape.get(position).getShapeDrawable()));
                } else if (strArea.equalsIgnoreCase("collage")) {
                    // Replaces the previous collage frame with a new full-size ImageView whose
                    // background is the tapped item's frame resource, stretched to rlt_img.
                    iv_photo.setEnabled(true);
                    if (rltImgAdd != null) {
                        rlt_img.removeView(rltImgAdd);
                    }
                    rltImgAdd = new ImageView(EditPhotoActivity.this);
                    RelativeLayout.LayoutParams layoutPramRltImg = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);

                    rltImgAdd.setLayoutParams(layoutPramRltImg);
                    rltImgAdd.setScaleType(ImageView.ScaleType.FIT_XY);
                    rltImgAdd.setBackgroundResource(listShape.get(position).getShapeView());
                    rlt_img.addView(rltImgAdd);
                } else if (strArea.equalsIgnoreCase("pip")) {
                    // Uses arrFrameGridView, which findViewPipLayout fills; the pip button sets
                    // strArea to "pip" only after running that method, so the list is ready here.
                    updateFrame(position);
                } else {

                    Log.e("Else ", 0 + " : " + position);
                    img_back_bg.setVisibility(View.VISIBLE);
                    // strArea is "" here, after the sticker button or img_back_bg, so the position
                    // picks a sticker category.
                    switchSticker(position);
                }
            }
        });

        sbBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps progress to alpha in steps of a tenth: progress 5 gives 0.5 and progress 10
                // gives full opacity. It acts on the shape or sticker last tapped.
                imgCurrent.setAlpha((float) progress / 10);
            }
        });

        hlistColorShape.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Tints the currently selected shape or sticker with the colour resource of the
                // tapped swatch.
                imgCurrent.setColorFilter(getResources().getColor(((ShapeObject) parent.getItemAtPosition(position)).getShapeDrawable()));
            }
        });

    }

    /**
     * Maps category positions 0 to 7 to their sticker lists and sets strArea to "sticker", so
     * later taps add stickers instead of choosing categories. Any other position changes nothing.
     */
    private void switchSticker(int position) {
        switch (position) {
            case 0:
                Log.e("Position ", 0 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerLoveNew());
                adapter.notifyDataSetChanged();
                break;

            case 1:
                Log.e("Position ", 1 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerEmojiNew());
                adapter.notifyDataSetChanged();
                break;

            case 2:
                Log.e("Position ", 2 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerType01());
                adapter.notifyDataSetChanged();
                break;
            case 3:
                Log.e("Position ", 3 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerType02());
                adapter.notifyDataSetChanged();
                break;
            case 4:
                Log.e("Position ", 2 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerType03());
                adapter.notifyDataSetChanged();
                break;
            case 5:
                Log.e("Position ", 3 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerType04());
                adapter.notifyDataSetChanged();
                break;
            case 6:
                Log.e("Position ", 4 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerType05());
                adapter.notifyDataSetChanged();
                break;
            case 7:
                Log.e("Position ", 5 + " : " + position);
                strArea = "sticker";
                listShape.clear();
                listShape.addAll(Ultil.listStickerType06());
                adapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Only the gallery pick is handled here. A cancelled pick finishes the activity because there
     * is no picture to edit. The picture is first decoded at full size, since inSampleSize 1 means
     * no downscaling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // The URI is turned into a file path first; if that file does not exist,
                    // nothing is loaded and the editor stays empty.
                    File file = new File(getRealPathFromURI(data.getData()));
                    if (file.exists()) {
                        try {
                            ivPhotoStart = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            if (Build.VERSION.SDK_INT >= 16) {
                                iv_photo.setImageBitmap(ivPhotoStart);
                                bitmapInit = ivPhotoStart;
                            }
                        } catch (Exception | OutOfMemoryError e) {
                            // If the full-size decode throws or runs out of memory, the image is
                            // decoded again at 1/8 size per side. A 4000x3000 photo becomes 500x375.
                            options.inSampleSize = 8;
                            ivPhotoStart = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            if (Build.VERSION.SDK_INT >= 16) {
                                iv_photo.setImageBitmap(ivPhotoStart);
                                bitmapInit = ivPhotoStart;
                            }
                        }
                    }
                } else {
                    finish();
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * @description Phương thức khởi tạo các view <br/>
     * trong layout pip
     */
    private void findViewPipLayout() {
        // Rebuilds the frame list on each pip press and removes any collage frame. It then shows a
        // blurred copy of the photo behind (imDown) and the sharp photo in front (imCenter), which
        // can be moved and scaled by touch, and applies frame 0.
        arrFrameGridView = new ArrayList<>();
        arrFrameGridView.addAll(Ultil.listPip());
        myBlur = new MyBlur(this);
        llImagePip = childPip.findViewById(R.id.llImagePip);
        imDown = childPip.findViewById(R.id.imDown);
        imUp = childPip.findViewById(R.id.imUp);
        imCenter = childPip.findViewById(R.id.imCenter);
        frameLayout = childPip.findViewById(R.id.frm_mask_animated);
        if (rltImgAdd != null) {
            rlt_img.removeView(rltImgAdd);
        }

        imDown.setImageBitmap(myBlur.blurImage(bitmapInit));
        imCenter.setImageBitmap(bitmapInit);
        imCenter.setOnTouchListener(new MultiTouchListenerPip());
        updateFrame(0);
    }

    /**
     * @description gọi call back từ adapter goi ham cap nhap frame
     */
    @Override
    public void callPosPipClickListenner(int pos) {
        // Called by the frame adapter with the tapped frame's position.
        updateFrame(pos);
    }

    /**
     * @description Cập nhật frame pip
     */
    private void updateFrame(int pos) {
        // Each inset is doubled and scaled to the container; multiplying before dividing keeps
        // integer precision. A left of 40 on a 1080 pixel wide screen gives 40 * 2 * 1080 / 720 =
        // 120. A top of 30 with height 1097 gives 60 * 1097 / 890 = 73 after truncation.
        int left = (arrFrameGridView.get(pos).getLeft() * 2) * width / 720;
        int right = (arrFrameGridView.get(pos).getRight() * 2) * width / 720;
        int top = (arrFrameGridView.get(pos).getTop() * 2) * height / 890;
        int bottom = (arrFrameGridView.get(pos).getBottom() * 2) * height / 890;

        // The frame's overlay image goes on top, its mask shapes frameLayout, and the padding
        // positions the photo window inside the frame.
        imUp.setImageResource(arrFrameGridView.get(pos).getImUp());
        frameLayout.setMask(arrFrameGridView.get(pos).getImCenter());
        llImagePip.setPadding(left, top, right, bottom);
    }

    /**
     * @description Phương thức them view được chọn từ gridview <br/>
     * trong layout cấu hình để add vào layout chính(nơi sẽ được thêm vào ảnh đại diện khung ảnh)
     */
    private void addStickerView(int drawable) {
        // Adds a full-size StickerView to rlt_img and to mViews, then makes it the one in edit
        // mode through setCurrentEdit. Its listener removes it from both places on delete, moves
        // edit focus and a blue tint to it on edit, and sends it to the end of mViews on top.
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(drawable);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                rlt_img.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
                imgCurrent = stickerView;
                imgCurrent.setColorFilter(Color.BLUE);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                // Removing and then appending moves the sticker to the end: [a, b, c] with a sent
                // to top becomes [b, c, a]. A sticker already last returns early.
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);

            }
        });
        rlt_img.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * @description Luu anh
     */
    private void saveImage() {
        // Puts the filtered bitmap back into iv_photo first, so the filter appears in the drawing
        // below.
        if (isFilter) {
            iv_photo.setImageBitmap(bitmapFilter);
        }
        // The output bitmap takes iv_photo's size, and drawing rlt_img into it captures the photo
        // together with every overlay added to rlt_img.
        Bitmap fullBitmap = Bitmap.createBitmap(iv_photo.getWidth(), iv_photo.getHeight(), Bitmap.Config.ARGB_8888);
        rlt_img.draw(new Canvas(fullBitmap));
        // If writing fails, the editor stays open with the picture, so nothing is lost.
        if (!saveBitmapToFile(fullBitmap)) {
            Ultil.showToastShort("Picture could not be saved.", this);
            return;
        }
        Ultil.showToastShort("Picture was saved in albums.", this);
        // The share screen receives the saved file's absolute path under the key "image".
        Intent intent = new Intent(EditPhotoActivity.this, ShareImageActivity.class);
        intent.putExtra("image", file_img_created.getAbsolutePath());
        startActivity(intent);
        finish();
    }

    /**
     * Acts only after a sticker was tapped ("clickSticker"): it hides the colour tools and returns
     * to the sticker category list. In shape mode ("clickShape") it does nothing.
     */
    private void lnl_doneShape() {
        if (strArea.equalsIgnoreCase("clickSticker")) {
            strArea = "";
            include_color_layout.setVisibility(View.GONE);
            lnl_color.setVisibility(View.VISIBLE);
            listShape.clear();
            //Show Create Sticker
            lnl_bg.setVisibility(View.VISIBLE);
            listShape.addAll(Ultil.listTypeSticker());
            adapter.notifyDataSetChanged();
            img_back_bg.setVisibility(View.GONE);
            stickerClicked();
        }
    }

    /**
     * Removes the selected shape or sticker from the layout and from listImageView. After a
     * sticker it returns to the sticker categories, as lnl_doneShape does.
     */
    private void lnl_removeShape() {
        rlt_img.removeView(imgCurrent);
        listImageView.remove(imgCurrent);
        if (strArea.equalsIgnoreCase("clickSticker")) {
            strArea = "";
            include_color_layout.setVisibility(View.GONE);
            lnl_color.setVisibility(View.VISIBLE);
            listShape.clear();
            //Show Create Sticker
            lnl_bg.setVisibility(View.VISIBLE);
            listShape.addAll(Ultil.listTypeSticker());
            adapter.notifyDataSetChanged();
            img_back_bg.setVisibility(View.GONE);
            stickerClicked();
        }
    }


    /**
     * With a sticker set open, returns to the category list and clears strArea so the next tap
     * picks a category again; with "setColorText" it only hides the picker.
     */
    private void img_back_bg() {
        if (strArea.equalsIgnoreCase("setColorText")) {
            lnl_bg.setVisibility(View.GONE);
        } else if (strArea.equalsIgnoreCase("sticker")) {
            strArea = "";
            //Show Create Sticker
            lnl_bg.setVisibility(View.VISIBLE);
            listShape.clear();
            listShape.addAll(Ultil.listTypeSticker());
            adapter.notifyDataSetChanged();
            img_back_bg.setVisibility(View.GONE);
        }
    }

    /**
     * @description Phương thức lưu ảnh lại
     */
    private boolean saveBitmapToFile(Bitmap finalBitmap) {
        // Writes into an app-named folder under the public Pictures directory, creating it if
        // needed. A gallery photo gets a new file named with the app name plus the current time in
        // milliseconds; a camera photo overwrites pathCamera. Any existing file is deleted first.
        // Any exception returns false so saveImage can report the failure.
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getResources().getString(R.string.app_name));//Creates app specific folder

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String fname = getResources().getString(R.string.app_name) + Calendar.getInstance().getTime().getTime() + ".jpg";
        if (isGallery) {
            file_img_created = new File(myDir, fname);
        } else {
            file_img_created = new File(pathCamera);
        }
        if (file_img_created.exists())
            file_img_created.delete();
        try {
            FileOutputStream out = new FileOutputStream(file_img_created);
            // compress answers false when the stream fails, as on a full disk.
            if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("The picture was not written");
            }
            out.flush();
            out.close();
            // The scan is requested only after the stream is closed, so the scanner sees the whole
            // file.
            refreshGallery(file_img_created);
            Log.d("checkPathImage", "" + file_img_created.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * @description refresh galary khi luu anh
     */
    private void refreshGallery(File file) {
        // Broadcasts the file to the media scanner so gallery apps list the new picture.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        sendBroadcast(mediaScanIntent);
    }


    public String getRealPathFromURI(Uri contentURI) {
        // If the resolver returns no cursor, or no DATA column or value, the URI's own path is
        // used. Otherwise the DATA column of the first row is read as the file path.
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
            return path != null ? path : contentURI.getPath();
        }
    }


    /**
     * Snapshots rlt_img at its current size into the GPU view as the input for filters. It needs
     * rlt_img laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    private void generateBitmap() {
        Bitmap fullBitmap = Bitmap.createBitmap(rlt_img.getWidth(), rlt_img.getHeight(), Bitmap.Config.ARGB_8888);
        rlt_img.draw(new Canvas(fullBitmap));
        mGPUImageView.setImage(fullBitmap);
    }

    @Override
    public void onPictureSaved(Uri uri) {
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }


    /**
     * Installs the filter only when none is set yet or the new one is of a different class; a
     * filter of the same class, or a null when one is already set, leaves the current filter and
     * its settings in place. The adjuster is rebuilt for each new filter.
     */
    private void switchFilterTo(final GPUImageFilter filter) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(
                filter.getClass()))) {
            mFilter = filter;
            mGPUImageView.setFilter(mFilter);

            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        }
    }

    /**
     * Keeps a single item in edit mode: the previous sticker and any text bubble are switched off
     * before the new sticker is switched on.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Replaces only pixels whose packed ARGB value exactly equals fromColor and returns a new
     * bitmap in the source's config; a null source gives null. With fromColor 0, only fully
     * transparent black pixels change.
     */
    public Bitmap replaceColor(Bitmap src, int fromColor, int targetColor) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int x = 0; x < pixels.length; ++x) {
            pixels[x] = (pixels[x] == fromColor) ? targetColor : pixels[x];
        }
        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }


    /**
     * @description Goi sk khi nhan nut back
     * neu checkDone = true thi show dialog de xac nhan co thoat ko,
     * neu checkDone = false thi quay ve MainActivity
     */
    @Override
    public void onBackPressed() {
        if (checkDone) {
            showDialog();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * @description dialog de xac nhan co muon thoat khoi ung dung hay ko ?<br/>
     * khi dang o trong luc dang edit anh ma khong luu lai.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage("Picture not saved, Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(EditPhotoActivity.this,
                                MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * @description Them hinh dang cho background
     */
    private void addShape(ShapeObject shapeObject) {
        RelativeLayout.LayoutParams layoutPramRltImg = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        imgaddShape = new ImageView(this);
        // Fully transparent pixels (value 0) become the grey colour first, then opaque black
        // becomes transparent. The order matters: Color.TRANSPARENT is also 0, so doing black
        // first would let the second pass turn those pixels grey too. The result is drawn
        // stretched at 60% opacity.
        imgaddShape.setImageBitmap(replaceColor(replaceColor(
                BitmapFactory.decodeResource(getResources(),
                        shapeObject.getShapeView()),
                0, getResources().getColor(R.color.coloracacac)),
                Color.BLACK, Color.TRANSPARENT));
        imgaddShape.setScaleType(ImageView.ScaleType.FIT_XY);
        imgaddShape.setAlpha(0.6f);
        // Touching the shape makes it the current item and opens the colour tools. Its colour list
        // is also put into listShape, the list behind LVShape.
        imgaddShape.setOnTouchListener(new MultiTouchListener(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                new MultiTouchListener.EditTextView() {
                    @Override
                    public void doSomeThing() {
                        strArea = "clickShape";
                        imgCurrent = imgaddShape;
                        include_color_layout.setVisibility(View.VISIBLE);
                        lnl_color.setVisibility(View.GONE);
                        listShape.clear();
                        listShape.addAll(Ultil.prepareColor());
                        adapterColorShape = new ListBackgroundAdapter(
                                listShape, EditPhotoActivity.this);
                        img_back_bg.setVisibility(View.VISIBLE);
                        hlistColorShape.setAdapter(adapterColorShape);
                    }
                }));
        rlt_img.addView(imgaddShape, layoutPramRltImg);
    }

    /**
     * @description Them hinh dang cho Stickers
     */
    private void createNewImageView(int drawable) {

        // Adds a wrap-content sticker ImageView to rlt_img and listImageView. Touching it selects
        // it and shows the colour tools fed from a separate list, listColorInShape, so LVShape's
        // contents stay unchanged.
        final ImageView img = new ImageView(this);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        img.setLayoutParams(params);
        img.setImageResource(drawable);
        img.setOnTouchListener(new MultiTouchListener(RelativeLayout.LayoutParams.WRAP_CONTENT,
                new MultiTouchListener.EditTextView() {
                    @Override
                    public void doSomeThing() {
                        strArea = "clickSticker";
                        imgCurrent = img;
                        include_color_layout.setVisibility(View.VISIBLE);
                        lnl_color.setVisibility(View.GONE);
                        listColorInShape = Ultil.prepareColor();
                        adapterColorShape = new ListBackgroundAdapter(listColorInShape, EditPhotoActivity.this);
                        hlistColorShape.setAdapter(adapterColorShape);
                    }
                }));
        rlt_img.addView(img);
        listImageView.add(img);
    }

    /**
     * Each press turns the already rotated drawing cache by a quarter, so three right presses
     * turn it by 270 degrees.
     */
    public Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Each tab helper paints one of the three tabs orange_light and the rest color_app_new; this
     * one leaves all three unhighlighted.
     */
    private void filterClicked() {
        lnl_done_sticker.setBackgroundColor(getResources().getColor(R.color.color_app_new));
        lnl_pip.setBackgroundColor(getResources().getColor(R.color.color_app_new));
        lnl_collage.setBackgroundColor(getResources().getColor(R.color.color_app_new));
    }

    private void stickerClicked() {
        lnl_done_sticker.setBackgroundColor(getResources().getColor(R.color.orange_light));
        lnl_pip.setBackgroundColor(getResources().getColor(R.color.color_app_new));
        lnl_collage.setBackgroundColor(getResources().getColor(R.color.color_app_new));
    }

    private void frameClicked() {
        lnl_done_sticker.setBackgroundColor(getResources().getColor(R.color.color_app_new));
        lnl_pip.setBackgroundColor(getResources().getColor(R.color.color_app_new));
        lnl_collage.setBackgroundColor(getResources().getColor(R.color.orange_light));
    }

    private void pipClicked() {
        lnl_done_sticker.setBackgroundColor(getResources().getColor(R.color.color_app_new));
        lnl_pip.setBackgroundColor(getResources().getColor(R.color.orange_light));
        lnl_collage.setBackgroundColor(getResources().getColor(R.color.color_app_new));
    }


    /**
     * Read only by saveImage, where true swaps bitmapFilter into iv_photo before saving; it starts
     * false.
     */
    private boolean isFilter;
    private TextView tv_isCheck;

    /**
     * @description Bắt sự kiện click vào các view trong layout cấu hình
     */
    private void getUIColorLayout() {

        // Looks up the colour and shape tool views and wires remove, rotate and done. The rotate
        // buttons use imgCurrent, so a shape or sticker must be tapped before them.
        hlistColorShape = findViewById(R.id.hlistColorShape);
        sbBlur = findViewById(R.id.sbBlur);

        lnl_removeShape = findViewById(R.id.lnl_removeShape);
        lnl_rotateLeftShape = findViewById(R.id.lnl_rotateLeftShape);
        lnl_rotateRightShape = findViewById(R.id.lnl_rotateRightShape);
        lnl_doneShape = findViewById(R.id.lnl_doneShape);
        include_color_layout = findViewById(R.id.include_color_layout);


        lnl_removeShape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lnl_removeShape();
            }
        });

        lnl_rotateLeftShape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rotates the view's drawing cache by -90 degrees, a quarter turn
                // counter-clockwise, and shows the result as the new image.
                imgCurrent.buildDrawingCache();
                imgCurrent.setImageBitmap(rotateImage(imgCurrent.getDrawingCache(), -90));

            }
        });

        lnl_rotateRightShape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imgCurrent.buildDrawingCache();
                imgCurrent.setImageBitmap(rotateImage(imgCurrent.getDrawingCache(), 90));

            }
        });

        lnl_doneShape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lnl_doneShape();
            }
        });

    }

    /**
     * Loads the chosen typeface from assets under fonts/ and applies it both to the preview text
     * and to the text being typed, so they match.
     */
    ItemFontCallback callback = new ItemFontCallback() {

        @Override
        public void itemFontClickListenner(String nameFont) {
            typeFont = nameFont;
            Typeface typeface = Typeface.createFromAsset(getAssets(),
                    "fonts/" + typeFont);
            tv_isCheck.setTypeface(typeface);
            edt_text.setTypeface(typeface);

        }
    };

    /**
     * Captures the GPU view at iv_photo's size off the main thread, then in onPostExecute hides
     * the GPU view, shows the capture in iv_photo and keeps it in bitmapFilter for saveImage. If
     * the capture is interrupted, bitmap stays null and null is what gets shown and stored.
     */
    class GetFilter extends AsyncTask<Void, Void, Bitmap> {
        Bitmap bitmap;

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {

                bitmap = mGPUImageView.capture(iv_photo.getWidth(), iv_photo.getHeight());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            mGPUImageView.setVisibility(View.GONE);
            iv_photo.setImageBitmap(result);
            bitmapFilter = result;
            super.onPostExecute(result);
        }

    }
}
