/*
 * Holds a Gson-mapped response made of a status string, a message and a list of categories. Each
 * annotated field is filled from the JSON key named in its SerializedName annotation. Both classes
 * implement Serializable, so a response can be serialized whole.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse3 implements Serializable {


    @SerializedName("status")
    public String status;

    @SerializedName("messsge")
    public String message;

    @SerializedName("data")
    public ArrayList<Category> data;


    public static class Category implements Serializable
    {

        public String getCategoryId() {
            return categoryId;
        }

        @SerializedName("category_id")
        public String categoryId;

        /**
         * is_active arrives as a string, so getIsActive returns that raw text; nothing here parses
         * it into a boolean.
         */
        @SerializedName("is_active")
        public String isActive;

        public String getId() {
            return id;
        }


        @SerializedName("id")
        public String id;


        @SerializedName("name")
        public String name;


        @SerializedName("description")
        public String description;


        @SerializedName("image")
        public String image;

        @SerializedName("user_type")
        public String user_type;

        /**
         * isActive2 has no annotation and is kept apart from the string isActive. isActive() and
         * setActive read and write only this boolean and never touch the JSON value.
         */
        public boolean isActive2;

        public String getUserType() {
            return user_type;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public boolean isActive() {
            return isActive2;
        }
        public void setActive(boolean active) {
            isActive2 = active;
        }

    }
}
