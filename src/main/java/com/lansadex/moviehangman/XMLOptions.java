/*
 * Offers seven category image buttons and saves the choice as int "xmloption" (0 to 6) in the
 * preferences file "mySharedPreferences", the same file name SoundCheck uses. Each choice also
 * stores "xmlamount": 50 for option 0 and 30 for the other six. On start, setRightImage reads
 * xmloption, defaulting to 0, and highlights the matching button. On each category click,
 * setImages first resets all seven buttons to their plain images, then the clicked one is
 * highlighted and both keys are committed. The done button only finishes the activity, because
 * choices are already saved at click time.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class XMLOptions extends Activity implements View.OnClickListener {
	
	public static final String MYPREFS = "mySharedPreferences";
	/**
	 * Holds the xmloption value read at start; only setRightImage assigns it, and clicks do not
	 * update it.
	 */
	int number = 0;
	
	ImageButton genButton;
	ImageButton actionButton;
	ImageButton animButton;
	ImageButton comedyButton;
	ImageButton dramaButton;
	ImageButton horrorButton;
	ImageButton warButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        genButton = (ImageButton) findViewById(R.id.generalButton);
        genButton.setOnClickListener(this);
        
        actionButton = (ImageButton) findViewById(R.id.actionButton);
        actionButton.setOnClickListener(this);
        
        animButton = (ImageButton) findViewById(R.id.animationButton);
        animButton.setOnClickListener(this);
        
        comedyButton = (ImageButton) findViewById(R.id.comedyButton);
        comedyButton.setOnClickListener(this);
        
        dramaButton = (ImageButton) findViewById(R.id.dramaButton);
        dramaButton.setOnClickListener(this);
        
        horrorButton = (ImageButton) findViewById(R.id.horrorButton);
        horrorButton.setOnClickListener(this);
        
        warButton = (ImageButton) findViewById(R.id.warButton);
        warButton.setOnClickListener(this);
       
        View doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(this);
        
        // Must run after every button field is assigned, because it calls setImageResource on one
        // of them.
        setRightImage();
        
    }
    
    private void setRightImage(){
    	SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
    	number = mySharedPreferences.getInt("xmloption", 0);
    	// A stored value outside 0 to 6 matches no case and leaves every button unhighlighted.
    	switch (number) {
    	case 0:
    		genButton.setImageResource(R.drawable.generalselected);
    		break;
    	case 1:
    		actionButton.setImageResource(R.drawable.actionselected);
    		break;
    	case 2:
    		animButton.setImageResource(R.drawable.animationselected);
    		break;
    	case 3:
    		comedyButton.setImageResource(R.drawable.comedyselected);
    		break;
    	case 4:
    		dramaButton.setImageResource(R.drawable.dramaselected);
    		break;
    	case 5:
    		// Horror and war use "clicked" drawables where the others use "selected"; onClick sets
    		// the same ones, so keep both places in step.
    		horrorButton.setImageResource(R.drawable.horrorclicked);
    		break;
    	case 6:
    		warButton.setImageResource(R.drawable.warclicked);
    		break;
    	}
    }

	@Override
	public void onClick(View v) {
		// An editor is made on every click, including done, but only the category cases put values
		// and commit.
		SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        
		switch (v.getId()) {
		case R.id.generalButton:
			// Resetting all seven buttons first leaves only the clicked one highlighted; without
			// it the previous choice would stay highlighted too.
			setImages();
			genButton.setImageResource(R.drawable.generalselected);
			editor.putInt("xmloption", 0);
			// General is the only option stored with xmlamount 50; the other six store 30. Both
			// keys go out in the same commit.
			editor.putInt("xmlamount", 50);
			editor.commit();
			break;
		case R.id.actionButton:
			setImages();
			actionButton.setImageResource(R.drawable.actionselected);
			editor.putInt("xmloption", 1);
			editor.putInt("xmlamount", 30);
			editor.commit();
			break;
		case R.id.animationButton:
			setImages();
			animButton.setImageResource(R.drawable.animationselected);
			editor.putInt("xmloption", 2);
			editor.putInt("xmlamount", 30);
			editor.commit();
			break;
		case R.id.comedyButton:
			setImages();
			comedyButton.setImageResource(R.drawable.comedyselected);
			editor.putInt("xmloption", 3);
			editor.putInt("xmlamount", 30);
			editor.commit();
			break;
		case R.id.dramaButton:
			setImages();
			dramaButton.setImageResource(R.drawable.dramaselected);
			editor.putInt("xmloption", 4);
			editor.putInt("xmlamount", 30);
			editor.commit();
			break;
		case R.id.horrorButton:
			setImages();
			horrorButton.setImageResource(R.drawable.horrorclicked);
			editor.putInt("xmloption", 5);
			editor.putInt("xmlamount", 30);
			editor.commit();
			break;
		case R.id.warButton:
			setImages();
			warButton.setImageResource(R.drawable.warclicked);
			editor.putInt("xmloption", 6);
			editor.putInt("xmlamount", 30);
			editor.commit();
			break;
		case R.id.doneButton:
			finish();
			break;
		}
	}

	/**
	 * Restores the plain image on all seven buttons; onClick calls it before highlighting the new
	 * choice.
	 */
	private void setImages() {
		genButton.setImageResource(R.drawable.general);
		actionButton.setImageResource(R.drawable.action);
		animButton.setImageResource(R.drawable.animation);
		comedyButton.setImageResource(R.drawable.comedy);
		dramaButton.setImageResource(R.drawable.drama);
		horrorButton.setImageResource(R.drawable.horror);
		warButton.setImageResource(R.drawable.war);	
	}
}
