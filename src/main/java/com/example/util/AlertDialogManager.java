package com.example.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in an alert with an OK button.
 */
public class AlertDialogManager {

	/**
	 * status picks the icon: true for success, false for failure.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		// status is a Boolean, so a null unboxes and throws NullPointerException. OK has no
		// listener and only dismisses.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setIcon(status ? android.R.drawable.ic_dialog_info
						: android.R.drawable.ic_dialog_alert)
				.setPositiveButton("OK", null)
				.show();
	}
}
