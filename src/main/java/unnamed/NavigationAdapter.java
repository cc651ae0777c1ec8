/*
 * Each row is a bare TextView created in code. The owner fills titles, which starts empty. A tap
 * passes the row's current position to listener.openMenuItem together with activity, then closes
 * the drawers when a drawer was given.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra rows of the drawer's list (R.id.rvnav). The drawer's menu entries are views of the
 * drawer layout itself (MainActivity.setupMenuItems); rows added to titles open the menu item at
 * their position and close the drawer.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.RowHolder> {
    public final MainActivity activity;
    public final DrawerLayout drawer;
    /**
     * Clicks go through this reference; it may be the same MainActivity as activity.
     */
    public final MainActivity listener;
    public final List<String> titles = new ArrayList<>();

    public NavigationAdapter(MainActivity activity, DrawerLayout drawer, MainActivity listener) {
        this.activity = activity;
        this.drawer = drawer;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.title.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The menu item is chosen by index, so the order of titles must match the order of
                // items openMenuItem expects.
                listener.openMenuItem(activity, holder.getAdapterPosition());
                // With a null drawer, the row only opens the item.
                if (drawer != null) {
                    drawer.closeDrawers();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public RowHolder(TextView view) {
            super(view);
            title = view;
        }
    }
}
