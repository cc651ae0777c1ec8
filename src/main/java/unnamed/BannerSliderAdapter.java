/*
 * Pages a list of Banner entries in an auto image slider. Each page loads its picture with Glide
 * from the stored banner image prefix plus the banner's image name. A tap hands the banner's link
 * to whatever app handles ACTION_VIEW for it. resume only re-runs binding on the same list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Banner;

import java.util.ArrayList;

/**
 * Home banner slider: one page per banner, its image under the stored BannerApiImage prefix; a tap
 * opens the banner's link.
 */
public class BannerSliderAdapter extends SliderViewAdapter<BannerSliderAdapter.BannerHolder> {

    public final Context context;
    public final ArrayList<Banner> banners;

    public BannerSliderAdapter(Context context, ArrayList<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    /** Shows the banners again when the host screen comes back. */
    public void resume() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null));
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        final Banner banner = banners.get(position);
        // The prefix is read from PrefsStore on each bind, e.g. prefix "P/" and image "b1.png"
        // load "P/b1.png".
        Glide.with(context).load(new PrefsStore(context).getString(AppUtils.bannerApiImageKey) + banner.getImage()).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing. NEW_TASK lets the view intent
                // start from a Context that may not be an Activity. Any failure to start it, such
                // as no app able to open the link, is printed rather than thrown.
                if (banner.getLink() != null && !banner.getLink().isEmpty()) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static class BannerHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView imageView;

        public BannerHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.myimage);
        }
    }
}
