package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of diet/addNewFood: the stored food with its new id.
 */
public class NewFood {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
}
