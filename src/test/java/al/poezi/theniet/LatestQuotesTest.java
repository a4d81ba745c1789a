/*
 * Checks the latest-quotes list that MainActivity opens on. Online it must show DATA newest first
 * and cache it; offline it reads the cache or, with none, shows a toast. An unreachable server
 * must give a toast and an alert, rotation mid-load must dismiss the dialog, and a tap must pass
 * the whole list to the quote screen.
 */
package al.poezi.theniet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.example.favorite.Latest_DatabaseHandler;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LatestQuotesTest extends AppHarness {

	/**
	 * DATA in reverse, ids 3, 2, 1.
	 */
	private static final List<String> NEWEST_FIRST = Arrays.asList("Malli i tretë", "Zemra \"e\" hapur",
			"Drita e parë");

	@Test
	public void onlineListsTheServersQuotesAndCachesThem() {
		MainActivity main = open(MainActivity.class);
		assertEquals(NEWEST_FIRST, rows(list(main)));
		assertEquals(3, new Latest_DatabaseHandler(main).getAllData().size());
	}

	@Test
	public void offlineListsTheCache() {
		MainActivity main = open(MainActivity.class);
		offline();
		// A second MainActivity is opened after going offline, so its list can only come from the
		// cache the first one filled.
		assertEquals(NEWEST_FIRST, rows(list(open(MainActivity.class))));
		assertEquals(1, new Latest_DatabaseHandler(main).getFavRow("2").size());
		// Also requires every cursor opened by the cache reads to have been closed.
		assertEquals(0, openCursors());
	}

	@Test
	public void rotatingWhileLoadingClosesTheDialogAndLoadsAgain() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		main.recreate();
		assertFalse(loading.isShowing());
		runTasks();
		assertEquals(NEWEST_FIRST, rows(list(main.get())));
	}

	@Test
	public void offlineWithEmptyCacheSaysToLoadOnce() {
		offline();
		assertEquals(0, rows(list(open(MainActivity.class))).size());
		assertEquals("First Time Load Application from Internet ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerShowsTheErrorToastAndDialog() {
		// Stopping the server before opening makes the request fail.
		server.stop(0);
		open(MainActivity.class);
		assertEquals("Server Connection Error", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("Nuk u gjend lidhje me internetin", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void tapOpensTheQuoteScreenAtThatPosition() {
		MainActivity main = open(MainActivity.class);
		// Row 1 is the second newest quote; the intent carries the position and three parallel
		// arrays covering every row, not just the tapped one.
		Intent intent = openTapped(main, 1, All_Inflater_Activity.class).getIntent();
		assertEquals(1, intent.getIntExtra("POSITION", -1));
		assertArrayEquals(new String[] { "3", "2", "1" }, intent.getStringArrayExtra("QUOTESID"));
		assertArrayEquals(NEWEST_FIRST.toArray(), intent.getStringArrayExtra("QUOTES"));
		assertArrayEquals(new String[] { "Arta", "Besnik", "Arta" }, intent.getStringArrayExtra("QUOTESAUTHO"));
	}
}
