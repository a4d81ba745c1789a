/*
 * Switches one fragment container between four list fragments. onCreate inflates the layout, puts
 * in the latest-quotes list only on a fresh start, and wires each of four buttons to show, which
 * builds a new fragment and replaces whatever the container holds.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Hosts the four lists in one container; it opens on the latest quotes and each button replaces
 * the shown list.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		// On recreation the fragment manager restores the list that was shown, so replacing here
		// would throw that away and reset the screen to the latest quotes.
		if (savedInstanceState == null) {
			show(new Latest_QuoteList_Fragment());
		}

		findViewById(R.id.btn_latest).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new Latest_QuoteList_Fragment());
			}
		});
		findViewById(R.id.btn_authors).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new AuthorList_Fragment());
			}
		});
		findViewById(R.id.btn_categories).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new CategoryList_Fragment());
			}
		});
		findViewById(R.id.btn_favorites).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new Favorite_Fragment());
			}
		});
	}

	/**
	 * Replace removes the previous list instead of keeping it. No back-stack entry is added, so
	 * Back leaves the activity rather than returning to the earlier list.
	 */
	private void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment).commit();
	}
}
