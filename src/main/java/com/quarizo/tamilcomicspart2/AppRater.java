/*
 * Shows a two-button rating dialog on each call: declining only closes it, while accepting opens
 * the app's store listing through a market URI built from the package name.
 */
package com.quarizo.tamilcomicspart2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app. Shown each time the rating item is tapped.
 */
public class AppRater {

	public static void app_launched(final Context context) {
		new AlertDialog.Builder(context).setTitle("Rate this app")
				.setIcon(R.drawable.ic_rate)
				.setMessage("If you enjoy reading these comics, please take a moment to rate it.")
				.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {

					// Left empty because the dialog closes itself after any button click.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				}).show();
	}
}
