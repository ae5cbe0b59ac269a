/*
 * Drives the cover grid, the comic screen, their dialogs, the connectivity check and the tracker
 * cache under Robolectric. Every activity is built through start(), which also drains the main
 * looper, so posted work such as the interstitial load has run before assertions. Dialog checks
 * read the most recently shown dialog that Robolectric recorded. Network state is set on the
 * shadow ConnectivityManager before a comic opens, because the comic screen acts on it during
 * startup.
 */
package com.quarizo.tamilcomicspart2;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private MyApplication app;
	private ConnectivityManager connectivity;

	@Before
	public void setUp() {
		// Throws ClassCastException unless the test application is a MyApplication.
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// ConnectionDetector and InterstitialAd fetch the same service from their context, so the
		// shadow settings made here are what they see.
		connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Without this, the Runnable that InterstitialAd.loadAd posts would never run, so no ad
		// would load or show.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private OfflineActivity openComic(String name) {
		return start(OfflineActivity.class, new Intent(app, OfflineActivity.class).putExtra("c_id", name));
	}

	/**
	 * Returns the drawable's source resource id, so it can be compared directly with R.drawable
	 * constants.
	 */
	private static int shownResource(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static AlertDialog latestAlert(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the title and isShowing makes an older, already dismissed alert fail the test.
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets the click's dismissal and listener work finish before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsSixteenCoversAndSharesTheTracker() {
		MainActivity main = start(MainActivity.class, null);
		GridView grid = main.findViewById(R.id.gridViewCustom);
		assertEquals(16, grid.getAdapter().getCount());
		// All 16 cells are laid out, so getChildAt(n) is position n throughout this test.
		assertEquals(16, grid.getChildCount());
		assertEquals(R.drawable.img017, shownResource((ImageView) grid.getChildAt(0)));
		assertEquals(R.drawable.img024, shownResource((ImageView) grid.getChildAt(7)));
		assertEquals(R.drawable.img000, shownResource((ImageView) grid.getChildAt(8)));
		// A recycled cell gets the cover of its new position.
		ImageView reused = (ImageView) grid.getAdapter().getView(15, grid.getChildAt(0), grid);
		assertEquals(R.drawable.img000, shownResource(reused));

		assertNotNull(app.getTracker(MyApplication.TrackerName.APP_TRACKER));
		// newTracker builds a new Tracker on every call, so the same instance coming back proves
		// that getTracker caches by name.
		assertSame(app.getTracker(MyApplication.TrackerName.APP_TRACKER),
				app.getTracker(MyApplication.TrackerName.APP_TRACKER));
	}

	@Test
	public void tappingACoverOpensItsComic() {
		MainActivity main = start(MainActivity.class, null);
		GridView grid = main.findViewById(R.id.gridViewCustom);
		String[] expected = { "comic020.pdf", "comic000.pdf" };
		int[] positions = { 3, 12 };
		for (int k = 0; k < positions.length; k++) {
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// activity started by its own click; position 3 gives comic020.pdf and 12 gives
			// comic000.pdf.
			grid.performItemClick(grid.getChildAt(positions[k]), positions[k], positions[k]);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(OfflineActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(expected[k], started.getStringExtra("c_id"));
		}
	}

	@Test
	public void onlineComicShowsItsCoverCopiesThePdfAndShowsTheInterstitial() throws Exception {
		File copy = new File(app.getFilesDir(), "comic021.pdf");
		// A 4096-byte file already sits at the destination, so the byte comparison shows that
		// opening replaces an existing copy with the asset.
		Files.write(copy.toPath(), new byte[4096]);
		OfflineActivity comic = openComic("comic021.pdf");

		assertEquals(R.drawable.img021, shownResource(comic.findViewById(R.id.iv02)));
		try (InputStream asset = app.getAssets().open("comic021.pdf")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		Dialog ad = ShadowDialog.getLatestDialog();
		// A plain, non-alert dialog showing means the full-screen ad opened, which requires the
		// connected default network.
		assertFalse(ad instanceof AlertDialog);
		assertTrue(ad.isShowing());
	}

	@Test
	public void offlineComicAlertsCopiesNothingAndOkLeaves() {
		// With no active network, isConnectingToInternet returns false and the ad load never sets
		// loaded.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		OfflineActivity comic = openComic("comic018.pdf");

		AlertDialog alert = latestAlert("No Internet Connection");
		assertFalse(shadowOf(alert).isCancelable());
		assertEquals(R.drawable.ic_nope, shownResource(alert.findViewById(android.R.id.icon)));
		assertFalse(new File(app.getFilesDir(), "comic018.pdf").exists());
		// The alert still being the latest dialog shows that no ad opened while offline.
		assertSame(alert, ShadowDialog.getLatestDialog());

		click(alert, DialogInterface.BUTTON_POSITIVE);
		assertTrue(comic.isFinishing());
	}

	@Test
	public void openHandsThePdfToAViewerOrAsksForOne() {
		OfflineActivity comic = openComic("comic017.pdf");

		comic.findViewById(R.id.btnOpen).performClick();
		// With no PDF handler registered, Open asks for a reader, and its positive button opens
		// the store page of that viewer package.
		click(latestAlert("PDF Reader required!"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.google.android.apps.pdfviewer",
				shadowOf(comic).getNextStartedActivity().getDataString());

		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "viewer";
		viewer.activityInfo.name = "viewer.View";
		// The registered intent must match both the action and the MIME type that Open resolves.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
		comic.findViewById(R.id.btnOpen).performClick();
		Intent view = shadowOf(comic).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The data points at the copy in the files directory, not at the asset.
		assertEquals("file://" + app.getFilesDir() + "/comic017.pdf", view.getDataString());
		assertEquals("application/pdf", view.getType());
	}

	@Test
	public void backOnTheGridAsksBeforeExiting() {
		MainActivity main = start(MainActivity.class, null);

		main.onBackPressed();
		click(latestAlert("Are you sure?"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		main.onBackPressed();
		click(latestAlert("Are you sure?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		// Passes both when a non-alert dialog was shown last and when no dialog was.
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
	}

	@Test
	public void ratingItemAsksForARating() {
		MainActivity main = start(MainActivity.class, null);

		// The menu comes from the activity's options-menu creation, and the item is passed
		// straight to the selection handler.
		main.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.rating));
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		click(rate, DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.quarizo.tamilcomicspart2",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void upArrowLeavesTheComic() {
		OfflineActivity comic = openComic("comic019.pdf");
		assertTrue((comic.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// The Up arrow arrives as a menu selection with id android.R.id.home.
		shadowOf(comic).clickMenuItem(android.R.id.home);
		assertTrue(comic.isFinishing());
	}

	@Test
	public void connectingCountsAsOnlineButDisconnectedDoesNot() {
		ConnectionDetector detector = new ConnectionDetector(app);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		// CONNECTING passes because the check uses isConnectedOrConnecting; InterstitialAd uses
		// isConnected, so the same state would not load an ad.
		assertTrue(detector.isConnectingToInternet());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(detector.isConnectingToInternet());
	}

	@Test
	public void aComicWithoutAnAssetKeepsTheLayoutCoverAndCopiesNothing() {
		OfflineActivity comic = openComic("comic999.pdf");
		// Without a matching asset, the layout's own cover stays and no file is written.
		assertEquals(R.drawable.img000, shownResource(comic.findViewById(R.id.iv02)));
		assertFalse(new File(app.getFilesDir(), "comic999.pdf").exists());
	}
}
