// Stand-in for CoverFlow (not served as a jar here): a Builder that records the cover-flow settings for a ViewPager; the pages keep their plain layout.
package me.crosswall.lib.coverflow;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {

    private final ViewPager viewPager;
    private final float scaleValue;
    private final float pagerMargin;
    private final float spaceSize;

    /**
     * Only stores the settings and never touches the ViewPager, unlike the library's CoverFlow,
     * which installs a scaling page transformer on it.
     */
    private CoverFlow(Builder builder) {
        viewPager = builder.viewPager;
        scaleValue = builder.scaleValue;
        pagerMargin = builder.pagerMargin;
        spaceSize = builder.spaceSize;
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scaleValue;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scaleValue) {
            this.scaleValue = scaleValue;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
