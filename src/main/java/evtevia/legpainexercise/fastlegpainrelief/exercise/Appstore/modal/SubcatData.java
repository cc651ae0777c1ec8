package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The parts (sub-categories) of one store category, as appList/getPart/{id} lists them.
 */
public class SubcatData {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public ArrayList<Datalist> dataist;

    public static class Datalist {
        @SerializedName("_id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
