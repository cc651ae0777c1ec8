package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

/**
 * A store category: id and name.
 */
public class Testcatdata {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
