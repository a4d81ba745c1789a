package al.poezi.theniet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import al.poezi.dashurie.R;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.favorite.DatabaseHandler;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreenTest extends AppHarness {

	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		All_Inflater_Activity screen = openTapped(open(MainActivity.class), 0, All_Inflater_Activity.class);
		assertEquals("Malli i tretë\n-Arta", text(screen));
		screen.findViewById(R.id.img_previous).performClick();
		assertEquals("Drita e parë\n-Arta", text(screen));
		screen.findViewById(R.id.img_next).performClick();
		assertEquals("Malli i tretë\n-Arta", text(screen));
		screen.findViewById(R.id.img_next).performClick();
		assertEquals("Zemra \"e\" hapur\n-Besnik", text(screen));
	}

	@Test
	public void nextAndPreviousShowQuotesWithoutTheirMarkup() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), All_Inflater_Activity.class)
				.putExtra("QUOTESID", new String[] { "1", "2" })
				.putExtra("QUOTES", new String[] { "Drita <b>e parë</b>", "Zemra<br>e hapur" })
				.putExtra("QUOTESAUTHO", new String[] { "Arta", "Besnik" });
		All_Inflater_Activity screen = Robolectric.buildActivity(All_Inflater_Activity.class, intent).setup().get();
		screen.findViewById(R.id.img_next).performClick();
		assertEquals("Zemra\ne hapur\n-Besnik", text(screen));
		screen.findViewById(R.id.img_previous).performClick();
		assertEquals("Drita e parë\n-Arta", text(screen));
	}

	@Test
	public void textSizeStepsStopAtTheirBounds() {
		All_Inflater_Activity screen = openTapped(open(MainActivity.class), 0, All_Inflater_Activity.class);
		TextView text = (TextView) screen.findViewById(R.id.text_maintext);
		for (int i = 0; i < 40; i++) {
			screen.findViewById(R.id.img_zoomplus).performClick();
		}
		assertEquals(50f, text.getTextSize(), 0.01f);
		for (int i = 0; i < 40; i++) {
			screen.findViewById(R.id.img_zoomminus).performClick();
		}
		assertEquals(15f, text.getTextSize(), 0.01f);
	}

	@Test
	public void shareSendsTheShownQuoteAndBackCloses() {
		All_Inflater_Activity screen = openTapped(open(MainActivity.class), 1, All_Inflater_Activity.class);
		screen.findViewById(R.id.img_share).performClick();
		Intent sent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("Zemra \"e\" hapur-Besnik", sent.getStringExtra(Intent.EXTRA_TEXT));
		screen.findViewById(R.id.img_headericon).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void favoriteButtonAddsThenRemovesTheShownQuote() {
		All_Inflater_Activity screen = openTapped(open(MainActivity.class), 1, All_Inflater_Activity.class);
		ImageView favorite = (ImageView) screen.findViewById(R.id.img_favorite);
		assertEquals(R.drawable.fav, shadowOf(favorite.getDrawable()).getCreatedFromResId());
		favorite.performClick();
		assertEquals("Zemra \"e\" hapur", new DatabaseHandler(screen).getFavRow("2").get(0).getPQuote());
		assertEquals(R.drawable.fav_hover, shadowOf(favorite.getDrawable()).getCreatedFromResId());
		favorite.performClick();
		assertEquals(0, new DatabaseHandler(screen).getAllData().size());
		assertEquals(R.drawable.fav, shadowOf(favorite.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void favoritesListReloadsOnResumeAndOpensTheTappedQuote() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		runTasks();
		MainActivity main = controller.get();
		openTapped(main, 2, All_Inflater_Activity.class).findViewById(R.id.img_favorite).performClick();
		show(main, R.id.btn_favorites);
		assertEquals(Arrays.asList("Drita e parë"), rows(list(main)));
		assertEquals(View.GONE, main.findViewById(R.id.text_no_fav).getVisibility());

		All_Inflater_Activity screen = openTapped(main, 0, All_Inflater_Activity.class);
		assertArrayEquals(new String[] { "1" }, screen.getIntent().getStringArrayExtra("QUOTESID"));
		screen.findViewById(R.id.img_favorite).performClick();
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, rows(list(main)).size());
		assertEquals(View.VISIBLE, main.findViewById(R.id.text_no_fav).getVisibility());
	}

	private static String text(All_Inflater_Activity screen) {
		return ((TextView) screen.findViewById(R.id.text_maintext)).getText().toString();
	}
}
