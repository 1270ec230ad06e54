/*
 * Each test calls reset before start, so MainActivity finds no database and runs both scripts. sql
 * and rows then open the same file beside the app, and shown and texts read what the container
 * displays.
 */
package com.solritec.abroad.ch.lite;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solritec.abroad.ch.lite.common.MyAppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;

/** Test helper: a fresh app start on a new database, and what a screen shows. */
class Screens {

	/**
	 * Must match the path that MainActivity.openDatabase builds for this package.
	 */
	static final String DB = "/data/data/com.solritec.abroad.ch.lite/databases/solritec.db";

	/** The default locale before any test changed it. */
	static final Locale LOCALE = Locale.getDefault();

	/** Forgets the database and the shared values an earlier test left. */
	static void reset() {
		// Deleting the file makes the next start count as the first, so data.sql reloads the
		// shipped rows.
		new File(DB).delete();
		MyAppConstants.curLatitude = MyAppConstants.curLongitude = 0;
		MyAppConstants.tarLatitude = MyAppConstants.tarLongitude = 0;
		// Otherwise a test that switches locale would change number formats and page choice for
		// the tests after it.
		Locale.setDefault(LOCALE);
	}

	static MainActivity start() {
		// setup runs create, start and resume, so the first list is already in place.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs everything posted to the main looper, such as fragment transactions and the work
		// that follows a click.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs SQL on the app's database, as the data would hold it. */
	static void sql(String... statements) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB, null);
		for (String s : statements) {
			db.execSQL(s);
		}
		db.close();
	}

	/** Every row the query gives on the app's database, each as its column texts. */
	static List<List<String>> rows(String query) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB, null);
		Cursor c = db.rawQuery(query, null);
		List<List<String>> out = new ArrayList<List<String>>();
		while (c.moveToNext()) {
			List<String> row = new ArrayList<String>();
			for (int i = 0; i < c.getColumnCount(); i++) {
				row.add(c.getString(i));
			}
			out.add(row);
		}
		c.close();
		db.close();
		return out;
	}

	/** The fragment the container shows now. */
	static Fragment shown(MainActivity activity) {
		Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.container);
		return container.getChildFragmentManager().findFragmentById(R.id.container_framelayout);
	}

	/** Every text under view, in screen order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// Buttons are TextViews, so their labels count too; empty texts are kept as empty strings.
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
