package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of AuthApi.fetchSubcategories: the sub-categories of one store category with their apps.
 */
public class TestDatamodel {
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public ArrayList<TestSubcatdata> dataist;
}
