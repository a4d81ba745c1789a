/*
 * Shows the splash layout, waits about two seconds on a background thread, then starts
 * MainActivity and finishes itself.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {
	protected boolean active = true;
	/**
	 * Milliseconds; the loop counts up in 100 ms sleeps, so 2000 gives about 20 of them.
	 */
	protected int splashTime = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		Thread splashThread = new Thread() {

			@Override
			public void run() {
				try {
					int waited = 0;
					try {
						while (active && (waited < splashTime)) {

							sleep(100);
							if (active) {
								waited += 100;
							}
						}
					} catch (Exception e) {
						e.toString();
						// Returning still runs the finally block, so an interrupted wait opens
						// MainActivity at once.
						return;
					}
				} finally {

					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(intent);
					finish();
				}
			}
		};
		splashThread.start();
	}
}
