/*
 * Loads a web search for the word passed in the "word" extra and shows the results in a WebView.
 * The view starts hidden under a modal progress dialog. The client's onPageFinished callback
 * reveals the view and dismisses the dialog. The done button finishes the screen.
 */
package com.lansadex.moviehangman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class Dictionary extends Activity implements OnClickListener {
	WebView webview;
	ProgressDialog progressDialog;
	LinearLayout mainLayout;
	String keyWord;
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.dictionary);
		 
		 mainLayout = (LinearLayout)findViewById(R.id.theLayout);
	     ImageButton doneButton = (ImageButton)findViewById(R.id.okButtonWeb);
	     doneButton.setOnClickListener(this);
	     
	     Intent i = getIntent();
		 keyWord = i.getStringExtra("word");
		 // Uri.encode escapes spaces and punctuation, so a title such as "Star Wars" goes into the
		 // query as "Star%20Wars".
		 String urlForSearch = "http://www.imdb.com/find?s=tt&q=" + Uri.encode(keyWord);
		 
		 
		 webview = (WebView) findViewById(R.id.webview);
		 // The anonymous client is what receives the page-load callback; it reaches the outer
		 // fields directly.
		 webview.setWebViewClient(new WebViewClient() {
	            @Override
	            public void onPageFinished(WebView view, String url) {
		           
	            	webview.setVisibility(View.VISIBLE);
	            	progressDialog.dismiss();
	            	
	            }
	        });
		 
		 // Script is switched on so the results page's own JavaScript can run inside the view.
		 webview.getSettings().setJavaScriptEnabled(true);
		 webview.loadUrl(urlForSearch);
		 
		 // keep the page hidden behind the progress dialog until it has loaded
		 webview.setVisibility(View.INVISIBLE);
		 // Loading is asynchronous and callbacks come on the UI thread after onCreate returns, so
		 // the dialog is already assigned when onPageFinished dismisses it.
		 progressDialog = ProgressDialog.show(Dictionary.this, "", "Loading. Please wait...", true);
	       
	 }
	 
	 // Dismissed here too, so that a rotation before the page has loaded leaks no dialog window.
	 @Override
	 protected void onDestroy() {
		 progressDialog.dismiss();
		 super.onDestroy();
	 }
	 
	 /**
	  * Only the done button is registered with this listener, so there is a single case.
	  */
	 public void onClick(View view) {
		  switch (view.getId()){
		  case R.id.okButtonWeb:
		  
			  finish();
			  break;

		  	}
		  
		  }
	 
	 public void onPageFinished(WebView view, String url) {
		
	        mainLayout.setVisibility(View.VISIBLE);
	}
	 
}
