/*
 * Shows a list of other games, each with a button that opens its store details page. The OK button
 * closes the screen. Every game button builds an ACTION_VIEW intent on a market: URI and starts
 * it. The three game cases follow one pattern and differ only in the package id they name.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

public class FreeGames extends Activity implements OnClickListener {
	
	
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.freegames);
	  
	  View iceyButton = findViewById(R.id.iceyButton);
      iceyButton.setOnClickListener(this);
      
      View superButton = findViewById(R.id.superButton);
      superButton.setOnClickListener(this);
     
      View hangButton = findViewById(R.id.hangButton);
      hangButton.setOnClickListener(this);
      
      // This reuses the okButtonWeb id from the Dictionary layout, so the first switch case
      // matches it.
      View doneButton = findViewById(R.id.okButtonWeb);
      doneButton.setOnClickListener(this);
	 }
	 
	 public void onClick(View view) {
			switch(view.getId()){
			// This closes the screen and returns to whichever activity started it.
			case R.id.okButtonWeb:

				finish();
				break;
				
			case R.id.superButton:

				// The market scheme needs a store app; with none installed, startActivity throws
				// ActivityNotFoundException, which is caught so that the tap does nothing.
				Uri marketUri1 = Uri.parse("market://details?id=com.example.superslot");
		        Intent k = new Intent(Intent.ACTION_VIEW).setData(marketUri1);
		        try{startActivity(k);}
		        catch(ActivityNotFoundException e){Log.v("Market error", e.toString());}				
				break;
				
			case R.id.iceyButton:

				// Same pattern as the superButton case, with its own package id and intent
				// variable.
				Uri marketUri = Uri.parse("market://details?id=com.example.iceyslotz");
		        Intent j = new Intent(Intent.ACTION_VIEW).setData(marketUri);
		        try{startActivity(j);}
		        catch(ActivityNotFoundException e){Log.v("Market error", e.toString());}				
				break;
			case R.id.hangButton:

				// Same pattern again; a missing store app is logged and otherwise ignored.
				Uri marketUri2 = Uri.parse("market://details?id=com.example.hangman");
		        Intent l = new Intent(Intent.ACTION_VIEW).setData(marketUri2);
		        try{startActivity(l);}
		        catch(ActivityNotFoundException e){Log.v("Market error", e.toString());}				
				break;

			}

		}
}
