/*
 * Toggles a sound flag stored as int "musicStatus" in the private preferences file
 * "mySharedPreferences" and shows a speaker-on or speaker-off image to match. onCreate loads the
 * stored value, defaulting to 1, into buttonVal and picks the image. Each sound-button click flips
 * buttonVal, the image and the stored value together, and the close button ends the activity.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class SoundCheck extends Activity implements View.OnClickListener {
	
	public static final String MYPREFS = "mySharedPreferences";
	ImageButton soundButton;
	/**
	 * Mirrors the stored musicStatus; this initial 1 is replaced by the value read in onCreate.
	 */
	int buttonVal = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound);

        soundButton = (ImageButton) findViewById(R.id.soundButton);
        soundButton.setOnClickListener(this);
        
        View closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);
        
       
        
		SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
		buttonVal = mySharedPreferences.getInt("musicStatus", 1);
		
		// Only 0 shows the off image; any other stored value shows the on image.
		if (buttonVal == 0) {
			soundButton.setImageResource(R.drawable.speakeroff);
		}else{
			soundButton.setImageResource(R.drawable.speakeron);
		}
        
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.soundButton:
			SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
	        SharedPreferences.Editor editor = mySharedPreferences.edit();
			
	        
	        // Any value other than 1 takes the else branch, so an unexpected stored value becomes
	        // 1 on the first click.
	        if (buttonVal == 1) {
				soundButton.setImageResource(R.drawable.speakeroff);
				editor.putInt("musicStatus", 0);
				buttonVal = 0;
			}else{
				soundButton.setImageResource(R.drawable.speakeron);
				editor.putInt("musicStatus", 1);
				buttonVal = 1;
			}
			
			// commit() writes synchronously, so the new value is saved before the click handler
			// returns.
			editor.commit();
			break;
		case R.id.closeButton:
			finish();
			break;
		}
	}
}
