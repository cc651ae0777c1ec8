package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

/**
 * One section of the app store: a sub-category of a category with its apps kept as JSON text
 * (a list of Appdata.Datalist).
 */
public class TestDatalist {
    private String catName;
    private String subcatId;
    private String subcatName;
    private String appData;

    public String getCatName() {
        return catName;
    }

    public void setCategoryName(String catName) {
        this.catName = catName;
    }

    public String getSubcatId() {
        return subcatId;
    }

    public void setSubcategoryId(String subcatId) {
        this.subcatId = subcatId;
    }

    public String getSubcatName() {
        return subcatName;
    }

    public void setSubcategoryName(String subcatName) {
        this.subcatName = subcatName;
    }

    public String getAppData() {
        return appData;
    }

    public void setData(String appData) {
        this.appData = appData;
    }
}
