/*
 * Binds a list of Appdata.Datalist entries to appstore_item_appslist cards in a RecyclerView and
 * wires each card's tap. A tap first calls reportClick, which posts the app id with the saved auth
 * token in the background. It then passes the app's store link and coin text to the
 * ItemClickListener, if one was given. reportClick is static and needs only a Context and an id,
 * not an adapter instance.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.Appdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cards of promoted apps (icon, name, rating, coins). A tap is counted on the store backend
 * (appList/addClick) and handed to the listener with the store link and the coins offered.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
    public Context context;
    public ArrayList<Appdata.Datalist> apps;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(String storeurl, String coins);
    }

    public AppListAdapter(Context context, ArrayList<Appdata.Datalist> apps, ItemClickListener listener) {
        this.context = context;
        // A null list is swapped for an empty one, so getItemCount returns 0 and binding never
        // dereferences null.
        this.apps = apps == null ? new ArrayList<>() : apps;
        this.listener = listener;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.appstore_item_appslist, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        Appdata.Datalist app = apps.get(position);
        holder.name.setText(app.getName());
        // The rating gets a star appended, e.g. "4.5" shows as "4.5 ★".
        holder.rating.setText(app.getRating() + " ★");
        holder.coins.setText(app.getCoins());
        Glide.with(context).load(app.getIconUrl()).into(holder.icon);
        // The listener is set again on every bind, so a recycled holder acts on the app now bound
        // to it. The tap is reported before the listener runs, and the report does not wait for
        // the network.
        holder.itemView.setOnClickListener(v -> {
            reportClick(context, app.getId());
            if (listener != null) {
                listener.onItemClick(app.getStoreUrl(), app.getCoins());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Counts a tap on a promoted app on the store backend.
     */
    public static void reportClick(Context context, String appId) {
        // The body is the JSON object {"id": appId} sent as a string, and the token from
        // PrefsStore goes in as "Bearer <token>". The call is queued, so this returns at once.
        // Both callbacks are empty, so the reply and any network failure are dropped, and an
        // exception while building the request is only printed.
        try {
            JSONObject body = new JSONObject();
            body.put("id", appId);
            String token = new PrefsStore(context).getString(AppUtils.authTokenKey);
            ApiClient.buildPrimaryClient().create(ApiService.class).addAppClick(body.toString(), "Bearer " + token)
                    .enqueue(new Callback<PLANClickEvent>() {
                        @Override
                        public void onResponse(Call<PLANClickEvent> call,
                                               Response<PLANClickEvent> response) {
                        }

                        @Override
                        public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the four card views once per inflated row, so binding only sets their contents.
     */
    public static class AppHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name, rating, coins;

        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivappicon);
            name = itemView.findViewById(R.id.tvappname);
            rating = itemView.findViewById(R.id.tvapprating);
            coins = itemView.findViewById(R.id.tvcoin);
        }
    }
}
