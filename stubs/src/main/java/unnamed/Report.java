// Stand-in for a library internal that unnamed/Organization extends: the nested report model type.
package unnamed;

public class Report {
    public static class Session {
        public static class Application {
            public abstract static class OrganizationInfo {
                public abstract String getClsId();
            }
        }
    }
}
