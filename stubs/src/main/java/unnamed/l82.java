// Stand-in for a library internal that unnamed/SetProvider names as a type argument.
package unnamed;

public class l82 {
}
