/*
 * Checks that the subway button launches SubwayFragment as an activity, and that the page its
 * WebView loads is an asset chosen by the language of the default locale.
 */
package com.solritec.abroad.ch.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubwayFragmentTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	/** The page the subway screen asks its WebView for, after the file is read from the assets. */
	private static String pageFor(Intent intent) throws Exception {
		SubwayFragment subway = Robolectric.buildActivity(SubwayFragment.class, intent).setup().get();
		// The WebView is the first child of the first child of the content frame.
		WebView web = (WebView) ((ViewGroup) ((ViewGroup) subway.findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(0);
		String url = shadowOf(web).getLastLoadedUrl();
		// Opening the asset throws if the file is missing, so the test fails on a page that is not
		// shipped.
		subway.getAssets().open(url.substring("file:///android_asset/".length())).close();
		return url;
	}

	@Test
	public void subwayButtonOpensTheMapPage() throws Exception {
		// Fixes the language so that the expected page is subway_en.
		Locale.setDefault(Locale.ENGLISH);
		MainActivity activity = Screens.start();
		activity.findViewById(R.id.subway).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SubwayFragment.class.getName(), started.getComponent().getClassName());
		assertEquals("file:///android_asset/subway_en.html", pageFor(started));
	}

	@Test
	public void pageFollowsTheDeviceLanguage() throws Exception {
		// fr has no page of its own and falls back to English.
		String[][] cases = { { "zh", "subway_ch.html" }, { "ja", "subway_jp.html" }, { "ko", "subway_kr.html" },
				{ "fr", "subway_en.html" } };
		for (String[] c : cases) {
			Locale.setDefault(new Locale(c[0]));
			assertEquals("file:///android_asset/" + c[1], pageFor(new Intent()));
		}
	}
}
