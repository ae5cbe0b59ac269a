/*
 * Shows one comic's cover and, when a network connection is reported, copies that comic's PDF from
 * the bundled assets into app-private storage. It then arms the Open button to hand the copy to an
 * installed PDF viewer. onCreate loads a banner ad and an interstitial that shows itself once
 * loaded, then checks connectivity with ConnectionDetector. It then either calls CopyReadAssets or
 * shows a blocking dialog whose OK button leaves the screen. The asset name arrives in the "c_id"
 * extra set by MainActivity, and serves as the asset name, the copied file's name and the viewer's
 * file URI.
 */
package com.quarizo.tamilcomicspart2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class OfflineActivity extends Activity {

    private ImageView iv;
    private Button bOpen;
    private static final String C_ID = "c_id";
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.offlineview);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        AdView mAdView = findViewById(R.id.ad03);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Create the interstitial.//Admob + Interstitial
        interstitial = new InterstitialAd(OfflineActivity.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Create ad request.
        AdRequest adRequest01 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
        interstitial.loadAd(adRequest01);
		
       // to specify the listener for when ads are loaded
		interstitial.setAdListener(new AdListener() {
			// Shows the interstitial as soon as loading finishes, so it appears on arrival rather
			// than on request.
			public void onAdLoaded() {
				// call displayInterstitial() when new ad is loaded.
				displayInterstitial();
			}
		});
		// Admob + Interstitial
		

        bOpen = findViewById(R.id.btnOpen);
        iv = findViewById(R.id.iv02);

        // Without a connection the comic is never copied and bOpen gets no listener. The dialog's
        // OK then calls onBackPressed, which returns to the previous screen.
        Boolean isInternetPresent = false;
        
     // creating connection detector class instance
        ConnectionDetector cd = new ConnectionDetector
        		(getApplicationContext());
        
        // get Internet status
         isInternetPresent = cd.isConnectingToInternet();

         // check for Internet status
         if (isInternetPresent) {

     		// call method
             CopyReadAssets();

             
             
         } else {
             // Internet connection is not present
             // Ask user to connect to Internet
            showAlertDialog(OfflineActivity.this, "No Internet Connection",
                     "Please turn ON your Mobile Data or WiFi to read it..!", false);
        
         
         }
    }

    /**
     * Sets the cover for the requested comic, then copies the asset of the same name into
     * getFilesDir(). Only after a successful copy does it attach the Open listener, so a failed
     * copy leaves the button doing nothing.
     */
    private void CopyReadAssets()
    {
        AssetManager assetManager = getAssets();

        // The extra must be present, because equals is called on it directly; MainActivity sets it
        // for every grid position.
        final String  cLink = getIntent().getStringExtra(C_ID);

        // Names comic017.pdf through comic024.pdf pick the matching img drawable, and comic000.pdf
        // picks img000. A name matching none of these keeps the image the layout already shows.
        if(cLink.equals("comic017.pdf")){
            iv.setImageResource(R.drawable.img017);
        }

        else if(cLink.equals("comic018.pdf")){
            iv.setImageResource(R.drawable.img018);
        }
        
        else if(cLink.equals("comic019.pdf")){
            iv.setImageResource(R.drawable.img019);
        }
        
        else if(cLink.equals("comic020.pdf")){
            iv.setImageResource(R.drawable.img020);
        }
        
        else if(cLink.equals("comic021.pdf")){
            iv.setImageResource(R.drawable.img021);
        }
        
        else if(cLink.equals("comic022.pdf")){
            iv.setImageResource(R.drawable.img022);
        }
        
        else if(cLink.equals("comic023.pdf")){
            iv.setImageResource(R.drawable.img023);
        }
        
        else if(cLink.equals("comic024.pdf")){
            iv.setImageResource(R.drawable.img024);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        else if(cLink.equals("comic000.pdf")){
            iv.setImageResource(R.drawable.img000);
        }
        
        // Copy the asset every time, overwriting any earlier copy. openFileOutput writes into
        // getFilesDir() under the asset's name, the same path the viewer intent builds below.
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = assetManager.open(cLink);
            out = openFileOutput(cLink, Context.MODE_WORLD_READABLE);

            // copyFile only moves bytes, so closing happens here; out is flushed before it is
            // closed.
            copyFile(in, out);
            in.close();

            out.flush();
            out.close();

        }
        catch(Exception e)
        {
            // A failed copy closes what it opened and tells the user; the button is left unset.
            Log.e("tag", e.getMessage());
            // Either stream may be null if open or openFileOutput threw, hence the null checks.
            // Close failures are ignored so the dialog is still shown.
            try { if (in != null) in.close(); } catch (IOException ignored) { }
            try { if (out != null) out.close(); } catch (IOException ignored) { }
            showAlertDialog(OfflineActivity.this, "Comic not available",
                    "This comic could not be copied..!", false);
            // Returning here skips the listener setup below.
            return;
        }

        // Now we can open our new file
        bOpen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This first intent only checks whether some app resolves ACTION_VIEW for
                // application/pdf; it is never started.
                Intent inPDF = new Intent(Intent.ACTION_VIEW,Uri.parse("path-to-document"));
                inPDF.setType("application/pdf");
                PackageManager pm = getPackageManager();
                List<ResolveInfo> activities = pm.queryIntentActivities(inPDF, 0);
                if(activities.size() > 0)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The URI is built from getFilesDir() and cLink, the same location
                    // openFileOutput wrote to. For example, comic020.pdf is opened from the files
                    // directory as comic020.pdf.
                    intent.setDataAndType(Uri.parse("file://" + getFilesDir() + "/" + cLink), "application/pdf");
                    startActivity(intent);


                }
                else
                {
                    new AlertDialog.Builder(OfflineActivity.this).setTitle("PDF Reader required!")
                            .setMessage
                                    ("Please install a PDF Reader from Google Play Store to read this comics..")
                            .setNegativeButton("Back", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            })
                            .setPositiveButton("Install Now",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Opens the Play Store listing of a PDF viewer through
                                            // the market: scheme.
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW, Uri
                                                    .parse("market://details?id=com.google.android.apps.pdfviewer")));
                                            dialog.dismiss();
                                        }
                                    }).show();

                }
            }
        });
    }


    /**
     * Copies in 1024-byte chunks until read returns -1. Only the count actually read is written
     * each time, so a final partial chunk of, say, 300 bytes writes exactly 300. Both streams stay
     * open for the caller to close.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, read);
        }
    }
    
    
    @SuppressWarnings("deprecation")
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
     
        // Setting Dialog Title
        alertDialog.setTitle(title);
     
        // Setting Dialog Message
        alertDialog.setMessage(message);
     
        // Setting Icon to Dialog
        alertDialog.setIcon((status) ? R.drawable.ic_rate : R.drawable.ic_nope);
 
        // Setting OK Button
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    	onBackPressed();
                    }
                 });
 
        // Showing Alert Message
        alertDialog.show();
    }

    
    
    //action bar coding starts
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up behaves like back, returning to whichever screen launched this one.
			super.onBackPressed();
			return true;
		case R.id.rating:
			AppRater.app_launched(this);
			return true;
		
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	// AdMob Interstitial methods.

		public void displayInterstitial() {
			// This is reached from onAdLoaded, when isLoaded holds; the check keeps show() from
			// running on an ad that is not ready.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
}
