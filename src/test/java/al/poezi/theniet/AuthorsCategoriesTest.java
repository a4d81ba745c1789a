/*
 * Drives the authors and categories screens against the local quote server fed with
 * AppHarness.DATA. It checks the lists online, after a repeated load and offline, and checks that
 * a tapped row opens only that author's or category's quotes. Rotating during a load must dismiss
 * the loading dialog and load again, and a recycled row must not receive another row's bitmap.
 */
package al.poezi.theniet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.adapter.AuthorList_Activity_Adapter;
import com.example.favorite.Au_Cat_DatabaseHandler;
import com.example.favorite.Cat_DatabaseHandler;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthorsCategoriesTest extends AppHarness {

	@Test
	public void authorsAreListedCachedOnceAndComeBackOffline() {
		MainActivity main = open(MainActivity.class);
		show(main, R.id.btn_authors);
		// DATA has three quotes but only two author ids. The second load inserts both again, and
		// the UNIQUE authid keeps the cache at two rows.
		show(main, R.id.btn_authors);
		assertEquals(Arrays.asList("Arta", "Besnik"), rows(list(main)));
		assertEquals(2, new Au_Cat_DatabaseHandler(main).getAllData().size());
		offline();
		// Offline, the fragment can only fall back to the cache filled above, and must keep the
		// same order.
		show(main, R.id.btn_authors);
		assertEquals(Arrays.asList("Arta", "Besnik"), rows(list(main)));
	}

	@Test
	public void categoriesAreListedCachedOnceAndComeBackOffline() {
		MainActivity main = open(MainActivity.class);
		show(main, R.id.btn_categories);
		show(main, R.id.btn_categories);
		assertEquals(Arrays.asList("Dashuri", "Zemra"), rows(list(main)));
		assertEquals(2, new Cat_DatabaseHandler(main).getAllData().size());
		offline();
		show(main, R.id.btn_categories);
		assertEquals(Arrays.asList("Dashuri", "Zemra"), rows(list(main)));
	}

	@Test
	public void anAuthorsTapListsOnlyThatAuthorsQuotesOnlineAndOffline() {
		MainActivity main = open(MainActivity.class);
		show(main, R.id.btn_authors);
		// Arta, author id 1, wrote quotes 1 and 3 in DATA, so only those two are listed.
		Activity quotes = openTapped(main, 0, AuthorQuoteList_Activity.class);
		assertEquals(Arrays.asList("Drita e parë", "Malli i tretë"), rows((ListView) quotes.findViewById(R.id.all_list)));
		offline();
		quotes = openTapped(main, 0, AuthorQuoteList_Activity.class);
		assertEquals(Arrays.asList("Drita e parë", "Malli i tretë"), rows((ListView) quotes.findViewById(R.id.all_list)));
		// Besnik's quotes were never opened online, and offline the test expects an empty list for
		// him.
		assertEquals(0, rows((ListView) openTapped(main, 1, AuthorQuoteList_Activity.class)
				.findViewById(R.id.all_list)).size());
	}

	@Test
	public void aCategorysTapListsOnlyThatCategorysQuotesOnlineAndOffline() {
		MainActivity main = open(MainActivity.class);
		show(main, R.id.btn_categories);
		// Row 1 is Zemra, category id 2, which holds quotes 2 and 3.
		Activity quotes = openTapped(main, 1, CategoryQuoteList_Activity.class);
		assertEquals(Arrays.asList("Zemra \"e\" hapur", "Malli i tretë"), rows((ListView) quotes.findViewById(R.id.all_list)));
		offline();
		quotes = openTapped(main, 1, CategoryQuoteList_Activity.class);
		assertEquals(Arrays.asList("Zemra \"e\" hapur", "Malli i tretë"), rows((ListView) quotes.findViewById(R.id.all_list)));
	}

	@Test
	public void rotatingWhileLoadingClosesTheDialogAndLoadsAgain() {
		for (int button : new int[] { R.id.btn_authors, R.id.btn_categories }) {
			ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
			runTasks();
			main.get().findViewById(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Dialog loading = ShadowDialog.getLatestDialog();
			// The download still waits in the paused executor here, so the recreate happens
			// mid-load.
			main.recreate();
			assertFalse(loading.isShowing());
			runTasks();
			assertEquals(2, rows(list(main.get())).size());

			list(main.get()).performItemClick(null, 0, 0);
			Intent tapped = shadowOf(main.get()).getNextStartedActivity();
			Class<? extends Activity> screen = button == R.id.btn_authors ? AuthorQuoteList_Activity.class
					: CategoryQuoteList_Activity.class;
			ActivityController<? extends Activity> quotes = Robolectric.buildActivity(screen, tapped).setup();
			loading = ShadowDialog.getLatestDialog();
			quotes.recreate();
			assertFalse(loading.isShowing());
			runTasks();
			// Row 0 is Arta among the authors and Dashuri among the categories; both open on this.
			assertEquals("Drita e parë", rows((ListView) quotes.get().findViewById(R.id.all_list)).get(0));
		}
	}

	@Test
	public void aRowGetsItsDownloadedImageButARecycledRowOnlyItsOwn() throws Exception {
		MainActivity main = open(MainActivity.class);
		show(main, R.id.btn_authors);
		ListView list = list(main);
		// A new adapter, so that no image is loaded yet; row 1's image is missing on the server.
		ListAdapter authors = new AuthorList_Activity_Adapter(main, R.layout.author_item,
				new Au_Cat_DatabaseHandler(main).getAllData());
		View row = authors.getView(0, null, list);
		// The same view is rebound to row 1 before row 0's download returns. The url check must
		// then drop row 0's bitmap, and row 1's failing download leaves the placeholder.
		authors.getView(1, row, list);
		waitForImages();
		ImageView image = (ImageView) row.findViewById(R.id.img_special_item);
		assertEquals(R.drawable.placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());

		// The activity's own adapter now loads arta.png, which the test expects to be 48 pixels
		// wide.
		image = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.img_special_item);
		waitForImages();
		assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// Laid out again, a row shows its loaded image at once.
		image = (ImageView) list.getAdapter().getView(0, image.getRootView(), list).findViewById(R.id.img_special_item);
		assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}

	/**
	 * Images download on the loader's own threads, not the paused executor, so this polls 40 times
	 * at 50 ms, about two seconds, idling the main looper each time to deliver posted results.
	 */
	private void waitForImages() throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
