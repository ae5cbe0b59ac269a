/*
 * Supplies the sixteen cover thumbnails for the main screen's grid. The item count is fixed rather
 * than taken from the adapter's backing list, and getView maps each position to a drawable.
 * Positions 0–7 get img017 through img024 in order, and positions 8–15 all get img000; these match
 * the file names MainActivity attaches to the same positions.
 */
package com.quarizo.tamilcomicspart2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class GridViewCustomAdapter extends ArrayAdapter	{
	
	/**
	 * Must be an Activity, because getView casts it to get a layout inflater.
	 */
	Context context;
	
	public GridViewCustomAdapter(Context context) {
		super(context, 0);
		this.context=context;

	}
	
	@Override
	public int getCount() {
		// Fixed at 16, so the grid shows positions 0–15 even though nothing is ever added to the
		// ArrayAdapter.
		return 16;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row is reused when the grid offers one, and only a null convertView is
		// inflated. The image is set again below either way, because a recycled row still shows
		// its previous cover.
		View rowView = convertView;
		
		if(rowView == null)	{
			
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			rowView = inflater.inflate(R.layout.grid_row, parent, false);
			
		}
		
		ImageView imageViewItem=rowView.findViewById(R.id.imageView);
		
		if (position==0) {
			imageViewItem.setImageResource(R.drawable.img017);
		}	
		
		if (position==1) {
			imageViewItem.setImageResource(R.drawable.img018);
		}
		
		if (position==2) {
			imageViewItem.setImageResource(R.drawable.img019);
		}
		
		if (position==3) {
			imageViewItem.setImageResource(R.drawable.img020);
		}
		
		if (position==4) {
			imageViewItem.setImageResource(R.drawable.img021);
		}
		if (position==5) {
			imageViewItem.setImageResource(R.drawable.img022);
		}
		if (position==6) {
			imageViewItem.setImageResource(R.drawable.img023);
		}
		if (position==7) {
			imageViewItem.setImageResource(R.drawable.img024);
		}
		if (position==8) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==9) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==10) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==11) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==12) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==13) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==14) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
		if (position==15) {
			imageViewItem.setImageResource(R.drawable.img000);
		}
				return rowView;
	}

}
