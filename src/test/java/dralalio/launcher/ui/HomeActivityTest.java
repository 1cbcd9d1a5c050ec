package dralalio.launcher.ui;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeActivityStarts() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.home_root));
    }
}
