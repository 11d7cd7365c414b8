/*
 * Runs a movie-title hangman game on one Android screen: a splash image shows for six seconds
 * while the first title is already set up behind it, then letter buttons drive the guesses.
 * startGame reads the chosen category and its item count from shared preferences, draws a random
 * id, pulls the matching title from that category's XML resource and lays out one image per
 * character. buttonClicked swaps dashes for letter images or advances the gallows image, and calls
 * gameOver on a full solve or an eighth miss. gameOver scores the round, adds it to a running
 * total, updates win and loss counters and opens a result dialog activity. Guess, result and
 * new-game sounds play when the stored music setting is 1, and onStop merges the running total
 * into the three stored best scores.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Movie extends Activity implements View.OnClickListener 
	{
		ImageView splash;
		public static final String MYPREFS = "mySharedPreferences";
		/**
		 * The win and loss players start as empty instances so gameOver can release them before
		 * making new ones; the other three are replaced in onCreate.
		 */
		MediaPlayer starttone = new MediaPlayer(), mpNoLetter = new MediaPlayer(), mpWonGame = new MediaPlayer(),
				mpLostGame = new MediaPlayer(), mpNewGame = new MediaPlayer();
		Random randomGenerator = new Random();
		TextView currentWord;
		TextView wonWord;
		TextView lostWord;
		ImageButton newGameButton;
		long highOne=0;
		long highTwo=0;
		long highThree=0;
		/**
		 * Four slots: the three stored best scores plus the running total, which setTopScores
		 * rebuilds and sorts together.
		 */
		int[] highScoreArray = new int[4];
		
	    int number = 0;
	    int wordlength = 0;
	    int categoryNo = 0;
	    int categoryAmount =7;
	    int correctCount = 0;
	    int errorCount = 0;
	    int pointsWon =0;
	    /**
	     * Running total across every round played in this activity instance; startGame does not
	     * reset it, and gameOver floors it at 0.
	     */
	    int totalScore = 0;
	    /**
	     * Win and loss counts for this activity instance, shown in wonWord and lostWord; nothing
	     * here saves them.
	     */
	    int wonTracker = 0;
	    int lostTracker=0; 
		String wordPicked;
		/**
		 * Stays 0 until the first startGame finishes, so the new-game sound is skipped for the
		 * round set up during onCreate.
		 */
		int checker =0;
	    ImageView errorImageView;
	    
	    private static final int STOPSPLASH = 0;
	    //time in milliseconds
	    private static final long SPLASHTIME = 6000;
	    
	    /**
	     * Holds the current title's characters, up to 20 of them; only the first wordlength
	     * entries belong to the current title.
	     */
	    char[] word = new char[20];
	    char[] correctLetter = new char[20];
	    /**
	     * Index k is the letter whose images are imageItemArray[k] and redItemArray[k];
	     * fillTheRest uses it to turn a character into that index.
	     */
	    char[] alpha = {'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z'};
	    
	    /* Menu ID */
	    //0 is not used
	    private  static final int HIGH_SCORE_ID=1;
	    private  static final int NEW_GAME_ID=2;
	    private  static final int SOUND_PREF_ID=3;
	    private  static final int FREE_GAMES_ID=4;
	    private  static final int CATEGORY_ID=5;
	    
	    public int soundCheck;
	    
	    /* Layouts of the screen */
	    LinearLayout wordLayout;
	    LinearLayout mainLayout;
	    LinearLayout restScreen;
	    
	    /* ImageButton ID for Screen*/
	    ImageButton qButton,wButton,eButton,rButton,tButton,yButton,uButton,iButton,oButton,pButton,aButton,sButton,dButton,fButton,gButton,hButton,
	    jButton,kButton,lButton,zButton,xButton,cButton,vButton,bButton,nButton,mButton; 
	    
	    static final int DIALOG_GAME_OVER = 1;
	    
	   /*Images for the hangman states and letters, and the word list of each category*/
	    private int[] wonItemArray = { R.drawable.killnil1, R.drawable.killone1,R.drawable.killtwo1, R.drawable.killthree1,R.drawable.killfour1,R.drawable.killfive1,R.drawable.killsix1,R.drawable.killseven1};
	    /**
	     * Nine gallows images for 0 to 8 misses; the eighth miss shows the last one and ends the
	     * round.
	     */
	    private int[] errorItemArray = { R.drawable.killnil, R.drawable.killone,R.drawable.killtwo, R.drawable.killthree,R.drawable.killfour,R.drawable.killfive,R.drawable.killsix,R.drawable.killseven,R.drawable.killeight};
	    /**
	     * Letter images in alphabet order, so the index onClick passes to buttonClicked selects
	     * the image of that same letter.
	     */
	    private int[] imageItemArray = { R.drawable.aaa,R.drawable.bbb,R.drawable.ccc,R.drawable.ddd,R.drawable.eee,R.drawable.fff,R.drawable.ggg,R.drawable.hhh,R.drawable.iii,R.drawable.jjj,R.drawable.kkk,R.drawable.lll,R.drawable.mmm,R.drawable.nnn,R.drawable.ooo,R.drawable.ppp,R.drawable.qqq,R.drawable.rrr,R.drawable.sss,R.drawable.ttt,R.drawable.uuu,R.drawable.vvv,R.drawable.www,R.drawable.xxx,R.drawable.yyy,R.drawable.zzz};
	    /**
	     * Red versions in the same alphabet order, used by fillTheRest to show the whole title
	     * after a loss.
	     */
	    private int[] redItemArray = { R.drawable.aaa1,R.drawable.bbb1,R.drawable.ccc1,R.drawable.ddd1,R.drawable.eee1,R.drawable.fff1,R.drawable.ggg1,R.drawable.hhh1,R.drawable.iii1,R.drawable.jjj1,
	    	R.drawable.kkk1,R.drawable.lll1,R.drawable.mmm1,R.drawable.nnn1,R.drawable.ooo1,R.drawable.ppp1,R.drawable.qqq1,R.drawable.rrr1,R.drawable.sss1,R.drawable.ttt1,R.drawable.uuu1,R.drawable.vvv1,R.drawable.www1,R.drawable.xxx1,R.drawable.yyy1,R.drawable.zzz1};
	    /**
	     * Word list resources indexed by the category number read from the xmloption preference.
	     */
	    private int[]catergoryArray = { R.xml.general, R.xml.action, R.xml.animation, R.xml.comedy, 
	    	      R.xml.drama, R.xml.horror, R.xml.war};
	    
	    
	    /**
	     * Builds the screen, starts the intro tone and schedules the splash to be hidden, wires
	     * all 26 letter buttons and the new-game button to onClick, loads the three stored best
	     * scores, then calls startGame so a title is ready behind the splash.
	     */
	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	      {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        
	        restScreen = (LinearLayout) findViewById(R.id.restscreen);	
	        splash=(ImageView) findViewById(R.id.splashscreen);
	        
	        /*Code for Sound */
	        starttone = MediaPlayer.create(this, R.raw.startone);

	        // MediaPlayer.create returns null when the player cannot be made; the catch turns that
	        // into a log line so a missing sound does not stop start-up.
	        try{starttone.start();}
	        catch(NullPointerException e){Log.v("MP error", e.toString());}
	        
	        // The same Message object is the one delivered after SPLASHTIME, so setting what after
	        // the send still takes effect before handleMessage reads it.
	        Message msg = new Message();
	        splashHandler.sendMessageDelayed(msg, SPLASHTIME);
	        msg.what = STOPSPLASH;
	        
	        currentWord = (TextView) findViewById(R.id.wordView);
	        wonWord = (TextView) findViewById(R.id.wordWon);
	        lostWord = (TextView) findViewById(R.id.wordLost);
	        
	        mpNoLetter = MediaPlayer.create(this, R.raw.noletter);
	        mpNewGame = MediaPlayer.create(this, R.raw.newgame);
	        /* code for New Game Button*/
	        newGameButton = (ImageButton) findViewById(R.id.topButton);
		    newGameButton.setOnClickListener(this);
		    
		    /* code for Holder of Images*/
		    wordLayout = (LinearLayout) findViewById(R.id.wordholder);
		    errorImageView = (ImageView) findViewById(R.id.errorLayout);
		    // Index 0 is the empty gallows; errorItemArray is indexed by the miss count, 0 through
		    // 8.
		    errorImageView.setImageResource(errorItemArray[0]);
		    
	        /* code for ImageButton of Screen*/  
	        aButton = (ImageButton)findViewById(R.id.aButton);
	        aButton.setOnClickListener(this);
	        
	        bButton = (ImageButton)findViewById(R.id.bButton);
	        bButton.setOnClickListener(this);
	        
	        cButton = (ImageButton)findViewById(R.id.cButton);
	        cButton.setOnClickListener(this);
	        
	        dButton = (ImageButton)findViewById(R.id.dButton);
	        dButton.setOnClickListener(this);
	        
	        eButton = (ImageButton)findViewById(R.id.eButton);
	        eButton.setOnClickListener(this);
	        
	        fButton = (ImageButton)findViewById(R.id.fButton);
	        fButton.setOnClickListener(this);
	        
	        gButton = (ImageButton)findViewById(R.id.gButton);
	        gButton.setOnClickListener(this);
	        
	        hButton = (ImageButton)findViewById(R.id.hButton);
	        hButton.setOnClickListener(this);
	        
	        iButton = (ImageButton)findViewById(R.id.iButton);
	        iButton.setOnClickListener(this);
	        
	        jButton = (ImageButton)findViewById(R.id.jButton);
	        jButton.setOnClickListener(this);
	        
	        kButton = (ImageButton)findViewById(R.id.kButton);
	        kButton.setOnClickListener(this);
	        
	        lButton = (ImageButton)findViewById(R.id.lButton);
	        lButton.setOnClickListener(this);
	        
	        mButton = (ImageButton)findViewById(R.id.mButton);
	        mButton.setOnClickListener(this);
	        
	        nButton = (ImageButton)findViewById(R.id.nButton);
	        nButton.setOnClickListener(this);
	        
	        oButton = (ImageButton)findViewById(R.id.oButton);
	        oButton.setOnClickListener(this);
	        
	        pButton = (ImageButton)findViewById(R.id.pButton);
	        pButton.setOnClickListener(this);
	        
	        qButton = (ImageButton)findViewById(R.id.qButton);
	        qButton.setOnClickListener(this);
	        
	        rButton = (ImageButton)findViewById(R.id.rButton);
	        rButton.setOnClickListener(this);
	        
	        sButton = (ImageButton)findViewById(R.id.sButton);
	        sButton.setOnClickListener(this);
	        
	        tButton = (ImageButton)findViewById(R.id.tButton);
	        tButton.setOnClickListener(this);
	        
	        uButton = (ImageButton)findViewById(R.id.uButton);
	        uButton.setOnClickListener(this);
	    
	        vButton = (ImageButton)findViewById(R.id.vButton);
	        vButton.setOnClickListener(this);
	        
	        wButton = (ImageButton)findViewById(R.id.wButton);
	        wButton.setOnClickListener(this);
	        
	        xButton = (ImageButton)findViewById(R.id.xButton);
	        xButton.setOnClickListener(this);
	        
	        yButton = (ImageButton)findViewById(R.id.yButton);
	        yButton.setOnClickListener(this);
	        
	        zButton = (ImageButton)findViewById(R.id.zButton);
	        zButton.setOnClickListener(this);
	        
	        /* read Shared Preference */
	        
	        SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,MODE_PRIVATE);

			// Scores are stored as longs but kept here as ints; a missing key reads as 0, so a
			// first run starts with three zero best scores.
			highOne = mySharedPreferences.getLong("highOne", 0);
			highTwo = mySharedPreferences.getLong("highTwo",0);
			highThree = mySharedPreferences.getLong("highThree",0);
			
			
			highScoreArray[0]= (int)highOne;
			highScoreArray[1]= (int)highTwo;
			highScoreArray[2]= (int)highThree; 
	        // Runs after the buttons and layouts are bound, since startGame resets their
	        // visibility and fills wordLayout.
	        startGame();
	        
	      }
	    
	    /**
	     * Runs on the main thread when the delayed splash message arrives: hides the splash image
	     * and shows the game area through changeScreen; any other what value is ignored.
	     */
	    private Handler splashHandler = new Handler() 
	    {
			@Override
			public void handleMessage(Message msg) 
			{
				switch (msg.what) 
				{
					case STOPSPLASH:
					{
		                splash.setVisibility(View.GONE);
		                changeScreen();
						break;
					}
				}
				super.handleMessage(msg);
			}
	    };
	    
	    private void changeScreen()
	  	  {
	    	restScreen.setVisibility(View.VISIBLE);
	  	  }
	    /**
	     * Routes the new-game button to startGame and each letter button to buttonClicked with its
	     * char and alphabet index, then hides that button so a letter can be guessed once per
	     * round.
	     */
	    @Override
		public void onClick(View v) 
	    {
	          switch (v.getId()) 
	          {
				case R.id.topButton:
		 			startGame();

					break;
				case R.id.aButton:
					buttonClicked('a',0);
					aButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.bButton:
					buttonClicked('b',1);
					bButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.cButton:
				    buttonClicked('c',2);
					cButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.dButton:
					buttonClicked('d',3);
					dButton.setVisibility(View.INVISIBLE);
					break;
					
				case R.id.eButton:
					buttonClicked('e',4);
					eButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.fButton:
					buttonClicked('f',5);
					fButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.gButton:
					buttonClicked('g',6);
					gButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.hButton:
					buttonClicked('h',7);
					hButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.iButton:
					buttonClicked('i',8);
						iButton.setVisibility(View.INVISIBLE);
					  break;
				case R.id.jButton:
					buttonClicked('j',9);
					jButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.kButton:
					buttonClicked('k',10);
					kButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.lButton:
					buttonClicked('l',11);
					lButton.setVisibility(View.INVISIBLE);
		 			break;
				case R.id.mButton:
					buttonClicked('m',12);
					mButton.setVisibility(View.INVISIBLE);
		 			break;
				case R.id.nButton:
					buttonClicked('n',13);
					nButton.setVisibility(View.INVISIBLE);
		 			break;
				case R.id.oButton:
					buttonClicked('o',14);
					oButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.pButton:
					buttonClicked('p',15);
					pButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.qButton:
					buttonClicked('q',16);
					qButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.rButton:
					buttonClicked('r',17);
					rButton.setVisibility(View.INVISIBLE);
					 break;
				case R.id.sButton:
					buttonClicked('s',18);
					sButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.tButton:
					buttonClicked('t',19);
					tButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.uButton:
					buttonClicked('u',20);
					uButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.vButton:
					buttonClicked('v',21);
					vButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.wButton:
					buttonClicked('w',22);
					wButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.xButton:
					buttonClicked('x',23);
					xButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.yButton:
					buttonClicked('y',24);
					yButton.setVisibility(View.INVISIBLE);
					break;
				case R.id.zButton:
					buttonClicked('z',25);
					zButton.setVisibility(View.INVISIBLE);
					break;
	            default:
	                break;
	          } 
	    } 
	    /* Method for clicked on letter */
	    private void buttonClicked(char letterSelected,int no)
	  	  {
	 	     // Scans every position of the title, so a letter that appears several times is
	 	     // revealed at each position and adds one to correctCount per occurrence. Matching is
	 	     // an exact char comparison with the lowercase letter passed in. Example: 'e' in "the
	 	     // deer" matches three positions and adds 3.
	 	     int correct = 0;
	 	     //loop through and check for match
	 	     for(int j=0; j<wordlength;j++)
	 	     {
	 	    	 char letter = word[j];
	 	    	 //check if letter matches
	 	    	 if(letterSelected == letter)
	 	    	 {
	 	    		 correct = 1;
		 	    	 ImageView letterView = new ImageView(this);
		 	    	 // Removing then adding at index j keeps the child order of wordLayout aligned
		 	    	 // with character positions in word.
		 	    	 wordLayout.removeViewAt(j);
		 	    	 wordLayout.addView(letterView,j);
		 	    	 letterView.setImageResource(imageItemArray[no]);
		 	    	 correctLetter[correctCount]=letter;
		 	    	 correctCount++;
	 	    	 }
	 	     } 
		 	 // correctCount already includes the spaces counted in startGame, so the round is won
		 	 // once every other character is revealed. Example: "the ring" has length 8, its space
		 	 // counts 1, and seven letter hits bring the count to 8.
		 	 if(correct==1)
		 	 {
		 		 if(correctCount == wordlength)
		 	      {
		 	        gameOver(wordPicked, 1);
		 	      }
		 	 }
		 	 else
		 	 {
		 		 /* sound logic here */
		 		 if(soundStatus())
		 			{
		 			 try{mpNoLetter.start();}
		 			catch(NullPointerException e){Log.v("MP error", e.toString());}
			 		}
		 		 // The miss count is raised before indexing, so misses 1 to 8 show
		 		 // errorItemArray[1] to [8], and the eighth ends the round as a loss.
		 		 errorCount++;
				    errorImageView.setImageResource(errorItemArray[errorCount]);
		 		 if(errorCount > 7)
		 	      {
		 			 gameOver(wordPicked, 0);
		 	      }
		 	 }
	  	  }
	    
	    /**
	     * Ends a round: locks the letter buttons, scores it, updates the total and counters, plays
	     * the result sound when enabled and opens the matching dialog activity with the title as
	     * the word extra and request code 2. won is 1 for a solve and 0 for a loss.
	     */
	    private void gameOver(String word, int won)
	    	  {
	    	
	    	    //disable buttons
	    	    makeButtonsNonClickable();
	    	    
	    		// getScore also sets the winning gallows image, so the picture changes before the
	    		// dialog opens.
	    		pointsWon = getScore(won, errorCount);
	    		totalScore = totalScore + pointsWon;
	    		// Example: a total of 30 plus a loss of -50 gives -20, which is reset to 0, so the
	    		// displayed total never goes negative.
	    		if (totalScore<=0) 
	    			totalScore=0;
	    	    currentWord.setText(String.valueOf(totalScore));
	    	    
	    	  
	    	    if(won==1)
	    	    {
	    	    	if(soundStatus())
		    			{
	    	    		// The player is created only when sound is on, so each win or loss with
	    	    		// sound enabled makes a new one, after releasing the one before.
	    	    		if (mpWonGame != null) mpWonGame.release();
	    	    		mpWonGame = MediaPlayer.create(this, R.raw.wonthegame);
	    	    		try{mpWonGame.start();}
	    	    		catch(NullPointerException e){Log.v("MP error", e.toString());}
		    			}
		    		 
	    	      wonTracker++;
	   	      wonWord.setText(String.valueOf(wonTracker)); 
	   	      Intent correctIntent = new Intent(this, CorrectDialog.class);
	   	      correctIntent.putExtra("word", wordPicked);
	   	      startActivityForResult(correctIntent, 2);
	    	    }
	    	    else
	    	    {
	    	    	if(soundStatus())
		    			{
	    	    		if (mpLostGame != null) mpLostGame.release();
	    	    		mpLostGame = MediaPlayer.create(this, R.raw.lostthegame);
	    	    		try{mpLostGame.start();}
	    	    		catch(NullPointerException e){Log.v("MP error", e.toString());}
	    	    	
		    			}
	    	    	// Runs after the loss is decided, so the title's letters are redrawn in red
	    	    	// before the dialog opens.
	    	    	this.fillTheRest();
		    		
	    	    	
	    	      lostTracker++;
	    	      lostWord.setText(String.valueOf(lostTracker)); 
	    	      Intent niceIntent = new Intent(this, NiceDialog.class);
	    	      niceIntent.putExtra("word", wordPicked);
			 
	    	      startActivityForResult(niceIntent, 2);
	    	    }  
	    	  
	    	  }
	    
	    /**
	     * Maps misses on a win to points: 0 gives 100, then 80, 60, 40, 30, 20, 10, and 7 gives 5;
	     * a loss gives -50. For a win it also swaps the gallows view to the wonItemArray image for
	     * that miss count.
	     */
	    private int getScore(int won,int errorcount)
		 {
			 int point = 0;
			 if (won==1){
				 switch(errorCount) {
			
				case 0:
					point = 100;
					errorImageView.setImageResource(wonItemArray[0]);
					break;
				case 1:
					point = 80;
					errorImageView.setImageResource(wonItemArray[1]);
					break;
				case 2:
					point = 60;
					errorImageView.setImageResource(wonItemArray[2]);
					break;
				case 3:
					point = 40;
					errorImageView.setImageResource(wonItemArray[3]);
					break;
				case 4:
					point = 30;
					errorImageView.setImageResource(wonItemArray[4]);
					break;
				case 5:
					point = 20;
					errorImageView.setImageResource(wonItemArray[5]);
					break;
				case 6:
					point = 10;
					errorImageView.setImageResource(wonItemArray[6]);
					break;
				case 7:
					point = 5;
					errorImageView.setImageResource(wonItemArray[7]);
					break;
				 }
			 }
			 else{
				 point = -50;
			 }
			 
			 return point;
		 }
	    
	    /* Show every letter of the word in red */
	    private void fillTheRest()
	     {
	    	 //loop through the letters of the word
	    	 for(int j=0; j<wordlength;j++)
	    	 {
	    		 // Each character is looked up in alpha; a space or any character outside a to z
	    		 // finds no index and keeps its current view, while every matched letter, revealed
	    		 // or not, is redrawn in red.
	    		 char letter = word[j];
	    		 //find the letter's position in the alphabet
	    		 for (int k=0;k<26;k++){
	    			 if(alpha[k] == letter)
	        	    	 {
	        	 	    	 ImageView letterView = new ImageView(this);
	        	 	    	 wordLayout.removeViewAt(j);
	        	 	    	 wordLayout.addView(letterView, j);
	        	    		 letterView.setImageResource(redItemArray[k]);
	        	    		 
	        	    	 } 
	    		 }
	    	 }
	    	 
	     }
	    
	    /**
	     * Sets up a new round: reads the category settings, resets the per-round counters but not
	     * totalScore, restores the letter buttons, draws a random item id and rebuilds wordLayout
	     * from the chosen title.
	     */
	    private void startGame()
	     {
	    	 if (checker==1)
	    	 {if(soundStatus())
	 			{
	 			 try{mpNewGame.start();}
	 			catch(NullPointerException e){Log.v("MP error", e.toString());}
		 		}
	    	 } 
	    	getXMLOptions();
		    checker=1; 
		    wordlength = 0;
		    correctCount = 0;
		    errorCount = 0;
		    number = 0;
		    pointsWon = 0;
		    // nextInt gives 0 to categoryAmount - 1, and a title is found only if an item carries
		    // that id. Example: with the default amount of 50, ids 0 through 49 can be drawn.
		    number = randomGenerator.nextInt(categoryAmount);
		    errorImageView.setImageResource(errorItemArray[0]);
		    /* Will make Buttons visible after GameOver */
		    this.makeButtonsVisible();
		    
		    // Clears the previous round's letter views, since the new ones are added by index from
		    // 0.
		    wordLayout.removeAllViews();
		    	
		    	// Walks the whole XML document without stopping at the first match; each item
		    	// tag's id attribute is parsed as an int and, when it equals number, its word
		    	// attribute becomes wordPicked. If no item matches, wordPicked keeps its earlier
		    	// value.
		    	try
		     	{
		     		//the resource 
		     		XmlResourceParser xrp = getResources().getXml(catergoryArray[categoryNo]);
		     		
		     		//until the end of the document
		     		while(xrp.getEventType()!=XmlPullParser.END_DOCUMENT)
		     		{
		     			//start tag		     			
		     			if(xrp.getEventType()==XmlPullParser.START_TAG)
		     			{
		     				//got to the word, get picked
		     				if(xrp.getName().equals("item"))
		     				{
		     					//parse the item's id attribute
		     					int itemId = Integer.parseInt(xrp.getAttributeValue(null, "id"));
		     					if(itemId == number)
		     					{
		     						//item picked to be used
		     						wordPicked = xrp.getAttributeValue(null, "word");
		     					}
		     				}
		     			}
		     			xrp.next();
		     			
		     		}
		     		xrp.close();
		     		
		     	}
		     	catch (XmlPullParserException xppe) {xppe.toString();} 
		     	catch (IOException ioe) { ioe.printStackTrace(); } 
		     	
		     		// Each character gets one ImageView at its own index; a space shows a blank
		     		// image and counts as already solved, any other character shows a dash.
		     		wordlength=wordPicked.length();
		     		for(int i=0; i<wordlength; i++)
		 	          {
		 	    		  //add a letter to the word
		 	    		  word[i]=wordPicked.charAt(i);
		 	    		  //create image for the letter
		 	    		  ImageView letterView = new ImageView(this);
		 	    		  //add the image for the letter
		 	    		  wordLayout.addView(letterView, i);
		 	    		  if(word[i]==' ')
		 	    		  {
		 	    			  correctCount++;
		 	    	 		letterView.setImageResource(R.drawable.none);
		 	    		  }
		 	    		  else
		 	    		  {
		 	    			 letterView.setImageResource(R.drawable.dash);
		 	    		  }
		 	    	  }
		 	      }
	    	 
	 
    /**
     * Reads the category index and its item count from shared preferences; a missing xmloption key
     * selects index 0, the first entry of catergoryArray.
     */
    private void getXMLOptions()
     {
		SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,MODE_PRIVATE);
		
		categoryNo = mySharedPreferences.getInt("xmloption", 0);
		// If the category screen never stored a count, the general list's 50 items are the range.
		categoryAmount= mySharedPreferences.getInt("xmlamount", 50);
    }
	/**
	 * Called by gameOver so no guess is taken after a round ends; the buttons keep their
	 * visibility and makeButtonsVisible turns clicking back on.
	 */
	private void makeButtonsNonClickable()
	      {
	        aButton.setClickable(false);
	        bButton.setClickable(false);
	        cButton.setClickable(false);
	        dButton.setClickable(false);
	        eButton.setClickable(false);
	        fButton.setClickable(false);
	        gButton.setClickable(false);
	        hButton.setClickable(false);
	        iButton.setClickable(false);
	        jButton.setClickable(false);
	        kButton.setClickable(false);
	        lButton.setClickable(false);
	        mButton.setClickable(false);
	        nButton.setClickable(false);
	        oButton.setClickable(false);
	        pButton.setClickable(false);
	        qButton.setClickable(false);
	        rButton.setClickable(false);
	        sButton.setClickable(false);
	        tButton.setClickable(false);
	        uButton.setClickable(false);
	        vButton.setClickable(false);
	        wButton.setClickable(false);
	        xButton.setClickable(false);
	        yButton.setClickable(false);
	        zButton.setClickable(false);
	      }
	/**
	 * Called by startGame to undo both the per-guess hiding in onClick and the lock set by
	 * makeButtonsNonClickable.
	 */
	private void makeButtonsVisible()
	      {
	        aButton.setVisibility(View.VISIBLE);
	        bButton.setVisibility(View.VISIBLE);
	        cButton.setVisibility(View.VISIBLE);
	        dButton.setVisibility(View.VISIBLE);
	        eButton.setVisibility(View.VISIBLE);
	        fButton.setVisibility(View.VISIBLE);
	        gButton.setVisibility(View.VISIBLE);
	        hButton.setVisibility(View.VISIBLE);
	        iButton.setVisibility(View.VISIBLE);
	        jButton.setVisibility(View.VISIBLE);
	        kButton.setVisibility(View.VISIBLE);
	        lButton.setVisibility(View.VISIBLE);
	        mButton.setVisibility(View.VISIBLE);
	        nButton.setVisibility(View.VISIBLE);
	        oButton.setVisibility(View.VISIBLE);
	        pButton.setVisibility(View.VISIBLE);
	        qButton.setVisibility(View.VISIBLE);
	        rButton.setVisibility(View.VISIBLE);
	        sButton.setVisibility(View.VISIBLE);
	        tButton.setVisibility(View.VISIBLE);
	        uButton.setVisibility(View.VISIBLE);
	        vButton.setVisibility(View.VISIBLE);
	        wButton.setVisibility(View.VISIBLE);
	        xButton.setVisibility(View.VISIBLE);
	        yButton.setVisibility(View.VISIBLE);
	        zButton.setVisibility(View.VISIBLE);

	        aButton.setClickable(true);
	        bButton.setClickable(true);
	        cButton.setClickable(true);
	        dButton.setClickable(true);
	        eButton.setClickable(true);
	        fButton.setClickable(true);
	        gButton.setClickable(true);
	        hButton.setClickable(true);
	        iButton.setClickable(true);
	        jButton.setClickable(true);
	        kButton.setClickable(true);
	        lButton.setClickable(true);
	        mButton.setClickable(true);
	        nButton.setClickable(true);
	        oButton.setClickable(true);
	        pButton.setClickable(true);
	        qButton.setClickable(true);
	        rButton.setClickable(true);
	        sButton.setClickable(true);
	        tButton.setClickable(true);
	        uButton.setClickable(true);
	        vButton.setClickable(true);
	        wButton.setClickable(true);
	        xButton.setClickable(true);
	        yButton.setClickable(true);
	        zButton.setClickable(true);
	      }
		/**
		 * Reads musicStatus on every call rather than caching it, so a stored change applies to
		 * the next sound; a missing key counts as 1, sound on.
		 */
		public boolean soundStatus()
		    {
			SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS,MODE_PRIVATE);

			soundCheck = mySharedPreferences.getInt("musicStatus", 1);
			
		  	if(soundCheck == 1)
		  		return true;
		  	else
		  		return false; 
		  }
		 
		    
	    /**
	     * Adds five items in group 0; their ids are the constants above and choose the branch in
	     * onOptionsItemSelected.
	     */
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	        MenuItem item;
	        item=menu.add(0, NEW_GAME_ID, 0, "New Game");
	        item.setIcon(R.drawable.newgameicon);
	        item=menu.add(0, HIGH_SCORE_ID, 0, "High Score");
	        item.setIcon(R.drawable.highscoresicon);
	        item=menu.add(0, SOUND_PREF_ID, 0, "Settings");
	        item.setIcon(R.drawable.soundsicon);
	        item=menu.add(0, CATEGORY_ID, 0, "Categories");
	        item.setIcon(R.drawable.category);
	        item=menu.add(0, FREE_GAMES_ID, 0, "Free Games");
	        item.setIcon(R.drawable.freegameicon);
	        return true;
	    }
	    /**
	     * Each entry opens its activity except New Game, which restarts the round in place and
	     * drops the current one without scoring it; unknown ids return false.
	     */
	    @Override
	       public boolean onOptionsItemSelected(MenuItem item) {
	           // Handle item selection
	           switch (item.getItemId()) {
	           case HIGH_SCORE_ID:
	               Intent highScoreIntent = new Intent(this, HighScore.class);
	               startActivity(highScoreIntent);
	               return true;
	           case SOUND_PREF_ID:
	               Intent soundIntent = new Intent(this, SoundCheck.class);
	               startActivity(soundIntent);
	               return true;
	           case NEW_GAME_ID:
	               startGame();
	               return true;
	           case FREE_GAMES_ID:
	               Intent freeGamesIntent = new Intent(this, FreeGames.class);
	               startActivity(freeGamesIntent);
	               return true;
	           case CATEGORY_ID:
	               Intent xmlOptionsIntent = new Intent(this, XMLOptions.class);
	               startActivity(xmlOptionsIntent);
	               return true;
	           default:
	               return false;
	           }
	       }  		
		    
	    /**
	     * Saves on every stop; setTopScores has to run before the writes because it rebuilds and
	     * sorts highScoreArray.
	     */
	    @Override
		   protected void onStop()
			 {
			   super.onStop();
			   SharedPreferences mySharedPreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
			   SharedPreferences.Editor editor = mySharedPreferences.edit();
			   setTopScores();
				// Stores in descending order because the array is sorted ascending. With the
				// example in setTopScores, highOne becomes 300, highTwo 250 and highThree 200.
				editor.putLong("highOne", highScoreArray[3]);
				editor.putLong("highTwo", highScoreArray[2]);
				editor.putLong("highThree", highScoreArray[1]);
				editor.commit();
			 }
	    /**
	     * Refills the array from the scores read in onCreate with the running total in slot 3, then
	     * sorts it ascending, so slots 3, 2 and 1 hold the three best and slot 0 drops out. Refilling
	     * keeps a later stop from writing over a best score. Example: stored 300, 200, 100 with
	     * total 250 gives 100, 200, 250, 300.
	     */
	    private void setTopScores() {
	    	highScoreArray = new int[] {(int)highOne, (int)highTwo, (int)highThree, totalScore};
	    	Arrays.sort(highScoreArray);
	    }
	    	
	    
	    
	}
