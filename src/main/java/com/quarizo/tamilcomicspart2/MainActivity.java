/*
 * Shows the launcher screen: a banner ad, a grid of sixteen covers from GridViewCustomAdapter, and
 * an exit confirmation. onCreate starts loading an interstitial ad and wires the grid so that
 * tapping position n opens OfflineActivity with that position's PDF asset name under the "c_id"
 * extra. OfflineActivity reads that extra to pick its cover and copy the asset. Pressing back asks
 * before leaving; on "Yes" the interstitial is shown if it has finished loading, then the activity
 * finishes.
 */
package com.quarizo.tamilcomicspart2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	GridView gridView;
	GridViewCustomAdapter gridViewCustomAdapter;
	/**
	 * This extra key is matched by value with OfflineActivity, which declares the same string, so
	 * both must change together.
	 */
	private static final String C_ID = "c_id";
    private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Obtain the shared Tracker instance.
		MyApplication application = (MyApplication) getApplication();
		// The returned tracker is discarded here and not kept in a field.
		application.getTracker(MyApplication.TrackerName.APP_TRACKER);
		
		// ad_mobs header view
	
		AdView mAdView = findViewById(R.id.ad01);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	
		// Create the interstitial.
				interstitial = new InterstitialAd(MainActivity.this);
				// Loading starts in onCreate, so the ad has the whole visit to finish before
				// displayInterstitial checks isLoaded at exit.
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				// Create ad request.
				AdRequest adRequest02 = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest02);

			
		
		gridView = findViewById(R.id.gridViewCustom);
		
		gridViewCustomAdapter = new GridViewCustomAdapter(this);
		
		// The adapter reports 16 items, so every click position falls within the switch's cases
		// 0–15 and i is never null when startActivity runs.
		gridView.setAdapter(gridViewCustomAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
                Intent i = null;
                switch (position){
                
                // Positions 0–7 map to comic017.pdf through comic024.pdf, using the same numbers
                // as the grid's thumbnails; for example, position 3 gives 3 + 17, so comic020.pdf.
                // Positions 8–15 all pass comic000.pdf.
                case 0:
                    i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic017.pdf");
                    break;
                
                case 1:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic018.pdf");
                    break;
                    
                case 2:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic019.pdf");
                    break;
                
                case 3:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic020.pdf");
                    break;
                    
                case 4:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic021.pdf");
                    break;
                    
                case 5:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic022.pdf");
                    break;
                    
                case 6:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic023.pdf");
                    break;
                    
                case 7:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic024.pdf");
                    break;
                
                case 8:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                    
                case 9:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                    
                case 10:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
            
                case 11:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                    
                case 12:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                    
                case 13:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                
                case 14:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                    
                case 15:
                	i = new Intent(MainActivity.this,  OfflineActivity.class);
                    i.putExtra(C_ID, "comic000.pdf");
                    break;
                }
                startActivity(i);
            }			
		});
		
		
	}
	
 @Override
    public void onBackPressed(){
    	// Back does not leave directly; the dialog decides. "No" has an empty handler, so the
    	// dialog just closes and the activity stays.
    	new AlertDialog.Builder(this).setTitle("Are you sure?")
                                    .setMessage("Do you want to exit")
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    	
										@Override
										public void onClick(DialogInterface dialog, int which) {
											
										}
									})
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// The interstitial is requested before finish(). If it
											// has not loaded yet, isLoaded is false and the
											// activity exits with no ad.
											displayInterstitial();
											MainActivity.this.finish();
										}
									}).show();    	
    }

	// AdMob Interstitial methods.
	
	public void displayInterstitial() {
		// The ad is skipped when loading has not completed; nothing waits for it.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	/**	
	This is an action bar start from HERE..!
	*/
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		super.onOptionsItemSelected(item);
		// Only the rating item has an action, which is handed to AppRater. Every item, handled or
		// not, is reported as consumed by returning true, and the superclass result is discarded.
		switch (item.getItemId()) {

		case R.id.rating:
			AppRater.app_launched(this);
		}
		return true;

	}
}
