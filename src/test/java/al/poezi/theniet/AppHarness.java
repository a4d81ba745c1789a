package al.poezi.theniet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import quoteserver.QuoteServer;

/** Runs the quotes server stand-in on test data and drives the app's screens and tasks. */
public abstract class AppHarness {

	/** id, quote, author_id, author_name, author_image, cat_id, category_name, category_image */
	static final String[] DATA = {
			"1\tDrita e parë\t1\tArta\tarta.png\t1\tDashuri\tdashuri.png",
			"2\tZemra \"e\" hapur\t2\tBesnik\tbesnik.png\t2\tZemra\tmissing.png",
			"3\tMalli i tretë\t1\tArta\tarta.png\t2\tZemra\tmissing.png" };

	PausedExecutorService tasks;
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// AsyncTasks go to a paused executor, so no download runs until a test calls runTasks.
		tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		Path dir = Files.createTempDirectory("quotes");
		// Only arta.png is served; besnik.png and missing.png are absent on the server.
		Files.createDirectory(dir.resolve("images"));
		Files.copy(Paths.get("stubs/quotes-server/images/arta.png"), dir.resolve("images/arta.png"),
				StandardCopyOption.REPLACE_EXISTING);
		// The first line is a header; then one tab-separated row per DATA entry, in UTF-8 for the
		// non-ASCII letters.
		Files.write(dir.resolve("data.tsv"), ("header\n" + String.join("\n", DATA))
				.getBytes(StandardCharsets.UTF_8));
		// Port 0 picks any free port.
		server = QuoteServer.start(0, dir.resolve("data.tsv"));
		// With the server as HTTP proxy, every plain http request the app makes reaches it,
		// whatever host its url names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what JsonUtils.isNetworkAvailable reads as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the started downloads, then what they hand to the main thread. */
	void runTasks() {
		tasks.runAll();
		// After the tasks, so the results they post to the main thread are delivered.
		shadowOf(Looper.getMainLooper()).idle();
	}

	<T extends Activity> T open(Class<T> type) {
		ActivityController<T> controller = Robolectric.buildActivity(type).setup();
		runTasks();
		return controller.get();
	}

	/** Taps a menu button of the main screen and lets the list it shows load. */
	void show(MainActivity main, int button) {
		main.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		runTasks();
	}

	/** Taps a row of the list that the main screen shows and opens the screen that the tap asks for. */
	<T extends Activity> T openTapped(MainActivity main, int position, Class<T> expected) {
		// The row view is null, so item click handlers must not need it; position doubles as the
		// id.
		list(main).performItemClick(null, position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T opened = Robolectric.buildActivity(expected, intent).setup().get();
		runTasks();
		return opened;
	}

	/** The text each row of the list shows, from its first text view with an id of the row layouts. */
	static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// A list with no adapter yet counts as having no rows.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// A fresh row each time, so no text carries over from a recycled view.
			View row = adapter.getView(i, null, list);
			TextView text = (TextView) row.findViewById(R.id.text_dis);
			// Row layouts differ, so fall back to the other text id.
			if (text == null) {
				text = (TextView) row.findViewById(R.id.text_special_item);
			}
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/** Cursors that were opened and never closed, as their close guards tell. */
	static int openCursors() {
		int open = 0;
		for (Throwable guard : ShadowCloseGuard.getErrors()) {
			// String.valueOf keeps a null message from throwing.
			if (String.valueOf(guard.getMessage()).contains("AbstractCursor.close")) {
				open++;
			}
		}
		return open;
	}

	static ListView list(MainActivity main) {
		View root = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
		View list = root.findViewById(R.id.all_list);
		// The fragments give their list different ids.
		return (ListView) (list != null ? list : root.findViewById(R.id.listView));
	}
}
