/*
 * Shows a workout summary (the exercise, calorie and duration strings from the launching intent)
 * over a background image that the user can swap, filter, crop and cover with stickers, then
 * shares a capture of the composed screen. A bottom bar switches between three panels: the image
 * list in rc, the horizontal filter strip in h, and the sticker grid in allStickerLayout. Images
 * pass through the static fields currentBitmap and originalBitmap. Thumbnails are built from
 * currentBitmap, while a filter tap starts again from originalBitmap. Cropping or onImageSelected
 * replaces the image, empties the strip and rebuilds it through ThumbnailTask. Every share button
 * hides the sticker handles, captures sharelayout's drawing cache, inserts that bitmap into the
 * media store and sends its URI in an ACTION_SEND intent.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import unnamed.StickerItem14;
import unnamed.StickerItem15;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import unnamed.StickerItem16;
import unnamed.StickerItem17;
import unnamed.ImageCropCallback;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import unnamed.ThumbnailInfo;
import androidx.core.content.ContextCompat;
import unnamed.AppUtils;
import unnamed.StickerView;
import unnamed.StickerControls;
import unnamed.StickerItem01;
import unnamed.StickerItem02;
import unnamed.FilterAdapter;
import unnamed.StickerItem03;
import unnamed.StickerItem04;
import unnamed.StickerItem05;
import unnamed.StickerItem06;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.StickerItem18;
import unnamed.StickerItem07;
import unnamed.FilterHelper;
import unnamed.StickerItem08;
import unnamed.StickerItem09;
import unnamed.StickerItem10;
import unnamed.StickerItem11;
import unnamed.StickerBase;
import unnamed.StickerItem12;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import unnamed.StickerItem13;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import androidx.core.app.ActivityCompat;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Implements ImageCropCallback so that code holding this activity as the callback, such as the
 * FilterAdapter made in initRecyclerView, can start the cropper or hand over a new bitmap.
 */
public class Activity_Share extends AppCompatActivity implements ImageCropCallback {
    public HorizontalScrollView h;
    /**
     * Index into stickerItems of the filter last picked from the strip, or -1 until one is picked;
     * it is static, so the value outlives this activity instance.
     */
    public static int selectedIndex = -1;
    /**
     * Running tag for filter thumbnails. It is incremented before each one, so they get tags 1, 2,
     * 3 after the original thumbnail's tag 0, and it is reset in onPostExecute and
     * setUpDrawerItemData.
     */
    public int cc;

    public Activity ctx;

    public LinearLayout llhsList;
    public RelativeLayout sharelayout;
    /**
     * Static and shared by the whole activity: thumbnails and filters read this bitmap, while
     * cropping and onImageSelected replace it.
     */
    public static Bitmap currentBitmap;
    /**
     * Unfiltered base image; thumbClickListener resets currentBitmap to this before applying a
     * filter, and the original thumbnail shows it again when tapped.
     */
    public static Bitmap originalBitmap;
    public ImageView ivmain;
    public RecyclerView rc;
    public String exercises;
    public String calories;
    public String durations;

    public AssetManager mng;
    public FrameLayout vMain;
    public StickerView mCurrentView;
    public RelativeLayout allStickerLayout;
    /**
     * Asset paths of the sticker folder last listed by getDirfolder; grid clicks index into it by
     * position, so it must match the adapter currently set on the grid.
     */
    public ArrayList<String> imageUrls;


    /**
     * Filled with eighteen entries by setUpDrawerItemData. Each entry is handed to FilterHelper as
     * a filter, and entry i belongs to thumbnail i+1 in thumbLayouts.
     */
    public List<StickerBase> stickerItems = new ArrayList<>();

    /**
     * Kept in step with the strip: entry 0 is the unfiltered thumbnail from addThumbnail, and
     * later entries are filter thumbnails in the order they were added.
     */
    public ArrayList<LinearLayout> thumbLayouts = new ArrayList<>();
    public ArrayList<FrameLayout> thumbFrames = new ArrayList<>();
    /**
     * Checked before each finished thumbnail is posted and again before it is added; when it is
     * false, ThumbnailTask results are dropped.
     */
    public boolean active = true;
    /**
     * Sticker folder last passed to showStickers, used to tell a repeat tap on the same folder
     * from a change of folder.
     */
    public String curfolder = "";

