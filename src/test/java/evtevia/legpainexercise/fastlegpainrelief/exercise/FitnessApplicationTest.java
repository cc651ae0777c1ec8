/*
 * Checks under Robolectric that the manifest's application is FitnessApplication, and that its
 * three static ad-loader helpers hide the shimmer placeholder and the ad container only after the
 * purchase flag is stored in the shared tinyDB. The test calls each helper twice, once before and
 * once after the flag is written, so the order of those steps is what it tests.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class FitnessApplicationTest {

    @Test
    public void manifestApplicationHidesAdViewsOnlyOncePurchased() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FitnessApplication);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(app);
        LinearLayout linearAds = new LinearLayout(app);
        RelativeLayout relativeAds = new RelativeLayout(app);

        FitnessApplication.isAdLoader(shimmer);
        FitnessApplication.isAdLoader2(shimmer, linearAds);
        FitnessApplication.isAdLoader3(shimmer, relativeAds);
        // New views start VISIBLE, so these checks prove that no helper hid anything while no
        // purchase flag was stored.
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, linearAds.getVisibility());
        assertEquals(View.VISIBLE, relativeAds.getVisibility());

        // From here on the purchase flag is set, so each helper is expected to set GONE on every
        // view it is given.
        FitnessApplication.tinyDB.putBoolean(AppUtils.isPurchasedKey, true);
        FitnessApplication.isAdLoader(shimmer);
        assertEquals(View.GONE, shimmer.getVisibility());
        // The shimmer is reset to VISIBLE before each later helper, so a GONE result comes from
        // that helper and not from the call before it.
        shimmer.setVisibility(View.VISIBLE);
        FitnessApplication.isAdLoader2(shimmer, linearAds);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, linearAds.getVisibility());
        shimmer.setVisibility(View.VISIBLE);
        FitnessApplication.isAdLoader3(shimmer, relativeAds);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, relativeAds.getVisibility());
    }
}
