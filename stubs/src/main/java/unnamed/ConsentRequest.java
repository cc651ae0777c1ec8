// Stand-in for the ad-consent request of an SDK that is not identified: it only holds its setting.
package unnamed;

public class ConsentRequest {
    private final boolean enabled;

    private ConsentRequest(boolean enabled) {
        this.enabled = enabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public ConsentRequest build() {
            return new ConsentRequest(enabled);
        }
    }
}
