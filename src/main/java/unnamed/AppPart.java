package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One part (section) of a store category, from appList/getPart/{id}.
 */
public class AppPart {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
}
