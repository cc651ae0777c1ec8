package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

import com.google.gson.annotations.SerializedName;

/**
 * One store sub-category; subcatdata is its app list as Gson reads plain JSON.
 */
public class TestSubcatdata {
    @SerializedName("subcat_id")
    public String subcatid;
    @SerializedName("subcat_name")
    public String subcatname;
    @SerializedName("subcat_data")
    public Object subcatdata;
}
