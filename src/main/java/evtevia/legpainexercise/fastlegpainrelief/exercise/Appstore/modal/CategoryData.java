package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of AuthApi.getCategories: the app-store categories.
 */
public class CategoryData {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public ArrayList<Datalist> dataist;

    public static class Datalist {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Drops the entries without a name, which no category tab can show.
         */
        public static void prepareList(ArrayList<Datalist> list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).name == null || list.get(i).name.isEmpty()) {
                    list.remove(i);
                }
            }
        }
    }
}
