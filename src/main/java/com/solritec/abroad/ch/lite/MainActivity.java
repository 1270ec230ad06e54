/*
 * Builds the app's SQLite file from bundled scripts, records screen metrics in MyAppConstants,
 * then shows SelPlace for country hk inside one BaseContainerFragment. The database work finishes
 * before any fragment exists, so the first list query finds filled tables.
 */
package com.solritec.abroad.ch.lite;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.solritec.abroad.ch.lite.common.BaseContainerFragment;
import com.solritec.abroad.ch.lite.common.MyAppConstants;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * Starts the app: opens (and on first start fills) the database the fragments read, and shows the
 * place list of the country inside one container fragment.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Application context, which stays null until the first onCreate; DownloadAndSaveTask relies
	 * on that having run.
	 */
	private static Context mainContext;

	public static Context getMainContext() {
		return mainContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainContext = getApplicationContext();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		MyAppConstants.scr_width = dm.widthPixels;
		MyAppConstants.scr_dpi_rate = dm.density;

		openDatabase();

		setContentView(R.layout.main);
		findViewById(R.id.subway).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SubwayFragment.class));
			}
		});

		// On recreation the restored container and its child are reused, so adding them again
		// would duplicate them.
		if (savedInstanceState == null) {
			BaseContainerFragment container = new BaseContainerFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, container).commit();
			// Attaches the container now, so its child manager can take SelPlace at once.
			getSupportFragmentManager().executePendingTransactions();

			Bundle args = new Bundle();
			args.putString("cntry_cd", "hk");
			// false keeps the first screen off the back stack, so back on it finishes the
			// activity.
			container.replaceFragment(new SelPlace(), false, args);
		}
	}

	/**
	 * The schema runs at every start; the shipped data only when the file is first created.
	 */
	private void openDatabase() {
		File file = new File("/data/data/" + getPackageName() + "/databases/solritec.db");
		// Read before opening, since opening creates the file.
		boolean created = !file.exists();
		file.getParentFile().mkdirs();

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			// Runs on existing tables at every start; any failing statement aborts onCreate.
			runScript(db, "schema.sql");
			if (created) {
				runScript(db, "data.sql");
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			db.close();
		}
	}

	private void runScript(SQLiteDatabase db, String asset) throws IOException {
		Scanner scanner = new Scanner(getAssets().open(asset), "UTF-8");
		// \\A matches only at the start of input, so the single token is the whole asset.
		String script = scanner.useDelimiter("\\A").next();
		scanner.close();
		// Blank pieces, such as the tail after the last ;, are skipped.
		for (String sql : script.split(";")) {
			if (sql.trim().length() > 0) {
				db.execSQL(sql);
			}
		}
	}

	/**
	 * Back leaves a place for the screen it came from; only with nothing left to go back to does it
	 * leave the app.
	 */
	@Override
	public void onBackPressed() {
		BaseContainerFragment container = (BaseContainerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.container);
		if (!container.getChildFragmentManager().popBackStackImmediate()) {
			super.onBackPressed();
		}
	}
}
