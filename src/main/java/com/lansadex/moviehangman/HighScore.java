/*
 * Reads three top scores from the app's private shared preferences and shows them in three text
 * views. The close button finishes the screen. Scores are only read here, never written.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class HighScore extends Activity implements OnClickListener{

	
	/**
	 * Whatever writes the scores must use this same file name and the keys read below.
	 */
	public static final String MYPREFS = "mySharedPreferences";
	int highOne, highTwo, highThree;
	TextView scoreOne, scoreTwo, scoreThree;
	
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.highscore);
	  
	  View closeButton = findViewById(R.id.closeButton);
      closeButton.setOnClickListener(this);
      
      scoreOne = (TextView) findViewById (R.id.one);
      scoreTwo = (TextView) findViewById (R.id.two);
      scoreThree = (TextView) findViewById (R.id.three);
      
      SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
      // Missing keys give the default 0, so a fresh install shows 0 for each score. The long is
      // cast down to int.
      highOne = (int) mySharedPreferences.getLong("highOne", 0);
      highTwo = (int) mySharedPreferences.getLong("highTwo", 0);
      highThree = (int) mySharedPreferences.getLong("highThree", 0); 

      // Appending "" turns the int into text; a bare int passed to setText would be taken as a
      // string resource id.
      scoreOne.setText(highOne+"");
      scoreTwo.setText(highTwo+"");
      scoreThree.setText(highThree+"");
	 }
	 
	 public void onClick(View view) {
			switch(view.getId()){
			case R.id.closeButton:

				finish();
				break;
			}

		}
}
