/*
 * Drives the detail screen through the real app: each test starts MainActivity on a fresh
 * database, edits rows with SQL, taps a list row, then reads every text the shown fragment draws.
 * The assertions fix how DetailPlace words times, lays out fare tables, colors note pieces, scales
 * route icons and moves between linked places, and what those moves write to user_log and
 * MyAppConstants.
 */
package com.solritec.abroad.ch.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solritec.abroad.ch.lite.common.MyAppConstants;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailPlaceTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	/** Starts the app, runs the SQL on its data, then taps the list's row. */
	static MainActivity open(int row, String... sql) {
		MainActivity activity = Screens.start();
		// The SQL runs after the start but before the tap, so the detail screen reads the edited
		// rows when it opens.
		Screens.sql(sql);
		ListView list = (ListView) activity.findViewById(R.id.place_list);
		// The row is a position in the list, and 0 is the first shipped place.
		shadowOf(list).performItemClick(row);
		// Lets the posted fragment transaction run so the detail screen is shown.
		Screens.idle();
		return activity;
	}

	static List<String> shownTexts(int row, String... sql) {
		return Screens.texts(Screens.shown(open(row, sql)).getView());
	}

	static void assertShows(List<String> shown, String... parts) {
		for (String part : parts) {
			// Checks membership, not order, so each part may appear anywhere on the page.
			assertTrue(part + " in " + shown, shown.contains(part));
		}
	}

	@Test
	public void detailShowsEverySectionOfThePlace() {
		// Adds a route step with a real drawable id as its icon, so way_iv_Arr gets an image to
		// size.
		MainActivity activity = open(0, "insert into trans_way_method values (1, 1, 'Walk to exit A', "
				+ R.drawable.pedestrian_50 + ", '_')");
		View page = Screens.shown(activity).getView();
		List<String> shown = Screens.texts(page);

		assertEquals("Star Ferry Pier", shown.get(0));
		assertShows(shown, "Walk", "200 ~ 500 m ", "2 hour 15 minute", "6 minute ~ 12 minute",
				"Weekdays : 06:30 ~ 23:30 Sat : 06:30 ~ 23:30 Sun/Hol : 07:00 ~ 23:00",
				"Take ", "exit A", " and follow the signs to the pier",
				"Octopus included", "Paid by Octopus card", "Standard fare", "Single (HKD)", "Return (HKD)",
				"* Ferries leave from Pier 7", "* Saturday", "06:30 - 23:30", "10 - 12",
				"Ferry routes", "Central - Tsim Sha Tsui", "* Walk to exit A",
				"Linked places", "Peak Tram Terminus", "Linked other places", "Temple Street Night Market");
		int adult = shown.lastIndexOf("Adult");
		// The last Adult starts the fare rows of the final table, with a single and then a return
		// price for each age group.
		assertEquals(Arrays.asList("Adult", "4.5", "8.5", "Child", "2.5", "4.5"), shown.subList(adult, adult + 6));

		// 50 px scaled by scr_width / 480 (320 / 480 on Robolectric's screen).
		ImageView way = ((DetailPlace) Screens.shown(activity)).way_iv_Arr.get(0);
		// 50 × 320 / 480 is 33.3, which truncates to 33.
		assertEquals(33, ((BitmapDrawable) way.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void linkedPlaceButtonLogsAndOpensThatPlaceUntilBack() {
		MainActivity activity = open(0);
		DetailPlace first = (DetailPlace) Screens.shown(activity);
		assertEquals("Peak Tram Terminus", first.relation_bt_ar.get(0).getText().toString());

		first.relation_bt_ar.get(0).performClick();
		Screens.idle();

		// A linked-place tap logs activity_cd 4, action_cd 5 and the target's key 2 as detail.
		assertEquals(Arrays.asList(Arrays.asList("4", "5", "2")),
				Screens.rows("select activity_cd, action_cd, detail from user_log where activity_cd=4"));
		assertEquals("Peak Tram Terminus", Screens.texts(Screens.shown(activity).getView()).get(0));
		// The target position follows the place now shown.
		assertEquals(22.2780, MyAppConstants.tarLatitude, 0);

		activity.onBackPressed();
		Screens.idle();
		assertEquals("Star Ferry Pier", Screens.texts(Screens.shown(activity).getView()).get(0));
		// Back pops the linked place and puts the first place's latitude back.
		assertEquals(22.2870, MyAppConstants.tarLatitude, 0);

		((DetailPlace) Screens.shown(activity)).another_bt_ar.get(0).performClick();
		// The other-places button opens its place the same way.
		Screens.idle();
		assertEquals("Temple Street Night Market", Screens.texts(Screens.shown(activity).getView()).get(0));
	}

	@Test
	public void timesAreWordedInHoursAndMinutes() {
		// Row 1 has key 2, so each update changes the place that is tapped.
		assertShows(shownTexts(1, "update place_detl set lead_time_from=0, lead_time_to=120 where place_genkey=2"),
				"2 hour");
		assertShows(shownTexts(1, "update place_detl set lead_time_from=0, lead_time_to=45 where place_genkey=2"),
				"45 minute");
		// A range; allocation times keep "0 minute"; with every day the same only one line of hours.
		assertShows(shownTexts(1, "update place_detl set lead_time_from=30, lead_time_to=75, pay_by=4,"
				+ " alloc_time_from=0, alloc_time_to=120, oper_time_monfri_from='06:30', oper_time_monfri_to='23:30'"
				+ " where place_genkey=2"),
				"30 minute ~ 1 hour 15 minute", "2 hour 0 minute", "06:30 ~ 23:30");
	}

	@Test
	public void notesShowTheirRedAndUnderlinedParts() {
		DetailPlace detail = (DetailPlace) Screens.shown(open(0));
		View v = detail.getView();

		// The pieces come out as ab plain, cd from slot 1, ef plain, gh from slot 2 and ij plain,
		// after the - bullet.
		LinearLayout line = detail.getDecorefLinearLayout(v, "abcdefghij", 1, 3, 2, 2, 7, 2, 0, 0, 0, 0, 0, 0);
		assertEquals(Arrays.asList("- ", "ab", "cd", "ef", "gh", "ij"), Screens.texts(line));
		// Child 2 is cd, red for code 1; child 3 is the plain ef, in black.
		assertEquals(Color.RED, ((TextView) line.getChildAt(2)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) line.getChildAt(3)).getCurrentTextColor());
		Spanned underlined = (Spanned) ((TextView) line.getChildAt(4)).getText();
		// gh carries one UnderlineSpan, for code 2.
		assertEquals(1, underlined.getSpans(0, underlined.length(), UnderlineSpan.class).length);

		// A decoration at the start, one that ends the text (no empty tail), and none at all.
		assertEquals(Arrays.asList("- ", "abc", "defghij"),
				Screens.texts(detail.getDecorefLinearLayout(v, "abcdefghij", 1, 1, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0)));
		assertEquals(Arrays.asList("- ", "abcdefgh", "ij"),
				Screens.texts(detail.getDecorefLinearLayout(v, "abcdefghij", 1, 9, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0)));
		assertEquals(Arrays.asList("- ", "", "abcdefghij"),
				Screens.texts(detail.getDecorefLinearLayout(v, "abcdefghij", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)));
	}

	@Test
	public void eachPackageGetsItsOwnPriceTableInTheirOrder() {
		List<String> shown = shownTexts(0, "insert into trans_price values (1, 'MTR pass', 'Ferry', 1, 1, 4.0, '_',"
				+ " 0, 0, '2014-01-01')");
		// Tables follow the order of their rows, so the inserted package comes last.
		int standard = shown.indexOf("Standard fare");
		int octopus = shown.indexOf("Octopus included");
		int pass = shown.indexOf("MTR pass included");
		assertTrue(shown.toString(), 0 <= standard && standard < octopus && octopus < pass);
		int adult = shown.lastIndexOf("Adult");
		// The inserted 4.0 prints as 4 in the Adult row of the last table.
		assertEquals(Arrays.asList("Adult", "4"), shown.subList(adult, adult + 2));
	}

	@Test
	public void priceColumnsFollowTheFareColumnCode() {
		// With no package split a single table shows, and column code 2 titles its columns Economy
		// and Superior.
		List<String> economy = shownTexts(0, "update place_detl set fare_info_col_cd=2, fare_info_package_yn=0");
		int title = economy.indexOf("Economy (HKD)");
		assertEquals(Arrays.asList("Economy (HKD)", "Superior (HKD)", "Adult", "5", "9.5", "Child", "3", "5.5"),
				economy.subList(title, title + 8));

		// A fare_info_yn of 2 with column code 0 heads a per-transport table that has an Age group
		// column and Single only.
		List<String> single = shownTexts(0, "update place_detl set fare_info_col_cd=0, fare_info_package_yn=0,"
				+ " fare_info_yn=2");
		int heading = single.indexOf("* Ferry");
		assertEquals(Arrays.asList("* Ferry", "Age group", "Single (HKD)", "Adult", "5", "Child", "3"),
				single.subList(heading, heading + 7));
	}
}
