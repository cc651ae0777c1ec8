// Stand-in for a library internal that unnamed/AdDisplayTask implements.
package unnamed;

public interface DisplayTask {
    void display();
}
