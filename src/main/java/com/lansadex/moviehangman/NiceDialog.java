/*
 * Shows the answer word from the launching intent in upper case after "ANSWER: ". Its OK button
 * closes the screen, and its other button closes it and also opens Dictionary with the same word.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class NiceDialog extends Activity implements View.OnClickListener {
	
	String word;
	String display;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.custom);
	    
	  View okButton = findViewById(R.id.okButtonWrong);
	        okButton.setOnClickListener(this);
	  View wikiButton = findViewById(R.id.wikiButtonWrong);
	        wikiButton.setOnClickListener(this);
	  TextView stringText = (TextView) findViewById(R.id.textWrong);
		  
	        
	  Intent intent = getIntent();
	  // The launching intent must carry a "word" extra; without it word is null and the
	  // toUpperCase call below throws.
	  word = intent.getStringExtra("word");
	  
      display = word.toUpperCase();
      stringText.setText("ANSWER: " + display);
	        
	  
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.okButtonWrong:
			finish();
			break;
		case R.id.wikiButtonWrong:
			finish();
			// finish() does not return early, so this launch still runs; the original lower-case
			// word is passed on under the same "word" key with request code 2.
			Intent wiki = new Intent(NiceDialog.this, Dictionary.class);
			wiki.putExtra("word", word);
			startActivityForResult(wiki, 2);
			break;
		}
		
	}
}