    /**
     * Background choices as drawable resources. onCreate picks one with AppUtils.cachedCounterE4,
     * which must be in 0..5 for these six entries.
     */
    public int[] ir = new int[]{R.drawable.share12, R.drawable.share2, R.drawable.share3, R.drawable.share_image3, R.drawable.share_image4, R.drawable.share_image5};


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Colouring the status bar needs the bar-background flag and setStatusBarColor, both
        // available from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.scolor2));
        }
        ctx = this;


        // Without extras all three strings stay null, and setText(null) leaves the summary views
        // empty instead of failing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            calories = extras.getString("calories");
            // The key is read exactly as spelled here, so the sender must put the extra under the
            // same spelling.
            exercises = extras.getString("excercises");
            durations = extras.getString("durations");
        }

        // Kept for getDirfolder, which lists sticker folders through it.
        mng=getResources().getAssets();

        sharelayout=findViewById(R.id.sharelayout);
        ivmain=findViewById(R.id.ivmain);
        TextView tvtexe=findViewById(R.id.tvtexe);
        TextView tvtcal=findViewById(R.id.tvtcal);
        TextView tvttime=findViewById(R.id.tvttime);
        TextView btshare1=findViewById(R.id.btshare1);



        rc=findViewById(R.id.imgrecycler);

        tvtexe.setText(exercises);
        tvtcal.setText(calories);
        tvttime.setText(durations);
        // Must run after setContentView, because it looks up the share icons in the inflated
        // layout.
        setUpViews();
        h = (HorizontalScrollView) findViewById(R.id.thumbnails);
        llhsList = (LinearLayout) findViewById(R.id.llhsListtt);
        // The starting background is decoded before the filter list is built. Both must exist
        // before any thumbnail or filter tap can happen.
        currentBitmap = BitmapFactory.decodeResource(getResources(), ir[AppUtils.cachedCounterE4]);
        setUpDrawerItemData();
        // The image list is the starting panel; the filter strip stays hidden until its tab is
        // chosen.
        rc.setVisibility(View.VISIBLE);
        h.setVisibility(View.GONE);
        initRecyclerView();
        // Created before any thumbnail can be tapped, because thumbClickListener uses it directly.
        filterHelper = new FilterHelper(this);
        BottomNavigationView bottomBar=findViewById(R.id.bottombar);
        // Returning false tells the bar not to select the item itself, so each case marks its item
        // checked by hand.
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    {
                        switch (item.getItemId()) {
                            case R.id.action_images:
                                item.setChecked(true);
                                rc.setVisibility(View.VISIBLE);
                                h.setVisibility(View.GONE);
                                // A new adapter is built on every tap of this tab.
                                initRecyclerView();
                                allStickerLayout.setVisibility(View.GONE);
                                break;
                            case R.id.action_filters:

                                item.setChecked(true);
                                rc.setVisibility(View.GONE);
                                h.setVisibility(View.VISIBLE);
                                allStickerLayout.setVisibility(View.GONE);
                                // Thumbnails are built once per image: a non-empty strip is reused
                                // when the tab is revisited, and startCropper and onImageSelected
                                // empty it so the next build starts fresh.
                                if(llhsList.getChildCount() < 1){
                                    new ThumbnailTask().execute();
                                }
                                break;
                            case R.id.action_stickers:
                                rc.setVisibility(View.GONE);
                                h.setVisibility(View.GONE);

                                item.setChecked(true);
                                // Folder "1" is toggled into view and then listed into the grid;
                                // tapping the tab again while the grid is open with the same
                                // folder hides it.
                                showStickers("1");
                                getDirfolder("1");
                                break;
                        }
                        return false;
                    }

                }
            });

        // Assigned after the bar listener is registered. That order works because the listener
        // reads this field only when a tab is tapped later.
        allStickerLayout = findViewById(R.id.allStickerLayout);


        assetGrid = findViewById(R.id.gridView);
       // The tapped position looks up the asset path in imageUrls. The decoded drawable is placed
       // over vMain as a new sticker, and the grid closes even when the asset fails to open, in
       // which case the IOException is only printed.
       assetGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                System.out.println("Test:  " + imageUrls.get(position));
        try {
            // get input stream
            InputStream ims = getAssets().open(imageUrls.get(position));
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            // add it as a sticker
            addSticker(d);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        allStickerLayout.setVisibility(View.GONE);
            }
        });

        vMain = findViewById(R.id.vMain);

        // Here both fields refer to the same bitmap object, unlike after cropping, where
        // onActivityResult decodes two separate bitmaps.
        originalBitmap = currentBitmap;
        // Unlike the icon buttons, this button asks for the write permission on every API level
        // whenever it is missing, and returns without sharing; a later tap shares once the
        // permission is granted.
        btshare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean result2 = ContextCompat.checkSelfPermission(Activity_Share.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                if (!result2) {
                    ActivityCompat.requestPermissions(Activity_Share.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);

                } else {
                    try {
                        Log.e("anhjhj)", "kfkff");

                        // Hides the sticker handles and border so the capture shows only the
                        // stickers themselves.
                        if (StickerControls.borderView != null || StickerControls.deleteView != null || StickerControls.scaleView != null || StickerControls.flipView != null) {
                            StickerControls.deleteView.setVisibility(View.GONE);
                            StickerControls.scaleView.setVisibility(View.GONE);
                            StickerControls.flipView.setVisibility(View.GONE);
                            StickerControls.borderView.setVisibility(View.GONE);
                        }
                        // The drawing cache is switched on just long enough to take a bitmap of
                        // sharelayout as it is drawn; bm1 is taken before the cache is switched
                        // off again.
                        sharelayout.setDrawingCacheEnabled(true);
                        Bitmap bm1 = Bitmap.createBitmap(sharelayout.getDrawingCache());
                        sharelayout.setDrawingCacheEnabled(false);
                        try {
                            // A JPEG copy is also written to the path from getImage. A failure
                            // here is printed, and sharing still goes on.
                            FileOutputStream fos = new FileOutputStream(getImage());
                            bm1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            sharelayout.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            sharelayout.setDrawingCacheEnabled(false);
                        }
                        // share
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bm1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        // insertImage stores the capture in the media store, titled "IMG_" plus
                        // the current time, and returns its content URI as a string, or null on
                        // failure. A null makes Uri.parse throw, and the outer catch turns that
                        // into the toast.
                        String path = Media.insertImage(getContentResolver(), bm1, "IMG_" + Calendar.getInstance().getTime(), null);
                        Uri screenshotUri = Uri.parse(path);
                        // The chooser offers every app that accepts a JPEG stream; the promo text
                        // goes along as extra text.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Join over 1M+ 1 Leg Pain relief  community here.\n https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
                        sendIntent.setType("image/jpeg");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        startActivity(Intent
                                .createChooser(sendIntent, "Share Image"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Activity_Share.this, "Unable to share image", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
            // The menu button behaves like the system back button.
            LinearLayout backbt=findViewById(R.id.btnmenu);
            backbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        onBackPressed();
                }
            });




    }

    @SuppressLint("StaticFieldLeak")
    public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... params) {
            // extractThumbnail centre-crops and scales currentBitmap to 100x100, so the filters
            // run on the small image rather than the full one.
            Bitmap thumbImage = ThumbnailUtils.extractThumbnail(currentBitmap, 100, 100);
            // Results come back through onResult; views may only be touched on the UI thread, so
            // each one is posted there with runOnUiThread.
            FilterHelper.applyAll(thumbImage, stickerItems, new FilterHelper.Callback<Bitmap>() {
                @Override
                public void onResult(final Bitmap bitmap) {
                    if (active) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout thumbLayout = new LinearLayout(getApplicationContext());
                                thumbLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                thumbLayout.setGravity(Gravity.CENTER);
                                int p = (int) getResources().getDimension(R.dimen.effect_thumb_padding);
                                int v = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
                                thumbLayout.setPadding(v, p, v, p);
                                final LayoutInflater inflater = getLayoutInflater();
                                final View thumbImageLayout = inflater.inflate(R.layout.item_shareimages, null);
                                LinearLayout llThumb = (LinearLayout) thumbImageLayout.findViewById(R.id.llThumb);
                                RoundedImageView iv_thumb = (RoundedImageView) thumbImageLayout.findViewById(R.id.iv_thumbs);
                                iv_thumb.setImageBitmap(bitmap);
                                // The tag is set before the view is added. The first filter
                                // thumbnail gets 1, because cc was reset to 0 and the original
                                // holds 0.
                                cc++;
                                llThumb.setTag(cc);
                                llThumb.setOnClickListener(thumbClickListener);
                                // active is checked again inside the posted runnable, because it
                                // may have changed between posting and running.
                                if (active) {
                                    thumbLayouts.add(llThumb);
                                    thumbLayout.addView(thumbImageLayout);
                                    thumbFrames.add((FrameLayout) iv_thumb.getParent());
                                    llhsList.addView(thumbLayout);
                                }
                            }
                        });
                    }
                }
            });
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Resets the tag counter for the next build.
            cc = 0;
        }
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground. It starts a fresh thumbLayouts list and
            // puts the unfiltered thumbnail at index 0, so filter thumbnails land at index 1
            // onward, as thumbClickListener expects. thumbFrames is not reset here; its callers
            // clear it.
            thumbLayouts = new ArrayList<>();
            addThumbnail();

        }
    }



    /**
     * Adds the first, unfiltered thumbnail to the strip, built from currentBitmap with the same
     * padding and layout as the filter thumbnails.
     */
    public void addThumbnail() {
        LinearLayout thumbLayout = new LinearLayout(getApplicationContext());
        thumbLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        thumbLayout.setGravity(Gravity.CENTER);
        int p = (int) getResources().getDimension(R.dimen.effect_thumb_padding);
        int v = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
        thumbLayout.setPadding(v, p, v, p);
        final LayoutInflater inflater = getLayoutInflater();
        View thumbImageLayout = inflater.inflate(R.layout.item_shareimages, null);
        LinearLayout llThumb = (LinearLayout) thumbImageLayout.findViewById(R.id.llThumb);
        ImageView iv_thumb = (ImageView) thumbImageLayout.findViewById(R.id.iv_thumbs);
        iv_thumb.setImageBitmap(ThumbnailUtils.extractThumbnail(currentBitmap, 100, 100));
        // Tapping the image itself restores originalBitmap in the main view. The surrounding
        // llThumb carries tag 0, but thumbClickListener skips it because its loop starts at index
        // 1.
        iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivmain.setImageBitmap(originalBitmap);
            }
        });
        llThumb.setTag(0);
        llThumb.setOnClickListener(thumbClickListener);
        thumbLayouts.add(llThumb);
        thumbLayout.addView(thumbImageLayout);
        thumbFrames.add((FrameLayout) iv_thumb.getParent());
        llhsList.addView(thumbLayout);
    }
    public View.OnClickListener thumbClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Finds the tapped view by identity. For example, tapping thumbLayouts.get(3) sets
            // selectedIndex to 2 and applies stickerItems.get(2) starting from originalBitmap
            // rather than the last filtered result. The mapping holds only while thumbnails were
            // added in stickerItems order.
            for (int i = 1; i < thumbLayouts.size(); i++) {
                if (v == thumbLayouts.get(i)) {
                    selectedIndex = i - 1;
                    currentBitmap = originalBitmap;
                    filterHelper.setFilter(stickerItems.get(selectedIndex));
                    filterHelper.setImage(currentBitmap);
                    currentBitmap = filterHelper.getBitmap();
                    ivmain.setImageBitmap(currentBitmap);
                }
            }
        }
    };


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }



    @Override
    public void startCropper(){
        // The strip is emptied before launching the cropper, so the ThumbnailTask run from
        // onActivityResult builds it from nothing.
        thumbLayouts.clear();
        thumbFrames.clear();
        llhsList.removeAllViews();
        // Launches the cropper with guidelines on; its result arrives in onActivityResult.
        CropImage.ActivityBuilder builder = CropImage.activity(null);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start(Activity_Share.this);
    }
    @Override
    public void onImageSelected(Bitmap bitmap) {
        // Only currentBitmap is replaced, then the strip is rebuilt from the new image.
        currentBitmap=bitmap;
        thumbLayouts.clear();
        thumbFrames.clear();
        llhsList.removeAllViews();
        new ThumbnailTask().execute();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 203 is handled. RESULT_OK loads the cropped image, and result code 204
        // shows the error the result carries.
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                ImageView mImage = (ImageView) findViewById(R.id.ivmain);
                // The main view shows the cropped file directly from its URI.
                mImage.setImageURI(resultUri);
                try {
                    // Decoding twice gives two separate bitmaps, so later changes to currentBitmap
                    // leave originalBitmap as cropped.
                    currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);


                    // Rebuilds thumbnails from the cropped image; startCropper already emptied the
                    // strip and the lists.
                    new ThumbnailTask().execute();





                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The toast also reports the sample size the crop result carries.
                Toast.makeText(this, "Cropping successful, Sample: " + result.getSampleSize(), Toast.LENGTH_LONG).show();

            } else if (resultCode == 204) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sets up the horizontal background list. FilterAdapter receives ivmain and this activity, so
     * it can change the main image and call back through ImageCropCallback.
     */
    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        rc.setLayoutManager(layoutManager);
        rc.setHasFixedSize(true);

        FilterAdapter filterAdapter = new FilterAdapter(this, ivmain,this);
        rc.setAdapter(filterAdapter);
    }
    public FilterHelper filterHelper;

    // For Stickers.
    public GridView assetGrid;

    /**
     * Grid adapter that shows one asset image per path in a sticker folder.
     */
    public class AssetAdapter extends BaseAdapter {
        public ThumbnailInfo thumbInfo;
        public ArrayList<String> paths;
        public LayoutInflater inflater;

        public AssetAdapter(Context context, ArrayList<String> paths) {
            this.paths = paths;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the path; callers look up the path in imageUrls
            // themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated and the asset is reopened and decoded on every call. A
            // missing asset leaves the cell's ImageView empty and only prints a message.
            convertView = inflater.inflate(R.layout.activity_gridview, null);

            ImageView thumbnailImage = (ImageView) convertView.findViewById(R.id.selectedImage);
            InputStream ims = null;
            try {
                // get input stream
                ims = getAssets().open(paths.get(position));
                // load image as Drawable
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                // set image to ImageView
                thumbnailImage.setImageDrawable(d);
            } catch (IOException ex) {
                System.out.println("no image");
            }
            // Record position and path of this thumbnail.
            thumbInfo = new ThumbnailInfo();
            thumbInfo.setPosition(position);
            thumbInfo.setPath(paths.get(position));

            return convertView;
        }
    }

    /**
     * Toggles the sticker grid. With folder "1" open, a second call with "1" hides the grid, while
     * a call with another folder shows it again; curfolder is updated either way.
     */
    public final void showStickers(String sticcat) {
        if (allStickerLayout.getVisibility() == View.VISIBLE && sticcat.equals(curfolder)) {
            allStickerLayout.setVisibility(View.GONE);
        } else {
            allStickerLayout.setVisibility(View.VISIBLE);
        }
        curfolder = sticcat;
    }



    public final void addSticker(Drawable drawable) {

        // Each call adds a new StickerView on top of vMain and makes it mCurrentView; earlier
        // stickers stay in vMain.
        mCurrentView = new StickerView(getApplicationContext());
        mCurrentView.setImageDrawable(drawable);

        vMain.addView(mCurrentView);
    }
    /**
     * Lists a sticker asset folder into imageUrls and shows it in the grid through a new
     * AssetAdapter.
     */
    public final void getDirfolder(String catstring) {

        try {
            // get asset files list
            String[] files = mng.list(catstring);

            imageUrls = new ArrayList<String>();
            // Each path is folder plus file name. For example, folder "1" holding file "a" gives
            // "1/a", since File.separator is "/" on Android.
            for (int i = 0; i < files.length; i++) {
                String path = catstring + File.separator + files[i];
                imageUrls.add(path);
            }
        } catch (Exception e) {
        }

        // Show the listed files in the sticker grid.
        try {
            // If listing fails on the first call, imageUrls is still null and the grid gets no
            // adapter; a failure on a later call leaves the previous list in place.
            if (imageUrls != null) {
                assetGrid.setAdapter(new AssetAdapter(Activity_Share.this, imageUrls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the sticker icons and wires the five share icons. Each icon repeats the
     * hide-capture-insert steps of btshare1 and first passes through askStorageBeforeShare.
     */
    public void setUpViews() {
        // Each sticker icon is built from its drawable and given its action event: delete, zoom or
        // horizontal flip.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        ImageView sharewhatsapp = (ImageView) findViewById(R.id.ivwhatsapp);
        ImageView shareinsta = (ImageView) findViewById(R.id.ivinsta);
        ImageView sharefb = (ImageView) findViewById(R.id.ivfb);
        ImageView sharetweet = (ImageView)findViewById(R.id.ivtweet);
        ImageView sharelink = (ImageView) findViewById(R.id.copylick);

        // The same steps as btshare1, including the JPEG copy from getImage, ending in a general
        // chooser.
        sharelink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askStorageBeforeShare()) return;
                if (StickerControls.borderView != null || StickerControls.deleteView != null || StickerControls.scaleView != null || StickerControls.flipView != null) {
                    StickerControls.deleteView.setVisibility(View.GONE);
                    StickerControls.scaleView.setVisibility(View.GONE);
                    StickerControls.flipView.setVisibility(View.GONE);
                    StickerControls.borderView.setVisibility(View.GONE);
                }
                sharelayout.setDrawingCacheEnabled(true);
                Bitmap bm1 = Bitmap.createBitmap(sharelayout.getDrawingCache());
                sharelayout.setDrawingCacheEnabled(false);
                try {
                    FileOutputStream fos = new FileOutputStream(getImage());
                    bm1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    sharelayout.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    sharelayout.setDrawingCacheEnabled(false);
                }
                // share
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                String path = Media.insertImage(getContentResolver(), bm1, "IMG_" + Calendar.getInstance().getTime(), null);
                Uri screenshotUri = Uri.parse(path);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Join over 1M+ 1 Leg Pain relief  community here.\n https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
                sendIntent.setType("image/jpeg");
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent
                        .createChooser(sendIntent, "Share Image"));
            }
        });
        // Captures without the file copy. setPackage limits the send to one fixed app package; if
        // that app is missing, startActivity throws ActivityNotFoundException and the catch opens
        // its store listing instead.
        sharewhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askStorageBeforeShare()) return;
                if (StickerControls.borderView != null || StickerControls.deleteView != null || StickerControls.scaleView != null || StickerControls.flipView != null) {
                    StickerControls.deleteView.setVisibility(View.GONE);
                    StickerControls.scaleView.setVisibility(View.GONE);
                    StickerControls.flipView.setVisibility(View.GONE);
                    StickerControls.borderView.setVisibility(View.GONE);
                }
                sharelayout.setDrawingCacheEnabled(true);
                Bitmap bm1 = Bitmap.createBitmap(sharelayout.getDrawingCache());
                sharelayout.setDrawingCacheEnabled(false);
                // share
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                String path = Media.insertImage(getContentResolver(), bm1, "IMG_" + Calendar.getInstance().getTime(), null);
                Uri screenshotUri = Uri.parse(path);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/jpeg");
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Join over 1M+ 1 Leg Pain relief  community here.\n https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                try {
                    startActivity(sendIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    ctx.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));

                }
            }
        });
        // Same flow as the previous handler, for another fixed package. The whole body sits in a
        // try whose empty catch ends the tap quietly on any other exception.
        shareinsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askStorageBeforeShare()) return;
                try {
                    if (StickerControls.borderView != null || StickerControls.deleteView != null || StickerControls.scaleView != null || StickerControls.flipView != null) {
                        StickerControls.deleteView.setVisibility(View.GONE);
                        StickerControls.scaleView.setVisibility(View.GONE);
                        StickerControls.flipView.setVisibility(View.GONE);
                        StickerControls.borderView.setVisibility(View.GONE);
                    }
                    sharelayout.setDrawingCacheEnabled(true);
                    Bitmap bm1 = Bitmap.createBitmap(sharelayout.getDrawingCache());
                    sharelayout.setDrawingCacheEnabled(false);
                    // share
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bm1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    String path = Media.insertImage(getContentResolver(), bm1, "IMG_" + Calendar.getInstance().getTime(), null);
                    Uri screenshotUri = Uri.parse(path);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/jpeg");

                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Join over 1M+ 1 Leg Pain relief  community here.\n https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                    sendIntent.setPackage("com.instagram.android");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    try {
                        startActivity(sendIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        ctx.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.instagram.android")));

                    }
                } catch (Exception e) {
                }

            }
        });
        // Same flow again, restricted to another fixed package, with a store listing as the
        // fallback when it is not installed.
        sharefb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askStorageBeforeShare()) return;
                if (StickerControls.borderView != null || StickerControls.deleteView != null || StickerControls.scaleView != null || StickerControls.flipView != null) {
                    StickerControls.deleteView.setVisibility(View.GONE);
                    StickerControls.scaleView.setVisibility(View.GONE);
                    StickerControls.flipView.setVisibility(View.GONE);
                    StickerControls.borderView.setVisibility(View.GONE);
                }
                sharelayout.setDrawingCacheEnabled(true);
                Bitmap bm1 = Bitmap.createBitmap(sharelayout.getDrawingCache());
                sharelayout.setDrawingCacheEnabled(false);
                // share
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                String path = Media.insertImage(getContentResolver(), bm1, "IMG_" + Calendar.getInstance().getTime(), null);
                Uri screenshotUri = Uri.parse(path);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/jpeg");
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Join over 1M+ 1 Leg Pain relief  community here.\n https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                sendIntent.setPackage("com.facebook.katana");
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                try {
                    startActivity(sendIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    ctx.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.facebook.katana")));

                }
            }
        });
        // Sets a package but still goes through createChooser; the catch opens a store page by URL
        // when no matching activity is found.
        sharetweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askStorageBeforeShare()) return;
                if (StickerControls.borderView != null || StickerControls.deleteView != null || StickerControls.scaleView != null || StickerControls.flipView != null) {
                    StickerControls.deleteView.setVisibility(View.GONE);
                    StickerControls.scaleView.setVisibility(View.GONE);
                    StickerControls.flipView.setVisibility(View.GONE);
                    StickerControls.borderView.setVisibility(View.GONE);
                }
                sharelayout.setDrawingCacheEnabled(true);
                Bitmap bm1 = Bitmap.createBitmap(sharelayout.getDrawingCache());
                sharelayout.setDrawingCacheEnabled(false);
                // share
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                String path = Media.insertImage(getContentResolver(), bm1, "IMG_" + Calendar.getInstance().getTime(), null);
                Uri screenshotUri = Uri.parse(path);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/jpeg");
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Join over 1M+ 1 Leg Pain relief  community here.\n https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                sendIntent.setPackage("com.twitter");
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                try {
                    startActivity(Intent
                            .createChooser(sendIntent, "Share Image"));
                } catch (android.content.ActivityNotFoundException ex) {
                    ctx.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));

                }
            }
        });
    }

    /**
     * Builds the eighteen filters once from onCreate, in the order the thumbnails and
     * selectedIndex rely on; a second call would append duplicates.
     */
    public final void setUpDrawerItemData() {

        stickerItems.add(new StickerItem01(getApplicationContext()));
        stickerItems.add(new StickerItem02(getApplicationContext()));
        stickerItems.add(new StickerItem03(getApplicationContext()));
        stickerItems.add(new StickerItem04(getApplicationContext()));
        stickerItems.add(new StickerItem05(getApplicationContext()));
        stickerItems.add(new StickerItem06(getApplicationContext()));
        stickerItems.add(new StickerItem07(getApplicationContext()));
        stickerItems.add(new StickerItem08(getApplicationContext()));
        stickerItems.add(new StickerItem09(getApplicationContext()));
        stickerItems.add(new StickerItem10(getApplicationContext()));
        stickerItems.add(new StickerItem11(getApplicationContext()));
        stickerItems.add(new StickerItem12(getApplicationContext()));
        stickerItems.add(new StickerItem13(getApplicationContext()));
        stickerItems.add(new StickerItem14(getApplicationContext()));
        stickerItems.add(new StickerItem15(getApplicationContext()));
        stickerItems.add(new StickerItem16(getApplicationContext()));
        stickerItems.add(new StickerItem17(getApplicationContext()));
        stickerItems.add(new StickerItem18(getApplicationContext()));
        cc=0;
    }
    /**
     * Before Android 10 the media store insert of the share buttons needs the write permission,
     * and without it insertImage gives null. This asks for it (request code 111, as btshare1 does)
     * and returns true so the tap stops; a later tap shares once it is granted.
     */
    public final boolean askStorageBeforeShare() {
        // Write permission is requested only below Android 10; from Q on this always returns false
        // and the share goes ahead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            return true;
        }
        return false;
    }
    /**
     * Returns a new JPEG path under the public DCIM/Camera subfolder, named after the current time
     * in milliseconds. For example, a clock value of 12345 gives ".../12345.jpg".
     */
    public final String getImage() {
        String file_path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString() + "/Camera/Your_Directory_Name";
        File dir = new File(file_path);

        // Creates the whole folder chain on first use; the result of mkdirs is not checked, so a
        // failure shows up later when the stream is opened.
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis()
                + ".jpg");

        return file.getAbsolutePath();
    }

}
