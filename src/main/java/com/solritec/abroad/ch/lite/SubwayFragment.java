/*
 * Shows a subway map page from the app's bundled assets in a full-screen WebView on a white
 * layout, choosing the page by the device's default language.
 */
package com.solritec.abroad.ch.lite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Locale;

public class SubwayFragment extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout mapmain_layout=new RelativeLayout(this);
		mapmain_layout.setBackgroundColor(Color.WHITE);		
		WebView webView = new WebView(this);

		mapmain_layout.addView(webView);
		this.setContentView(mapmain_layout);

		// Any exception while picking or loading the page is only printed and the activity stays
		// open.
		try
		{

			String cur_lang=Locale.getDefault().getLanguage();

			System.out.println("current_language : "+cur_lang);
			// Starts at 50 percent scale; only the Korean page overrides this with 100.
			webView.setInitialScale(50);
			if(cur_lang.equals("zh"))
			{
				webView.loadUrl("file:///android_asset/subway_ch.html");
			}
			else if(cur_lang.equals("ja"))
			{
				webView.loadUrl("file:///android_asset/subway_jp.html");
			}			
			else if(cur_lang.equals("ko"))
			{
				webView.setInitialScale(100);
				webView.loadUrl("file:///android_asset/subway_kr.html");
			}			
			else
			{
				// Any language other than Chinese, Japanese or Korean gets the English page.
				webView.loadUrl("file:///android_asset/subway_en.html");
			}
			// Zoom, wide viewport and image loading are set after loadUrl is called, still within
			// this onCreate.
			webView.getSettings().setSupportZoom(true); 
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadsImagesAutomatically(true);	
			webView.getSettings().setBuiltInZoomControls(true);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}  

	}

}
