package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;

/**
 * Diet list of heading rows (DietHeader: a date or a day) and food rows (ContentItem: author is
 * the name, rating the calorie text, summary the description, coverUrl the image).
 */
public class DietAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_FOOD = 0;
    public static final int TYPE_HEADER = 1;

    public Context context;
    public ArrayList<ContentMetadata> rows;
    public boolean state;
    public ArrayList<ContentItem> allItems;

    public DietAdapter(Context context, ArrayList<ContentMetadata> rows, boolean state, ArrayList<ContentItem> allItems) {
        this.context = context;
        this.rows = rows;
        this.state = state;
        this.allItems = allItems;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getPriority() == TYPE_HEADER ? TYPE_HEADER : TYPE_FOOD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_diet_header, parent, false));
        }
        return new FoodHolder(LayoutInflater.from(context).inflate(R.layout.item_diet_food, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentMetadata row = rows.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).dayText.setText(((DietHeader) row).getDayName());
            return;
        }
        ContentItem item = (ContentItem) row;
        FoodHolder foodHolder = (FoodHolder) holder;
        foodHolder.nameText.setText(item.getAuthor());
        foodHolder.caloriesText.setText(item.getRating() == null ? "" : item.getRating());
        foodHolder.descText.setText(item.getSummary() == null ? "" : item.getSummary());
        if (item.getCoverUrl() != null) {
            Glide.with(context).load(item.getCoverUrl()).into(foodHolder.dietImage);
        }
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public HeaderHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.dayname);
        }
    }

    public static class FoodHolder extends RecyclerView.ViewHolder {
        public ImageView dietImage;
        public TextView nameText, caloriesText, descText;

        public FoodHolder(View itemView) {
            super(itemView);
            dietImage = itemView.findViewById(R.id.dietimg);
            nameText = itemView.findViewById(R.id.dietname);
            caloriesText = itemView.findViewById(R.id.calories);
            descText = itemView.findViewById(R.id.dietdesc);
        }
    }
}
