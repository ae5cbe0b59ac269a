/*
 * Finds the app's launcher activity through the package's launch intent, brings it up to the
 * resumed, visible state, and runs whatever was posted to the main thread. It then draws the
 * window into a bitmap, writes that as a PNG, and prints the title, the cover count and how many
 * grid cells were laid out. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.quarizo.tamilcomicspart2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone's launcher would, with Robolectric standing in for the phone:
 * README's start command (mvn test -Dtest=AppStart). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// If no launcher entry exists, launch is null and the next line throws a
		// NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so the decor view is
		// attached and measured before it is drawn.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(activity.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// The size comes from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The path is relative to the working directory, so the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The adapter count covers every cover, while the child count only includes cells laid out
		// on screen.
		GridView grid = activity.findViewById(R.id.gridViewCustom);
		System.out.println("Started " + launcher.getSimpleName() + ": \"" + activity.getTitle() + "\", "
				+ grid.getAdapter().getCount() + " covers (" + grid.getChildCount()
				+ " on screen); screenshot in target/start.png");
	}
}
