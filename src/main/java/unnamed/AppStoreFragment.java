/*
 * Builds a store page for one category that shows up to four sections of promoted apps and grants
 * coins when a tapped app is later installed. newInstance keeps only the shared items whose
 * category matches. onViewCreated then takes the first four of those, in order, parses each one's
 * JSON app data into a section list, and hands the lists to three paging adapters and one vertical
 * list adapter. Tapping any app card opens its store link and records the app's package id in
 * lastPackage and its coin reward in pendingCoins. The install receiver compares each
 * package-added broadcast with lastPackage and, on a match, adds pendingCoins to the stored total.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.Store_Activity_Applist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.Appdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.SubcatData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatalist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.crosswall.lib.coverflow.core.PagerContainer;
import me.crosswall.lib.coverflow.CoverFlow;

public class AppStoreFragment extends Fragment {
    /**
     * JSON of the second section's list, passed as the "Dataobject" extra to the full list screen;
     * it is set only when that section has data and stays null otherwise.
     */
    public String appsJson;
    /**
     * The four display lists are read by the adapters through the static getters at each count or
     * item request. onViewCreated clears them and then points them at the freshly parsed lists.
     */
    public ArrayList<Appdata.Datalist> coverApps=new ArrayList();
    public ArrayList<Appdata.Datalist> appsList= new ArrayList();
    public ArrayList<Appdata.Datalist> allApps= new ArrayList();
    public ArrayList<Appdata.Datalist> bannerApps= new ArrayList();
    public List<SubcatData.Datalist> subcats=new ArrayList();
        public boolean loaded=true;
    /**
     * Section headers, taken from the first four matching items by position; a position with no
     * item keeps its empty string.
     */
    public String  subcatName1="",subcatName2="",subcatName3="",subcatName4="";
    public LinearLayout coverSection,appsSection,allAppsSection,bannerSection;
    public TextView subcatView1,subcatView2,subcatView3,subcatView4,coinCountView;
    /**
     * Items of this fragment's category, in the order of the list given to newInstance; only
     * positions 0 to 3 are shown.
     */
    public ArrayList<TestDatalist> testItems= new ArrayList<TestDatalist>();
    /**
     * Parsed results per position. They start empty, so a position with no item fails its size
     * check in onViewCreated and its section setup is skipped.
     */
    public ArrayList<Appdata.Datalist> coverData= new ArrayList<Appdata.Datalist>();
    public ArrayList<Appdata.Datalist> appsData= new ArrayList<Appdata.Datalist>();
    public ArrayList<Appdata.Datalist> allData= new ArrayList();
    public ArrayList<Appdata.Datalist> bannerData= new ArrayList();

    /**
     * Rebuilt from the receiver's context on each broadcast before the stored coin total is read.
     */
    public PrefsStore coinStore;
    /**
     * Package id of the last tapped card. After a payout it is reset to a single space, so
     * installing the same package again pays nothing until its card is tapped again.
     */
    public String lastPackage=" ";
    /**
     * Reward of the last tapped card, parsed from its coins text; set back to zero after each
     * payout.
     */
    public int pendingCoins;

    /**
     * Receives package-added and package-install broadcasts and pays out only for the package
     * recorded by the last card tap. Any exception inside the payout block is printed and the
     * broadcast is otherwise ignored.
     */
    public final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            coinStore =new PrefsStore(context);
            // Package broadcasts carry a URI whose scheme-specific part is the package name. This
            // runs before the try block, so an intent without data throws here.
            String newPackage = Objects.requireNonNull(intent.getData()).getEncodedSchemeSpecificPart();
            try {
                // A payout needs the installed package to equal the one stored by the last tap;
                // other installs only reach the log line below.
                if (lastPackage != null && lastPackage.equals(newPackage)){
                    int reqCoins=coinStore.getInt(AppUtils.appCoinsKey);
                    Log.e("Coin_Added2",String.valueOf(reqCoins));

                    // Example: a stored total of 40 and a pending reward of 15 gives 55, which is
                    // saved through AppUtils.updateCoins and shown in the coin view passed to
                    // newInstance.
                    int finalCoins=reqCoins+pendingCoins;
                    AppUtils.updateCoins(context,String.valueOf(finalCoins));
                    coinCountView.setText(String.valueOf(finalCoins));
                    Log.e("Coin_Added",String.valueOf(finalCoins));
                    // Clearing both values right after the payout makes a second broadcast for the
                    // same package a no-op.
                    lastPackage=" ";
                    pendingCoins=0;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            Log.e("NewApp",newPackage);

        }
    };

    /**
     * Creates the fragment and sets its fields directly rather than through arguments. For
     * example, if six items are passed and three have the category "Health", testItems receives
     * those three in their original order. The coin view reference is kept so the receiver can
     * update it after a payout.
     */
    public static AppStoreFragment newInstance(String catName, ArrayList<TestDatalist> arrayList1, TextView coinCountView) {

        AppStoreFragment fragment=new AppStoreFragment();
        //get coin count view
        fragment.coinCountView=coinCountView;

        // The loop body is only the if statement; category names are compared with equals, so the
        // match is case-sensitive.
        for(int i=0;i<arrayList1.size();i++)

            if (arrayList1.get(i).getCatName().equals(catName)){
                fragment.testItems.add(arrayList1.get(i));}
            Gson gson=new Gson();
        Log.e("Catnames",catName);

        if (!fragment.loaded) {
            try {
                fragment.loaded=true;

            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return fragment;
    }


    /**
     * When the fragment becomes visible, detaching and reattaching it rebuilds its view. That runs
     * onCreateView and onViewCreated again, which re-parse testItems, recreate every adapter and
     * re-register the receiver.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
            if (getFragmentManager() != null) {
            FragmentTransaction t1 = getFragmentManager().beginTransaction();
            t1.detach(this);
            t1.attach(this);
            t1.commit();
            }
            }catch (Exception e){

                if (getFragmentManager() != null) {
                FragmentTransaction t1 = getFragmentManager().beginTransaction();
                t1.detach(this);
                t1.attach(this);
                t1.commitAllowingStateLoss();
                }

            }

        }
    }

    /**
     * Opens the given link with ACTION_VIEW. If no activity can handle it, a long toast is shown
     * and nothing else changes; callers set lastPackage and pendingCoins themselves.
     */
    public void openPlayStore(String link){
        Uri launchUri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                launchUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext(),
                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }

    }


    /**
     * Because this runs again after every detach and attach, the display lists and subcategories
     * are cleared first so nothing left from the previous view carries over.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (coverApps.size()!=0)
            coverApps.clear();
        if (appsList.size()!=0)
            appsList.clear();
        if (allApps.size()!=0)
            allApps.clear();
        if (bannerApps.size()!=0)
            bannerApps.clear();

        subcats.clear();

        // Both package actions are matched, and the data scheme "package" is required because
        // package broadcasts carry a package URI; without it the filter would not match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addDataScheme("package");
        // Unregistering before registering keeps a single registration across repeated view
        // creation. The first pass throws IllegalArgumentException because nothing is registered
        // yet, and that is ignored.
        try {
            Objects.requireNonNull(getContext()).unregisterReceiver(installReceiver);
        }catch (IllegalArgumentException e){
            // not registered yet
        }
        Objects.requireNonNull(getContext()).registerReceiver(installReceiver, filter);

        coverSection=view.findViewById(R.id.txtlayout);
        appsSection=view.findViewById(R.id.txtlayout2);
        allAppsSection=view.findViewById(R.id.txtlayout3);
        bannerSection=view.findViewById(R.id.txtlayout4);

        subcatView1=view.findViewById(R.id.subcat1);
        subcatView2=view.findViewById(R.id.subcat2);
        subcatView3=view.findViewById(R.id.subcat3);
        subcatView4=view.findViewById(R.id.subcat4);

        // Position 0 fills the cover section, 1 the apps pager, 2 the vertical list and 3 the
        // banner pager. Items beyond the fourth are never read, and a fresh Gson reads each item's
        // app data as a list of Appdata.Datalist.
        for(int i=0;i<testItems.size();i++)
        {
            TestDatalist mainObject=testItems.get(i);
            Gson gson=new Gson();
            if (i==0) {
                subcatName1 = mainObject.getSubcatName();
                coverData = gson.fromJson(mainObject.getAppData(), new TypeToken<List<Appdata.Datalist>>() {
                }.getType());
            }
            if (i==1)
            {  subcatName2 = mainObject.getSubcatName();
                appsData =gson.fromJson(mainObject.getAppData(),new TypeToken<List<Appdata.Datalist>>(){}.getType());
            }
            if(i==2) {
                subcatName3 = mainObject.getSubcatName();
                allData = gson.fromJson(mainObject.getAppData(), new TypeToken<List<Appdata.Datalist>>() {
                }.getType());
            }
            if(i==3) {
                subcatName4 = mainObject.getSubcatName();
                bannerData = gson.fromJson(mainObject.getAppData(), new TypeToken<List<Appdata.Datalist>>() {
                }.getType());
            }
        }

        // Headers are set even when blank, so with fewer than four items the later headers show
        // empty text.
        subcatView1.setText(subcatName1);
        subcatView2.setText(subcatName2);
        subcatView3.setText(subcatName3);
        subcatView4.setText(subcatName4);





        // Each section is set up only when its parsed list is non-empty. Otherwise its container
        // keeps whatever visibility the layout gives it.
        if (coverData.size()!=0)
        { coverApps=coverData;
            setupCoverPager(view);}

        if (appsData.size()!=0) {
            appsList = appsData;
            // Serialized here so the view-all button can pass the whole second section to the full
            // list screen.
            appsJson = new Gson().toJson(appsList);

        setupAppsPager(view);

        }

        if (allData.size()!=0) {
            allApps=allData;
            RecyclerView allAppsRecycler=view.findViewById(R.id.rvallapps);
            if (allApps !=null && allApps.size()!=0) {
                allAppsRecycler.setVisibility(View.VISIBLE);
                allAppsSection.setVisibility(View.VISIBLE);


                // The vertical list gets the shared clickListener, so its taps record lastPackage
                // and pendingCoins just like the paging cards.
                allAppsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
                AppListAdapter listAdapter=new AppListAdapter(getContext(),allApps,clickListener);
                allAppsRecycler.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();

            }
            else {
                allAppsRecycler.setVisibility(View.GONE);
                allAppsSection.setVisibility(View.GONE);
            }
        }


        if (bannerData.size()!=0)
        { bannerApps=bannerData;
        setupBannerPager(view);}



        // The view-all button sends the second section's JSON; if that section was empty, the
        // extra is null.
        view.findViewById(R.id.imgviewall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent str=new Intent(getContext(), Store_Activity_Applist.class);
                str.putExtra("Dataobject",getAppsJson(AppStoreFragment.this));
                startActivity(str);

            }
        });






    }

    /**
     * Shows the first section as a coverflow pager, or hides it when coverApps is empty. The
     * offscreen limit equals the item count, so every page is kept alive once it has been created.
     */
    public void setupCoverPager(View view)
    {
        PagerContainer mContainer=view.findViewById(R.id.pager_container);
        if (coverApps !=null && coverApps.size()!=0) {
            mContainer.setVisibility(View.VISIBLE);
            coverSection.setVisibility(View.VISIBLE);


            ViewPager pager = mContainer.getViewPager();
            CoverAdapter adapter = new CoverAdapter();
            pager.setAdapter(adapter);
            pager.setClipChildren(false);
            pager.setOffscreenPageLimit(adapter.getCount());

            // Every scroll callback calls notifyDataSetChanged, so the pager recounts from
            // coverApps while the user drags.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onPageSelected(int i) {

                }
            });
        /*
        setting up pager
         */
            CoverFlow.Builder coverFlowBuilder = new CoverFlow.Builder();
            // The same builder settings are used by all three pagers; change them together to keep
            // the sections looking alike.
            coverFlowBuilder.with(pager);
            coverFlowBuilder.scale(0.0f);
            coverFlowBuilder.pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin3));
            coverFlowBuilder.spaceSize(30f);
            coverFlowBuilder.build();
        }
        else {
            mContainer.setVisibility(View.GONE);
            coverSection.setVisibility(View.GONE);
        }

    }

    /**
     * Same setup as the cover pager, applied to the fourth section with BannersAdapter and its own
     * container.
     */
    public void setupBannerPager(View view)
    {
        PagerContainer mContainer=view.findViewById(R.id.pager_container2);
        if (bannerApps !=null && bannerApps.size()!=0) {
            mContainer.setVisibility(View.VISIBLE);
            bannerSection.setVisibility(View.VISIBLE);

            ViewPager pager = mContainer.getViewPager();
            BannersAdapter adapter = new BannersAdapter();
            pager.setAdapter(adapter);
            pager.setClipChildren(false);
            pager.setOffscreenPageLimit(adapter.getCount());

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onPageSelected(int i) {

                }
            });
        /*
        setting up pager
         */
            CoverFlow.Builder coverFlowBuilder = new CoverFlow.Builder();
            coverFlowBuilder.with(pager);
            coverFlowBuilder.scale(0.0f);
            coverFlowBuilder.pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin3));
            coverFlowBuilder.spaceSize(30f);
            coverFlowBuilder.build();
        }
        else {
            mContainer.setVisibility(View.GONE);
            bannerSection.setVisibility(View.GONE);
        }

    }

    /**
     * Same setup for the second section, except that this pager does not turn off child clipping.
     */
    public void setupAppsPager(View view)
    {
        PagerContainer mContainer=view.findViewById(R.id.apppager_container);
        if (appsList !=null && appsList.size()!=0) {
            mContainer.setVisibility(View.VISIBLE);
            appsSection.setVisibility(View.VISIBLE);
            ViewPager pager = mContainer.getViewPager();
            AppsListAdapter adapter = new AppsListAdapter();
            pager.setAdapter(adapter);
            pager.setOffscreenPageLimit(adapter.getCount());

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onPageSelected(int i) {

                }
            });
        /*
        setting up pager
         */
            CoverFlow.Builder coverFlowBuilder = new CoverFlow.Builder();
            coverFlowBuilder.with(pager);
            coverFlowBuilder.scale(0.0f);
            coverFlowBuilder.pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin3));
            coverFlowBuilder.spaceSize(30f);
            coverFlowBuilder.build();
        }
        else {mContainer.setVisibility(View.GONE);
            appsSection.setVisibility(View.GONE);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.appstore_fragment, container,false);
    }

    /**
     * Gives the view-all click handler the JSON saved in onViewCreated.
     */
    public static String getAppsJson(AppStoreFragment appStoreFragment) {
        return appStoreFragment.appsJson;
    }


    /**
     * Handles taps in the vertical list. Stripping the store details URL prefix leaves the package
     * id; for example, a URL ending in "?id=com.example.app" gives "com.example.app". A URL
     * without that exact prefix is left unchanged and so cannot match a broadcast.
     */
    public AppListAdapter.ItemClickListener clickListener=new AppListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(String storeurl, String appcoins) {
            openPlayStore(storeurl);
            lastPackage=storeurl.replace("https://play.google.com/store/apps/details?id=","");
            // parseInt throws NumberFormatException for non-numeric coin text; here that happens
            // after the store has already been opened.
            pendingCoins=Integer.parseInt(appcoins);
        }
    };

    /**
     * Pages of the first section, read from coverApps through the getter on each call, so the
     * count follows whatever list the field holds at that moment.
     */
    public class CoverAdapter extends PagerAdapter {
        public CoverAdapter() {
        }

        @Override
        public int getCount() {
            return getCoverApps(AppStoreFragment.this).size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view1 = LayoutInflater.from(AppStoreFragment.this.getContext()).inflate(R.layout.appstore_item_cover,null);

            RelativeLayout cardview=view1.findViewById(R.id.cardview);
            ViewFlipper flipper=view1.findViewById(R.id.flipperid);
            // Flipping starts on every page and is stopped below when there is no second banner,
            // so single-banner cards stay on the first image.
            flipper.startFlipping();

            RoundedImageView ivappbanner=view1.findViewById(R.id.ivappbanner);
            RoundedImageView ivappbanner2=view1.findViewById(R.id.ivappbanner2);
            RoundedImageView ivicon=view1.findViewById(R.id.ivappicon);
            TextView tvname=view1.findViewById(R.id.tvappname);
            TextView tvrating=view1.findViewById(R.id.tvapprating);
            TextView tvcoin=view1.findViewById(R.id.tvcoin);

            // The cast is needed because the getter returns a raw ArrayList.
            Appdata.Datalist appData=(Appdata.Datalist) getCoverApps(AppStoreFragment.this).get(position);
            tvcoin.setText(appData.getCoins());

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(FitnessApplication.getInstance())
                    .load(appData.getBannerUrl())
                    .apply(requestOptions)
                    .into(ivappbanner);

            // An empty second banner URL means there is only one image; the value must not be
            // null, since isEmpty is called on it directly.
            if (!appData.getBanner2Url().isEmpty()) {
                Glide.with(FitnessApplication.getInstance())
                        .load(appData.getBanner2Url())
                        .apply(requestOptions)
                        .into(ivappbanner2);
            }
            else {
                if (flipper.isFlipping()){flipper.stopFlipping();}
            }

            Glide.with(FitnessApplication.getInstance())
                    .load(appData.getIconUrl())
                    .apply(requestOptions)
                    .into(ivicon);

            tvname.setText(appData.getName());
            // The rating text is shown with a star appended, for example "4.5 ★".
            tvrating.setText(appData.getRating()+" ★");

            // Same tap handling as clickListener: open the store, then record the package id and
            // reward for the install receiver.
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPlayStore(appData.getStoreUrl());
                    lastPackage=appData.getStoreUrl().replace("https://play.google.com/store/apps/details?id=","");
                    pendingCoins=Integer.parseInt(appData.getCoins());
                }
            });



            container.addView(view1);
            return view1;
        }
    }

    /**
     * Pages of the second section showing icon, name, rating and coins, with no banners or
     * flipper.
     */
    public class AppsListAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getAppsList(AppStoreFragment.this).size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view2 =  LayoutInflater.from(AppStoreFragment.this.getContext()).inflate(R.layout.appstore_item_appslist, null);


            RelativeLayout cardview=view2.findViewById(R.id.cardview);


            RoundedImageView ivicon=view2.findViewById(R.id.ivappicon);
            TextView tvname=view2.findViewById(R.id.tvappname);
            TextView tvrating=view2.findViewById(R.id.tvapprating);
            TextView tvcoin=view2.findViewById(R.id.tvcoin);

            // Items are looked up by pager position in appsList, which the pager size also comes
            // from.
            Appdata.Datalist appData=(Appdata.Datalist) getAppsList(AppStoreFragment.this).get(position);



            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(FitnessApplication.getInstance())
                    .load(appData.getIconUrl())
                    .apply(requestOptions)
                    .into(ivicon);


            tvcoin.setText(appData.getCoins());
            tvname.setText(appData.getName());
            tvrating.setText(appData.getRating()+" ★");

            // The tap records the package and reward after opening the store, so a non-numeric
            // reward leaves pendingCoins unchanged while lastPackage is already updated.
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPlayStore(appData.getStoreUrl());
                    lastPackage=appData.getStoreUrl().replace("https://play.google.com/store/apps/details?id=","");
                    pendingCoins=Integer.parseInt(appData.getCoins());
                }
            });


            container.addView(view2);
            return view2;
        }
    }

    /**
     * Pages of the fourth section showing one or two banners and the coin reward, without name,
     * icon or rating.
     */
    public class BannersAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getBannerApps(AppStoreFragment.this).size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view2 =  LayoutInflater.from(AppStoreFragment.this.getContext()).inflate(R.layout.appsore_item_lastbanners, null);



            RelativeLayout cardview=view2.findViewById(R.id.cardview);
            ViewFlipper flipper=view2.findViewById(R.id.flipperid);
            flipper.startFlipping();


            Appdata.Datalist appData=(Appdata.Datalist) getBannerApps(AppStoreFragment.this).get(position);

            RoundedImageView banner=view2.findViewById(R.id.ivappbanner);
            RoundedImageView banner2=view2.findViewById(R.id.ivappbanner2);
            TextView tvcoin=view2.findViewById(R.id.tvcoin);

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(FitnessApplication.getInstance())
                    .load(appData.getBannerUrl())
                    .apply(requestOptions)
                    .into(banner);


            tvcoin.setText(appData.getCoins());

            // Mirrors the cover pages: a second banner loads only when its URL is non-empty, and
            // otherwise flipping stops.
            if (!appData.getBanner2Url().isEmpty()) {
            Glide.with(FitnessApplication.getInstance())
                    .load(appData.getBanner2Url())
                    .apply(requestOptions)
                    .into(banner2);
            }
            else {
                if (flipper.isFlipping()){flipper.stopFlipping();}
            }


            // Unlike the other cards, this one records lastPackage and pendingCoins before opening
            // the store, so both are set even if the store cannot be opened.
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastPackage=appData.getStoreUrl().replace("https://play.google.com/store/apps/details?id=","");
                    pendingCoins=Integer.parseInt(appData.getCoins());
                    openPlayStore(appData.getStoreUrl());
                }
            });


            container.addView(view2);
            return view2;
        }
    }

    /**
     * These three getters return raw ArrayList, which is why each adapter casts its items back to
     * Appdata.Datalist.
     */
    public static ArrayList getCoverApps(AppStoreFragment appStoreFragment) {
        return appStoreFragment.coverApps;
    }

    public static ArrayList getBannerApps(AppStoreFragment appStoreFragment) {
        return appStoreFragment.bannerApps;
    }

    public static ArrayList getAppsList(AppStoreFragment appStoreFragment) {
        return appStoreFragment.appsList;
    }

    /**
     * Registration happens on each view creation but is undone only here, so the receiver stays
     * registered while the fragment exists, even between views. An unregister failure is printed
     * and ignored.
     */
    @Override
    public void onDestroy() {
        try {
            Objects.requireNonNull(getContext()).unregisterReceiver(installReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
