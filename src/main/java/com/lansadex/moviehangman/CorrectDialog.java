/*
 * Shows a screen naming the guessed word in upper case as the correct answer. The OK button closes
 * it. The wiki button closes it and opens the Dictionary screen with the same word.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class CorrectDialog extends Activity implements OnClickListener{
	String word, display;
	
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.correctcustom);
		  
		  View okButton = findViewById(R.id.okButton);
	      okButton.setOnClickListener(this);
	      View wikiButton = findViewById(R.id.wikiButton);
	      wikiButton.setOnClickListener(this);
	     
	      TextView stringText = (TextView) findViewById(R.id.textCustom);

		  Intent i = getIntent();
		  word = i.getStringExtra("word");
		  // Upper case is used only for the message; the field keeps the word as received, and
		  // that is what gets forwarded.
		  display = word.toUpperCase();
		  
		  stringText.setText(display+ " "+ "is the correct answer.");
	  }

	 public void onClick(View view) {
			switch(view.getId()){
			case R.id.okButton:

				finish();
				break;

			// The word goes out under the same "word" extra key that Dictionary reads in its
			// onCreate.
			case R.id.wikiButton:

				finish();
				Intent i = new Intent(this, Dictionary.class);
			    i.putExtra("word", word);
	            startActivityForResult(i, 2);
				break;

			}

		}
}
