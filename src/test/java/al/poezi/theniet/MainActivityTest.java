/*
 * Checks the entry screens: the splash must start MainActivity and finish itself, and each menu
 * button must swap in its list built from DATA's rows.
 */
package al.poezi.theniet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import al.poezi.dashurie.R;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHarness {

	@Test
	public void splashOpensMainScreenAndFinishes() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = null;
		// The splash hands over after a real-time delay, so this polls up to 100 times at 50 ms,
		// about five seconds, before failing on a null intent.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachButtonShowsItsList() {
		MainActivity main = open(MainActivity.class);
		assertEquals(Arrays.asList("Malli i tretë", "Zemra \"e\" hapur", "Drita e parë"), rows(list(main)));

		show(main, R.id.btn_authors);
		assertEquals(Arrays.asList("Arta", "Besnik"), rows(list(main)));

		show(main, R.id.btn_categories);
		assertEquals(Arrays.asList("Dashuri", "Zemra"), rows(list(main)));

		// No favorite was added in this test, so the list is empty and the no-favorites text is
		// shown.
		show(main, R.id.btn_favorites);
		assertEquals(0, rows(list(main)).size());
		assertEquals(View.VISIBLE, main.findViewById(R.id.text_no_fav).getVisibility());

		show(main, R.id.btn_latest);
		assertEquals(3, rows(list(main)).size());
	}
}
