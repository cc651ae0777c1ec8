/*
 * Holds a Gson-mapped price response: a status and message plus a list of entries, each with an
 * id, a symbol, three price strings, a country name and an insert time, all kept as raw text.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceList {
    /**
     * Starts as an empty list, so a PriceList built directly, or from JSON with no data key, has a
     * non-null list to read.
     */
    @SerializedName("data")
    public ArrayList<Datalist> dataist = new ArrayList<>();
    /**
     * Gson matches key names exactly, so this field is filled only from the key spelled 'messsge'.
     */
    @SerializedName("messsge")
    public String message;
    @SerializedName("status")
    public String status;

    public PriceList() {
    }

    public static class Datalist {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("symbole")
        @Expose
        private String symbole;
        @SerializedName("month_price")
        @Expose
        private String monthPrice;
        @SerializedName("six_month_price")
        @Expose
        private String sixMonthPrice;
        @SerializedName("lifetime_price")
        @Expose
        private String lifetimePrice;
        @SerializedName("country_name")
        @Expose
        private String countryName;
        @SerializedName("insert_datetime")
        @Expose
        private String insertDatetime;

        public Datalist() {
        }
    }
}
