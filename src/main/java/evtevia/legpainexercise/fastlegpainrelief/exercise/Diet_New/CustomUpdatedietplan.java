/*
 * Builds a grouped diet list for a RecyclerView from the items DietDataLoader returns. onCreate
 * loads every item into allitems and derives one DietHeader per distinct title, in first-seen
 * order. For each heading it then appends that title's matching items followed by the heading
 * itself to finalDietPlanItems. The combined list goes to DietAdapter under a reversed vertical
 * layout, so each heading is drawn above its own items.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentMetadata;
import unnamed.DietAdapter;
import unnamed.AppUtils;
import unnamed.DietDataLoader;
import unnamed.DietHeader;
import unnamed.ContentItem;
import androidx.appcompat.app.AppCompatActivity;

public class CustomUpdatedietplan extends AppCompatActivity {

    /**
     * Every item from the loader, in load order; the adapter also receives this list.
     */
    public ArrayList<ContentItem> allitems = new ArrayList<>();
    public ArrayList<ContentItem> dateWiseItems = new ArrayList<>();
    public List<DietHeader> dayHeadings = new ArrayList<>();
    /**
     * Title of the last heading created, compared with each item's title before a new heading is
     * made.
     */
    public String lastDate = "zxcdsdss";
    /**
     * Flat mix of item copies and headings, in the order the adapter receives them.
     */
    public ArrayList<ContentMetadata> finalDietPlanItems = new ArrayList<>();
    public ArrayList<ContentMetadata> newList;
    /**
     * Never assigned in this class, so it reaches the adapter as false.
     */
    public boolean state;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_updatedietplan);
        Bundle bundle = getIntent().getExtras();
        Log.e("aa", String.valueOf(bundle.getStringArrayList("list")));
        try {
            // Clearing the shared static list is wrapped so that an exception there is only
            // printed and loading still goes on.
            AppUtils.itemList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DietDataLoader menu = new DietDataLoader(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dietrecycler);
        // The last argument turns on reverse layout, which puts position 0 at the bottom of the
        // screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(CustomUpdatedietplan.this, LinearLayoutManager.VERTICAL, true));
        allitems.addAll(menu.loadItems());
        // one heading per title
        for (int j = 0; j < allitems.size(); j++) {
            // A title that reappears later reuses its existing heading, which collects every item
            // with that title.
            if (hasHeading(allitems.get(j).getTitle())) continue;
            if (!lastDate.equals(allitems.get(j).getTitle()))
            {
                lastDate=allitems.get(j).getTitle();
                DietHeader dietHeader=new DietHeader(allitems.get(j).getTitle());
                dayHeadings.add(dietHeader);
            }
        }
        // items of each heading come first, the heading after them (list is shown reversed)
        for (int i = 0; i < dayHeadings.size(); i++) {
            String date = dayHeadings.get(i).getDayName();
            // The buffer is reused, so it is emptied for each heading to keep one title's items
            // out of the next group.
            dateWiseItems.clear();
            for (int j = 0; j < allitems.size(); j++)
            {
                if (date.equals(allitems.get(j).getTitle()))
                {
                    // Each match is copied field by field into a new ContentItem, so the grouped
                    // list holds separate objects from allitems.
                    ContentItem menuModel=new ContentItem();
                    menuModel.setTitle(allitems.get(j).getTitle());
                    menuModel.setAuthor(allitems.get(j).getAuthor());
                    menuModel.setCoverUrl(allitems.get(j).getCoverUrl());
                    menuModel.setGenre(allitems.get(j).getGenre());
                    menuModel.setRating(allitems.get(j).getRating());
                    menuModel.setSummary(allitems.get(j).getSummary());
                    dateWiseItems.add(menuModel);
                }
            }
            // Example: titles A, A, B, A give headings A and B, and the list A, A, A, heading A,
            // B, heading B.
            finalDietPlanItems.addAll(dateWiseItems);
            finalDietPlanItems.add(dayHeadings.get(i));
        }
        newList = new ArrayList<>();
        newList.addAll(finalDietPlanItems);

        DietAdapter adapter = new DietAdapter(CustomUpdatedietplan.this,newList,state,allitems);
        recyclerView.setAdapter(adapter);
        // Under reverse layout the last index is at the top, so this opens the list at its final
        // heading; with no items the position passed is -1.
        recyclerView.scrollToPosition(adapter.getItemCount()-1);

    }

    /**
     * Linear, exact, case-sensitive search of the headings made so far, repeated for every item.
     */
    private boolean hasHeading(String title) {
        for (DietHeader heading : dayHeadings) {
            if (heading.getDayName().equals(title)) {
                return true;
            }
        }
        return false;
    }
}
