package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import unnamed.JsonExpose;
import unnamed.JsonName;

/**
 * Response wrapper. The data list starts out empty, so reading it before "data" is set gives an
 * empty list, not null.
 */
public class PriceList {
    @JsonName("data")
    public ArrayList<Datalist> dataist = new ArrayList<>();
    /**
     * The JSON key is "messsge" as written. The annotation decides the key, not the Java field
     * name.
     */
    @JsonName("messsge")
    public String message;
    @JsonName("status")
    public String status;

    public PriceList() {
    }

    /**
     * Every price and date field is kept as a string, as received.
     */
    public static class Datalist {
        @JsonName("id")
        @JsonExpose
        private String id;
        @JsonName("symbole")
        @JsonExpose
        private String symbole;
        @JsonName("month_price")
        @JsonExpose
        private String monthPrice;
        @JsonName("six_month_price")
        @JsonExpose
        private String sixMonthPrice;
        @JsonName("lifetime_price")
        @JsonExpose
        private String lifetimePrice;
        @JsonName("country_name")
        @JsonExpose
        private String countryName;
        @JsonName("insert_datetime")
        @JsonExpose
        private String insertDatetime;

        public Datalist() {
        }
    }
}
