/*
 * Exercises the place list: which places a start shows and with what distance labels, what a tap
 * logs and opens, and how back leaves the detail and then the app.
 */
package com.solritec.abroad.ch.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.solritec.abroad.ch.lite.common.MyAppConstants;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelPlaceTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	private static List<String> rows(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.place_list);
		// Rows exist only after populateItems; each row gives two texts, the name and then the
		// distance.
		shadowOf(list).populateItems();
		return Screens.texts(list);
	}

	@Test
	public void listsTheCountrysPlacesWithDistanceFromTheLastFix() {
		// With no location fix yet, every distance label is empty.
		assertEquals(Arrays.asList("Star Ferry Pier", "", "Peak Tram Terminus", "",
				"Temple Street Night Market", ""), rows(Screens.start()));

		// A place of another country; the later lists still show only the three hk places.
		Screens.sql("insert into place_detl (place_genkey, cntry_cd, arrive_nm, Latitude, Longitude)"
				+ " values (9, 'mo', 'Senado Square', 22.1935, 113.5395)");
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.2820);
		fix.setLongitude(114.1610);
		// This becomes the last known fix, which the next start measures from.
		shadowOf(lm).simulateLocation(fix);

		// Pier: 0.005° of latitude × 100000 × 1.110 = 555 m. Tram: 444 m and 0.002° of longitude
		// × 100000 × 0.884 = 176.8 m give 477.9 m. Market: 2664 m and 795.6 m give 2780.3 m.
		List<String> labels = Arrays.asList("Star Ferry Pier", "555.0 m", "Peak Tram Terminus", "477.9 m",
				"Temple Street Night Market", "2.8 km");
		// A new start builds the list again, this time from the fix.
		assertEquals(labels, rows(Screens.start()));

		// A locale with a decimal comma gives the same labels.
		Locale.setDefault(Locale.GERMANY);
		assertEquals(labels, rows(Screens.start()));
	}

	@Test
	public void tappingAPlaceLogsItAndOpensItsDetailUntilBack() {
		MainActivity activity = Screens.start();
		ListView list = (ListView) activity.findViewById(R.id.place_list);
		shadowOf(list).performItemClick(1);
		Screens.idle();

		// year is stored as an offset from a fixed base year and month is 1-based, matching the
		// expected values below.
		List<List<String>> log = Screens.rows("select activity_cd, action_cd, detail, year, month, day from user_log");
		assertEquals(1, log.size());
		Calendar now = Calendar.getInstance();
		// A tap on row 1 logs activity_cd 3, action_cd 1 and detail 2, that place's key.
		assertEquals(Arrays.asList("3", "1", "2", "" + (now.get(Calendar.YEAR) - 2010),
				"" + (now.get(Calendar.MONTH) + 1), "" + now.get(Calendar.DATE)), log.get(0));

		assertTrue(Screens.shown(activity) instanceof DetailPlace);
		assertEquals("Peak Tram Terminus", Screens.texts(Screens.shown(activity).getView()).get(0));
		assertEquals(22.2780, MyAppConstants.tarLatitude, 0);

		activity.onBackPressed();
		Screens.idle();
		assertTrue(Screens.shown(activity) instanceof SelPlace);
		// Going back to the list resets the target latitude to 0.
		assertEquals(0, MyAppConstants.tarLatitude, 0);
		assertTrue(!activity.isFinishing());
		// The child stack is empty now, so back reaches the activity and finishes it.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
