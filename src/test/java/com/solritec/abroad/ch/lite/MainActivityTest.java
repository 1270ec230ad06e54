/*
 * Checks that a fresh start lands on SelPlace and lists the three shipped places in their expected
 * order.
 */
package com.solritec.abroad.ch.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	@Test
	public void startShowsTheShippedPlacesOfTheCountry() {
		MainActivity activity = Screens.start();

		assertTrue(Screens.shown(activity) instanceof SelPlace);
		ListView list = (ListView) activity.findViewById(R.id.place_list);
		// A ListView builds no rows until it is laid out; populateItems makes them so that texts
		// can read them.
		shadowOf(list).populateItems();
		System.out.println("shown: " + Screens.texts(list));
		assertEquals(3, list.getCount());
		assertEquals("Star Ferry Pier", Screens.texts(list).get(0));
	}
}
