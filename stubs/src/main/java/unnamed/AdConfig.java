// Stand-in for a library internal that unnamed/AdDisplayTask reads: the ad configuration (its id).
package unnamed;

public class AdConfig {
    public String id;
}
