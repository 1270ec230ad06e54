/*
 * Shows the detail screen for one place, built entirely in code from a local SQLite database.
 * onCreate reads the bundle arguments, loads the place_detl row into place_detl, and has the
 * Update*Data loaders fill the price, allocation, reference, way-method, relation and table-meta
 * lists. onCreateView then reads those fields and appends tables to one vertical layout in a fixed
 * order: title, transport facts, reference notes, prices, allocation times, meta tables, route
 * images and related-place buttons. Cells come from shared factory methods and layout-param
 * helpers, which draw grid borders by leaving gaps over black row backgrounds. A related-place
 * button writes a user_log row and asks the parent container to show a new DetailPlace for the
 * linked key; onCreate must therefore run before onCreateView.
 */
package com.solritec.abroad.ch.lite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.solritec.abroad.ch.lite.common.BaseContainerFragment;
import com.solritec.abroad.ch.lite.common.DownloadAndSaveTask;
import com.solritec.abroad.ch.lite.common.MyAppConstants;
import com.solritec.abroad.ch.lite.common.Place_Detail_Struct;
import com.solritec.abroad.ch.lite.common.TransAlloc_Struct;
import com.solritec.abroad.ch.lite.common.TransPrice_Struct;
import com.solritec.abroad.ch.lite.common.TransRef_Struct;
import com.solritec.abroad.ch.lite.common.TransRelation_Struct;
import com.solritec.abroad.ch.lite.common.TransTableMeta_Struct;
import com.solritec.abroad.ch.lite.common.TransWayMethod_Struct;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.osmdroid.views.MapView;

/**
 * Most fields are written once in onCreate by the loaders and then only read while onCreateView
 * builds the view tree. The draw methods replace the button and image lists each time they run.
 */
public class DetailPlace extends Fragment {
	/**
	 * Holds drawable resource ids, sized to the trans_way_method row count and indexed by
	 * index_num - 1. drawMapView reads entry c for the c-th element of way_arr, so the two line up
	 * only when index_num runs 1, 2, 3 … without gaps.
	 */
	int[] t_img_resource_bitmap;
	MapView mmv;
	/**
	 * Parallel to way_arr: one placeholder TextView per route step, created in drawMapView and
	 * later cleared by PlaceWayDownTask at position index - 1.
	 */
	ArrayList<TextView> loading_tv_Arr;
	/**
	 * One ImageView per route step, at the same positions as loading_tv_Arr, so either drawMapView
	 * or PlaceWayDownTask can set the bitmap by index.
	 */
	ArrayList<ImageView> way_iv_Arr;
	/**
	 * Route steps ordered by index_num, one per trans_way_method row.
	 */
	ArrayList<TransWayMethod_Struct> way_arr;
	/**
	 * Distinct trans_detl_nm values for this place. drawPriceView builds one block of price tables
	 * per entry.
	 */
	ArrayList<String> trans_by_price_arr;
	/**
	 * deco_op codes for the cell factories. SET_UNDERLINE wraps the text in <u> and SET_BOLD wraps
	 * it in <b>.
	 */
	int SET_UNDERLINE = 1;
	int SET_BOLD = 2;
	/**
	 * Key of the place being shown, taken from the arguments and concatenated into every query in
	 * this class.
	 */
	int place_genkey;
	/**
	 * Distinct age_gr codes from trans_price. Each price table gets one value row per entry, in
	 * cursor order.
	 */
	int[] age_gr_by_price_arr;
	/**
	 * Compared with place_detl.isAlloc_info_yn() to choose the heading of the second allocation
	 * column: alloc_time for 1, minute for 2.
	 */
	int TIME_DURATION_ALLOC = 1;
	int TIME_MINUTE_ALLOC = 2;

	String distance;
	/**
	 * When this equals "hk", price headings get a second line with the hkd string. Related-place
	 * buttons pass "" here, so pages opened that way never get that suffix.
	 */
	String cntry_cd;
	/**
	 * Filled only by PlaceWayDownTask, at index - 1, with the decoded downloaded image before it
	 * is scaled.
	 */
	Bitmap[] t_img_bitmap;
	/**
	 * All trans_price rows ordered by package_name descending. drawPriceView scans this order to
	 * find the j-th distinct package and its ref_text.
	 */
	ArrayList<TransPrice_Struct> ar = null;
	ArrayList<TransAlloc_Struct> alloc_ar = null;
	ArrayList<TransRef_Struct> ref_ar = null;
	/**
	 * Links with rel_type_cd 1 (related places) and 2 (other places). Their latitude and longitude
	 * are filled in later from SelPlace.ar by drawRelationView.
	 */
	ArrayList<TransRelation_Struct> relation_ar = null;
	ArrayList<TransRelation_Struct> another_place_ar = null;
	ArrayList<TransTableMeta_Struct> table_meta_ar = null;
	/**
	 * Buttons for the two link sections, in the same order as relation_ar and another_place_ar.
	 * The click listeners capture each button's position.
	 */
	ArrayList<Button> relation_bt_ar = null;
	ArrayList<Button> another_bt_ar = null;
	/**
	 * The single place_detl row for place_genkey. It stays null until onCreate has run, and every
	 * draw step dereferences it.
	 */
	Place_Detail_Struct place_detl;
	/**
	 * Number of distinct package names, overwritten by UpdatePriceData. drawPriceView draws this
	 * many tables per transport name, so a count of 0 draws none.
	 */
	int pack_distinct_cnt = 1;
	/**
	 * Screen width divided by the dpi rate, times 0.07, truncated to int. For example, width 1080
	 * and rate 3 give 360 * 0.07 = 25.2, so 25; meta titles then use 17 and meta values 15. The
	 * value is computed when the fragment object is constructed.
	 */
	int title_name_font_size = (int) (MyAppConstants.scr_width
			/ MyAppConstants.scr_dpi_rate * 0.07);

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// main_layout is the vertical container every draw method appends to. The order of its
		// addView calls is the top-to-bottom order on screen.
		View v = inflater.inflate(R.layout.detailplace, container, false);
		LinearLayout main_layout = (LinearLayout) v
				.findViewById(R.id.main_layout);

		System.out.println("db load null");
		// Absolute path of the app database under the package's databases directory.
		// openOrCreateDatabase creates an empty database there if no file exists.
		String file_path = "/data/data/"
				+ MainActivity.getMainContext().getPackageName()
				+ "/databases/solritec.db";
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path, null);

		// The page title is the place's arrive_nm, shown bold in a single sky-coloured cell with a
		// size in dp taken from title_name_font_size.
		String title_str = place_detl.getArrive_nm();
		TableLayout titletble = new TableLayout(v.getContext());
		titletble.setPadding(8, 10, 8, 2);

		// Each table row is black with 2 px bottom padding. Together with the cell margins from
		// getTablerowParam1–4, the black shows through as grid lines.
		TableRow title_tr = new TableRow(v.getContext());
		title_tr.setBackgroundColor(Color.BLACK);
		title_tr.setPadding(0, 0, 0, 2);

		title_tr.addView(getTableTitleCell(v, getTablerowParam1(), SET_BOLD,
				title_str, Color.BLACK, title_name_font_size, 1, R.color.sky));

		titletble.addView(title_tr);

		main_layout.addView(titletble);

		// tble and, below, tble2 are attached to main_layout before their rows are filled. Their
		// screen position is fixed now, even though cells are added to tr1, tr1_1, tr2 and tr2_1
		// further down.
		TableLayout tble = new TableLayout(v.getContext());
		tble.setPadding(8, 2, 8, 2);

		main_layout.addView(tble);

		TableRow tr1 = new TableRow(v.getContext());
		tr1.setBackgroundColor(Color.BLACK);
		tr1.setPadding(0, 0, 0, 2);

		TableRow tr1_1 = new TableRow(v.getContext());
		tr1_1.setBackgroundColor(Color.BLACK);
		tr1_1.setPadding(0, 0, 0, 2);

		TableLayout tble2 = new TableLayout(v.getContext());
		tble2.setPadding(8, 0, 8, 0);

		main_layout.addView(tble2);

		TableRow tr2 = new TableRow(v.getContext());
		tr2.setBackgroundColor(Color.BLACK);
		tr2.setPadding(0, 0, 0, 2); // black background for shader using
										// padding

		TableRow tr2_1 = new TableRow(v.getContext());
		tr2_1.setBackgroundColor(Color.BLACK);
		tr2_1.setPadding(0, 0, 0, 2);

		// The reference table is added after tble and tble2 are already in the layout, so it
		// appears below the transport tables even though those are filled later.
		drawRefView(v, main_layout);

		tble.addView(tr1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		tble.addView(tr1_1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// tble2 receives its header and value rows only when pay_by is 4; for any other value it
		// stays empty on screen.
		if (place_detl.getPay_by() == 4) {
			tble2.addView(tr2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tble2.addView(tr2_1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		// The price and allocation sections are appended here, so they sit between the reference
		// notes and the meta tables, map and links added at the end.
		drawPriceView(v, main_layout);
		drawAllocView(v, main_layout);

		// The first column heading of tble is always trans_by. The matching value cell shows an
		// icon and label only for trans_by 3; otherwise both stay empty.
		tr1.addView(getTableTitleCell(v, getTablerowParam1(), SET_BOLD,
				R.string.trans_by, Color.BLACK, 16));

		String tran_by_cd_nm = null;

		ImageView tran_img_iv = new ImageView(v.getContext());
		tran_img_iv.setPadding(0, 0, 15, 0);

		// trans_by 3 is the only value given an icon (pedestrian_50) and a label (pede) here. For
		// any other code tran_by_cd_nm stays null, and the TextView gets a null text.
		if (place_detl.getTrans_by() == 3) {
			tran_img_iv.setImageResource(R.drawable.pedestrian_50);
			tran_by_cd_nm = getResources().getString(R.string.pede);
		}

		LinearLayout cell11_v = new LinearLayout(v.getContext());
		cell11_v.setBackgroundColor(Color.WHITE);
		cell11_v.setLayoutParams(getTablerowParam3());

		TextView trans_By_tv_v = new TextView(v.getContext());
		trans_By_tv_v.setText(tran_by_cd_nm);
		trans_By_tv_v.setTextColor(Color.BLACK);
		trans_By_tv_v.setTextSize(17);

		cell11_v.addView(tran_img_iv);
		cell11_v.addView(trans_By_tv_v);

		cell11_v.setGravity(Gravity.CENTER);
		cell11_v.setPadding(0, 10, 0, 10);

		tr1_1.addView(cell11_v);

		// The distance heading and its value are added under the same condition, so tr1 and tr1_1
		// keep the same number of cells.
		if (place_detl.getTrans_by() == 3) {

			// 2번 row 거리

			tr1.addView(getTableTitleCell(v, getTablerowParam2(), SET_BOLD,
					R.string.distance, Color.BLACK, 16));

			String distance_val = "";

			// A distance_from of 0 means a single value. For example, to 800 gives "800 m", while
			// from 300 and to 800 give "300 ~ 800 m " with a trailing space.
			if (place_detl.getDistance_from() == 0) {
				distance_val += place_detl.getDistance_to() + " m";
			} else {
				distance_val += place_detl.getDistance_from() + " ~ "
						+ place_detl.getDistance_to() + " m ";
			}

			tr1_1.addView(getTableValueCell(v, getTablerowParam4(), 0,
					distance_val, Color.BLACK, 20));

		}

		// Turns minutes into hours and minutes, dropping the minute part when the remainder is 0.
		// From 0 and to 90 gives "1 hour 30 minute"; to 120 gives "2 hour"; from 45 and to 90
		// gives "45 minute ~\n1 hour 30 minute" (the hour and minute words come from string
		// resources).
		String lead_time;
		if (place_detl.getLead_time_from() == 0) {

			if (place_detl.getLead_time_to() >= 60) {
				lead_time = (place_detl.getLead_time_to() / 60) + " "
						+ getResources().getString(R.string.hour);
				if (place_detl.getLead_time_to() % 60 != 0) {
					lead_time += " " + (place_detl.getLead_time_to() % 60)
							+ " " + getResources().getString(R.string.minute);
				}
			} else {
				lead_time = place_detl.getLead_time_to() + " "
						+ getResources().getString(R.string.minute);
			}
		} else {
			if (place_detl.getLead_time_from() >= 60) {

				lead_time = (place_detl.getLead_time_from() / 60) + " "
						+ getResources().getString(R.string.hour);
				if (place_detl.getLead_time_from() % 60 != 0) {
					lead_time += " " + (place_detl.getLead_time_from() % 60)
							+ " " + getResources().getString(R.string.minute);
				}

				// The range separator ends in a line break so the lower and upper bounds are built
				// as two lines.
				lead_time += " ~\n";
			} else {
				lead_time = place_detl.getLead_time_from() + " "
						+ getResources().getString(R.string.minute) + " ~\n";
			}

			if (place_detl.getLead_time_to() >= 60) {
				lead_time += (place_detl.getLead_time_to() / 60) + " "
						+ getResources().getString(R.string.hour);
				if (place_detl.getLead_time_to() % 60 != 0) {
					lead_time += " " + (place_detl.getLead_time_to() % 60)
							+ " " + getResources().getString(R.string.minute);
				}
			} else {
				lead_time += place_detl.getLead_time_to() + " "
						+ getResources().getString(R.string.minute);
			}
		}

		// The same lead_time string can appear twice: in tble for trans_by 3 and in tble2 for
		// pay_by 4.
		if (place_detl.getTrans_by() == 3) {
			// 3번 row 소요시간
			tr1.addView(getTableTitleCell(v, getTablerowParam2(), SET_BOLD,
					R.string.lead_time, Color.BLACK, 16));

			tr1_1.addView(getTableValueCell(v, getTablerowParam4(), 0,
					lead_time, Color.BLACK, 18));

		}

		if (place_detl.getPay_by() == 4) {
			tr2.addView(getTableTitleCell(v, getTablerowParam3(), SET_BOLD,
					R.string.lead_time, Color.BLACK, 16));

			tr2_1.addView(getTableValueCell(v, getTablerowParam3(), 0,
					lead_time, Color.BLACK, 18));

		}

		// Extra columns for allocation time and operating hours are added for pay_by 4 or trans_by
		// 2. Each heading is added under the same test as its value, so headings and values stay
		// paired.
		if (place_detl.getPay_by() == 4 || place_detl.getTrans_by() == 2) {
			// 5번 row
			if (place_detl.getAlloc_time_from() != 0
					|| place_detl.getAlloc_time_to() != 0) {
				tr2.addView(getTableTitleCell(v, getTablerowParam4(), SET_BOLD,
						R.string.alloc_time, Color.BLACK, 16));
			}
			String alloc_time_str;
			if (place_detl.getAlloc_time_from() != 0
					|| place_detl.getAlloc_time_to() != 0) {
				// Unlike lead_time, this always prints the minute part, even when it is 0. For
				// example, to 120 gives "2 hour 0 minute", and from 30 with to 90 gives "30 minute
				// ~\n1 hour 30 minute".
				if (place_detl.getAlloc_time_from() == 0) {
					if (place_detl.getAlloc_time_to() >= 60) {
						alloc_time_str = place_detl.getAlloc_time_to() / 60
								+ " "
								+ getResources().getString(R.string.hour) + " "
								+ place_detl.getAlloc_time_to() % 60 + " "
								+ getResources().getString(R.string.minute);
					} else {
						alloc_time_str = place_detl.getAlloc_time_to() + " "
								+ getResources().getString(R.string.minute);
					}
				} else {
					if (place_detl.getAlloc_time_from() >= 60) {
						alloc_time_str = place_detl.getAlloc_time_from() / 60
								+ " "
								+ getResources().getString(R.string.hour) + " "
								+ place_detl.getAlloc_time_from() % 60 + " "
								+ getResources().getString(R.string.minute)
								+ " ~\n";
					} else {
						alloc_time_str = place_detl.getAlloc_time_from() + " "
								+ getResources().getString(R.string.minute)
								+ " ~\n";
					}

					if (place_detl.getAlloc_time_to() >= 60) {
						alloc_time_str += (place_detl.getAlloc_time_to() / 60)
								+ " "
								+ getResources().getString(R.string.hour)
								+ " "
								+ place_detl.getAlloc_time_to() % 60 + " "
								+ getResources().getString(R.string.minute);
					} else {
						alloc_time_str += place_detl.getAlloc_time_to() + " "
								+ getResources().getString(R.string.minute);
					}
				}

				tr2_1.addView(getTableValueCell(v, getTablerowParam4(), 0,
						alloc_time_str, Color.BLACK, 18));
			}
			// 6번 row
			if (!place_detl.getOper_time_monfri_from().equals("_")
					|| !place_detl.getOper_time_monfri_to().equals("_")) {
				tr2.addView(getTableTitleCell(v, getTablerowParam4(), SET_BOLD,
						R.string.oper_time, Color.BLACK, 16));
			}

			if (!place_detl.getOper_time_monfri_from().equals("_")
					|| !place_detl.getOper_time_monfri_to().equals("_")) {
				String oper_time_str = "";

				// When oper_time_allsame_cd is not 1, three lines are shown for weekdays, Saturday
				// and Sunday/holidays. When it is 1, only the weekday range is shown, with no day
				// label.
				if (place_detl.getOper_time_allsame_cd() != 1) {
					oper_time_str += getResources().getString(R.string.weekdays)
							+ " : ";
					oper_time_str += place_detl.getOper_time_monfri_from()
							+ " ~ " + place_detl.getOper_time_monfri_to()
							+ "\n";

					oper_time_str += getResources().getString(R.string.sat)
							+ " : ";
					oper_time_str += place_detl.getOper_time_sat_from() + " ~ "
							+ place_detl.getOper_time_sat_to() + "\n";

					oper_time_str += getResources()
							.getString(R.string.sun_hol) + " : ";
					oper_time_str += place_detl.getOper_time_sun_from() + " ~ "
							+ place_detl.getOper_time_sun_to();
				}

				if (place_detl.getOper_time_allsame_cd() == 1) {
					oper_time_str += place_detl.getOper_time_monfri_from()
							+ " ~ " + place_detl.getOper_time_monfri_to();
				}

				tr2_1.addView(getTableValueCell(v, getTablerowParam4(), 0,
						oper_time_str, Color.BLACK, 14));

			}
		}

		// Meta tables, route images and link buttons come last, in that order, below the
		// allocation section.
		drawTableMetaView(v, main_layout);

		drawMapView(v, main_layout);

		drawRelationView(v, main_layout);
		// Closes the connection opened at the top of this method.
		db.close();

		return v;

	}

	/**
	 * Copies this page's coordinates into the shared MyAppConstants target every time the fragment
	 * resumes. Coming back from a linked DetailPlace therefore points the shared target at this
	 * place again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		MyAppConstants.tarLatitude = this.getArguments().getDouble("Latitude");
		MyAppConstants.tarLongitude = this.getArguments().getDouble(
				"Longitude");

	}

	/**
	 * Loads everything onCreateView needs, in one connection closed at the end. The arguments must
	 * hold cntry_cd, place_genkey, distance, Latitude and Longitude, or the defaults of the Bundle
	 * getters are used.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("db load null");
		String file_path = "/data/data/"
				+ MainActivity.getMainContext().getPackageName()
				+ "/databases/solritec.db";
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path, null);

		cntry_cd = this.getArguments().getString("cntry_cd");

		place_genkey = this.getArguments().getInt("place_genkey");
		distance = this.getArguments().getString("distance");
		MyAppConstants.tarLatitude = this.getArguments().getDouble("Latitude");
		MyAppConstants.tarLongitude = this.getArguments().getDouble(
				"Longitude");

		// Each loader replaces its own list field and closes its own cursors. All of them must
		// finish before onCreateView runs, because the draw methods read these fields without null
		// checks.
		UpdateAllocData(db, place_genkey);
		UpdatePriceData(db, place_genkey);
		UpdateRefData(db, place_genkey);
		UpdateWayMethodData(db, place_genkey);
		UpdateRelationData(db, place_genkey);
		UpdateTableMetaData(db, place_genkey);

		String sql_place_detl_select = "select * from place_detl where place_genkey="
				+ place_genkey;
		Cursor c = db.rawQuery(sql_place_detl_select, null);

		// The count test below guards only the debug print. The constructor call reads the first
		// row unconditionally, so a place_detl row for this key must exist.
		c.moveToFirst();

		System.out.println(" 카운트 " + c.getCount());
		if (c.getCount() > 0) {
			System.out.println("val : " + c.getString(c.getColumnIndex("fare_info_yn")));
		}

		// Key and title_type_cd are read as text and parsed, so a non-numeric value throws
		// NumberFormatException. The remaining numeric columns are read directly with getInt.
		place_detl = new Place_Detail_Struct(
				Integer.parseInt(c.getString(c.getColumnIndex("place_genkey"))),
				Integer.parseInt(c.getString(c.getColumnIndex("title_type_cd"))),
				c.getString(c.getColumnIndex("depart_nm")),
				c.getString(c.getColumnIndex("depart_by")),
				c.getString(c.getColumnIndex("depart_by_detl")),
				c.getString(c.getColumnIndex("arrive_nm")),
				c.getInt(c.getColumnIndex("fare_info_yn")),
				c.getInt(c.getColumnIndex("fare_info_package_yn")),
				c.getInt(c.getColumnIndex("trans_by")),
				c.getString(c.getColumnIndex("trans_by_detl_nm")),
				c.getString(c.getColumnIndex("arrive_detl_nm")),
				c.getInt(c.getColumnIndex("distance_from")),
				c.getInt(c.getColumnIndex("distance_to")),
				c.getInt(c.getColumnIndex("lead_time_from")),
				c.getInt(c.getColumnIndex("lead_time_to")),
				c.getInt(c.getColumnIndex("pay_by")),
				c.getInt(c.getColumnIndex("alloc_time_from")),
				c.getInt(c.getColumnIndex("alloc_time_to")),
				c.getString(c.getColumnIndex("oper_time_monfri_from")),
				c.getString(c.getColumnIndex("oper_time_monfri_to")),
				c.getString(c.getColumnIndex("oper_time_sat_from")),
				c.getString(c.getColumnIndex("oper_time_sat_to")),
				c.getString(c.getColumnIndex("oper_time_sun_from")),
				c.getString(c.getColumnIndex("oper_time_sun_to")),
				c.getInt(c.getColumnIndex("alloc_info_yn")),
				c.getInt(c.getColumnIndex("oper_time_allsame_cd")),
				c.getInt(c.getColumnIndex("fare_info_col_cd")));

		if (c != null) {
			c.close();
		}

		db.close();

	}

	private void replaceFragment(Bundle bundledata) {
	}

	/**
	 * Builds one reference line: a "- " prefix, then the text split into plain and decorated
	 * segments. Up to four decorations are given as code (1 = red, 2 = underline), 1-based start
	 * position and length. Decorations are counted by nonzero code but applied from slot 1 upward,
	 * so nonzero codes must fill the first slots and their ranges must be in ascending,
	 * non-overlapping order.
	 */
	LinearLayout getDecorefLinearLayout(View v, String ref, int deco1_cd,
			int deco1_st, int deco1_end, int deco2_cd, int deco2_st,
			int deco2_end, int deco3_cd, int deco3_st, int deco3_end,
			int deco4_cd, int deco4_st, int deco4_end) {

		int next_pt = 1;

		LinearLayout linelay = new LinearLayout(v.getContext());

		ArrayList<TextView> ref1_tv_v = new ArrayList<TextView>();
		ArrayList<TextView> temp = new ArrayList<TextView>();

		// Counts the active decorations. getDecorefTextView uses the remaining count to decide
		// whether to append the tail of the text after a range.
		int next_cnt = 0;

		if (deco1_cd > 0) {
			next_cnt++;
		}

		if (deco2_cd > 0) {
			next_cnt++;
		}

		if (deco3_cd > 0) {
			next_cnt++;
		}

		if (deco4_cd > 0) {
			next_cnt++;
		}

		System.out.println("total_deco cnt " + next_cnt);

		TextView temp_tv = new TextView(v.getContext());
		temp_tv.setTextColor(Color.BLACK);
		temp_tv.setText("- ");

		linelay.addView(temp_tv);

		// With no first decoration, the start is forced to 1 so the first call takes the branch
		// that emits an empty segment and then the whole text. For example, "Take exit 2" with
		// deco1_end 0 shows "- " plus the full text in black.
		if (deco1_cd == 0) {
			deco1_st = 1;
		}

		// First segment group starts at position 1. For example, "Exit at gate B now" with code 1,
		// start 9 and length 6 gives "Exit at ", a red "gate B", then " now".
		temp = getDecorefTextView(v, next_pt, next_cnt, ref, deco1_cd,
				deco1_st, deco1_end);

		for (int i = 0; i != temp.size(); i++) {
			ref1_tv_v.add(temp.get(i));
		}

		temp.clear();

		if (next_cnt > 1) {

			// Each later decoration starts scanning at the position just after the previous range
			// (start + length). With start 9 and length 6 from the example, the next scan begins
			// at position 15, the character after "gate B".
			temp = getDecorefTextView(v, deco1_st + deco1_end, next_cnt - 1,
					ref, deco2_cd, deco2_st, deco2_end);

			for (int i = 0; i != temp.size(); i++) {
				ref1_tv_v.add(temp.get(i));
			}

			temp.clear();
		}

		if (next_cnt > 2) {
			temp = getDecorefTextView(v, deco2_st + deco2_end, next_cnt - 2,
					ref, deco3_cd, deco3_st, deco3_end);

			for (int i = 0; i != temp.size(); i++) {
				ref1_tv_v.add(temp.get(i));
			}

			temp.clear();
		}

		if (next_cnt > 3) {
			temp = getDecorefTextView(v, deco3_st + deco3_end, next_cnt - 3,
					ref, deco4_cd, deco4_st, deco4_end);

			for (int i = 0; i != temp.size(); i++) {
				ref1_tv_v.add(temp.get(i));
			}

			temp.clear();
		}

		// Segments are appended in order after the "- " prefix, producing one horizontal row of
		// TextViews.
		for (int i = 0; i != ref1_tv_v.size(); i++) {
			linelay.addView(ref1_tv_v.get(i));
		}

		linelay.setPadding(5, 0, 0, 0);

		return linelay;
	}

	/**
	 * Returns up to three TextViews covering the text from next_pt (1-based) through one decorated
	 * range. It emits plain text before the range if the range does not start at next_pt, then the
	 * range itself, then, only when next_cnt is at most 1, the rest of the string. Positions
	 * beyond the string length make substring throw StringIndexOutOfBoundsException.
	 */
	ArrayList<TextView> getDecorefTextView(View v, int next_pt, int next_cnt,
			String ref, int deco1_cd, int deco1_st, int deco1_end) {
		ArrayList<TextView> ref1_tv_v = new ArrayList<TextView>();

		String[] ref_str = new String[3];
		int ref_index = 0;

		int font_size = 13;

		// The range starts exactly where scanning resumes, so no plain prefix is needed and the
		// decorated segment comes first.
		if (deco1_st == next_pt) {
			ref_str[ref_index] = ref.substring(next_pt - 1, next_pt + deco1_end
					- 1);

			System.out.println(ref_index + " 번째 구문 : " + ref_str[ref_index]);

			ref1_tv_v.add(new TextView(v.getContext()));

			ref1_tv_v.get(ref_index).setTextColor(Color.BLACK);
			ref1_tv_v.get(ref_index).setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					font_size);

			// A code other than 1 or 2 leaves the segment TextView without any text.
			if (deco1_cd == 1) {
				ref1_tv_v.get(ref_index).setTextColor(Color.RED);
				ref1_tv_v.get(ref_index).setText(ref_str[ref_index]);
			} else if (deco1_cd == 2) {
				ref1_tv_v.get(ref_index).setText(
						Html.fromHtml("<u>" + ref_str[ref_index] + "</u>"));
			}

			// For the last decoration the tail from the range end is added even when it is empty.
			// With start 1 and length 0 this tail is the whole string.
			if (next_cnt <= 1) {
				ref_index++;

				ref_str[ref_index] = ref.substring(deco1_st + deco1_end - 1);
				System.out.println(ref_index + " 번째 구문 : " + ref_str[ref_index]);

				ref1_tv_v.add(new TextView(v.getContext()));

				ref1_tv_v.get(ref_index).setTextColor(Color.BLACK);
				ref1_tv_v.get(ref_index).setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						font_size);
				ref1_tv_v.get(ref_index).setText(ref_str[ref_index]);
			}
		} else {
			// Plain text from next_pt up to the character before the range start, for example
			// positions 1–8 "Exit at " when the range starts at 9.
			ref_str[ref_index] = ref.substring(next_pt - 1, deco1_st - 1);

			System.out.println(ref_index + " 번째 구문 : " + ref_str[ref_index]);

			ref1_tv_v.add(new TextView(v.getContext()));

			ref1_tv_v.get(ref_index).setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					font_size);
			ref1_tv_v.get(ref_index).setTextColor(Color.BLACK);
			ref1_tv_v.get(ref_index).setText(ref_str[ref_index]);

			ref_index++;

			ref_str[ref_index] = ref.substring(deco1_st - 1, deco1_st
					+ deco1_end - 1);

			System.out.println(ref_index + " 번째 구문 : " + ref_str[ref_index]);

			ref1_tv_v.add(new TextView(v.getContext()));
			ref1_tv_v.get(ref_index).setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					font_size);
			ref1_tv_v.get(ref_index).setTextColor(Color.BLACK);

			if (deco1_cd == 1) {
				ref1_tv_v.get(ref_index).setTextColor(Color.RED);
				ref1_tv_v.get(ref_index).setText(ref_str[ref_index]);
			} else if (deco1_cd == 2) {
				ref1_tv_v.get(ref_index).setText(
						Html.fromHtml("<u>" + ref_str[ref_index] + "</u>"));
			}

			if (next_cnt <= 1) {
				// The tail view is added only when characters remain after the range. A range
				// ending exactly at the end of the text produces two views, not three.
				if (ref.length() > deco1_st - 1 + deco1_end) {
					System.out.println("last pt at : " + (deco1_st + deco1_end));
					System.out.println("ref leng : " + ref.length());

					ref_index++;

					ref_str[ref_index] = ref.substring(deco1_st - 1
							+ deco1_end);

					System.out.println(ref_index + " 번째 구문 : "
							+ ref_str[ref_index]);

					ref1_tv_v.add(new TextView(v.getContext()));
					ref1_tv_v.get(ref_index).setTextSize(
							TypedValue.COMPLEX_UNIT_DIP, font_size);
					ref1_tv_v.get(ref_index).setTextColor(Color.BLACK);
					ref1_tv_v.get(ref_index).setText(ref_str[ref_index]);
				}
			}
		}

		System.out.println("ref_index" + ref_index);
		return ref1_tv_v;
	}

	/**
	 * Header cell with the salgu background. The resource text is wrapped in <u> or <b> according
	 * to deco_op and rendered through Html.fromHtml. Any other deco_op leaves text_Str_final
	 * empty, so the cell shows no text. setTextSize(int) here uses scaled pixels.
	 */
	LinearLayout getTableTitleCell(View v, TableRow.LayoutParams lp,
			int deco_op, int string_resource, int text_color, int textsize) {
		String text_Str = getResources().getString(string_resource);

		String text_Str_final = "";

		if (deco_op == SET_UNDERLINE) {
			text_Str_final += "<u>" + text_Str + "</u>";
		} else if (deco_op == SET_BOLD) {
			text_Str_final += "<b>" + text_Str + "</b>";
		}

		LinearLayout cell = new LinearLayout(v.getContext());
		cell.setBackgroundColor(getResources().getColor(R.color.salgu));
		cell.setLayoutParams(lp);

		TextView title_tv = new TextView(v.getContext());
		title_tv.setText(Html.fromHtml(text_Str_final));
		title_tv.setTextColor(text_color);
		title_tv.setTextSize(textsize);

		cell.addView(title_tv);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 10, 0, 10);

		return cell;
	}

	/**
	 * Same as the resource overload but takes literal text. That text is parsed as HTML, so markup
	 * in data values is rendered.
	 */
	LinearLayout getTableTitleCell(View v, TableRow.LayoutParams lp,
			int deco_op, String text_Str, int text_color, int textsize) {
		String text_Str_final = "";

		if (deco_op == SET_UNDERLINE) {
			text_Str_final += "<u>" + text_Str + "</u>";
		} else if (deco_op == SET_BOLD) {
			text_Str_final += "<b>" + text_Str + "</b>";
		}

		LinearLayout cell = new LinearLayout(v.getContext());
		cell.setBackgroundColor(getResources().getColor(R.color.salgu));
		cell.setLayoutParams(lp);

		TextView title_tv = new TextView(v.getContext());
		title_tv.setText(Html.fromHtml(text_Str_final));
		title_tv.setTextColor(text_color);
		title_tv.setTextSize(textsize);

		cell.addView(title_tv);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 10, 0, 10);

		return cell;
	}

	/**
	 * Variant whose size is in dp rather than scaled pixels and whose background colour comes from
	 * colorres. The title, meta-table and link headings use it.
	 */
	LinearLayout getTableTitleCell(View v, TableRow.LayoutParams lp,
			int deco_op, String text_Str, int text_color, int textsize,
			int textsize_op, int colorres) {
		String text_Str_final = "";

		if (deco_op == SET_UNDERLINE) {
			text_Str_final += "<u>" + text_Str + "</u>";
		} else if (deco_op == SET_BOLD) {
			text_Str_final += "<b>" + text_Str + "</b>";
		}

		LinearLayout cell = new LinearLayout(v.getContext());
		cell.setBackgroundColor(getResources().getColor(colorres));
		cell.setLayoutParams(lp);

		TextView title_tv = new TextView(v.getContext());
		title_tv.setText(Html.fromHtml(text_Str_final));
		title_tv.setTextColor(text_color);
		title_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);

		cell.addView(title_tv);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 10, 0, 10);

		return cell;
	}

	/**
	 * White value cell. deco_op 0 passes the text through unchanged, but it is still parsed by
	 * Html.fromHtml. The size is in scaled pixels.
	 */
	LinearLayout getTableValueCell(View v, TableRow.LayoutParams lp,
			int deco_op, String text_Str, int text_color, int textsize) {
		String text_Str_final = "";

		if (deco_op == SET_UNDERLINE) {
			text_Str_final += "<u>" + text_Str + "</u>";
		} else if (deco_op == SET_BOLD) {
			text_Str_final += "<b>" + text_Str + "</b>";
		} else {
			text_Str_final += text_Str;
		}

		LinearLayout cell = new LinearLayout(v.getContext());
		cell.setBackgroundColor(Color.WHITE);
		cell.setLayoutParams(lp);

		TextView title_tv = new TextView(v.getContext());
		title_tv.setText(Html.fromHtml(text_Str_final));
		title_tv.setTextColor(text_color);
		title_tv.setTextSize(textsize);

		cell.addView(title_tv);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 10, 0, 10);

		return cell;
	}

	/**
	 * The four helpers give equal-weight cells that differ only in margins. Param1 has left, top
	 * and right margins for the first cell of a table's first row; Param2 has top and right for
	 * later cells of that row; Param3 has left and right for the first cell of later rows; Param4
	 * has right only. Each border is therefore drawn once, 2 px wide, from the black row behind.
	 */
	TableRow.LayoutParams getTablerowParam1() {
		TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		lp.setMargins(2, 2, 2, 0);
		return lp;
	}

	TableRow.LayoutParams getTablerowParam2() {
		TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		lp.setMargins(0, 2, 2, 0);
		return lp;
	}

	TableRow.LayoutParams getTablerowParam3() {
		TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		lp.setMargins(2, 0, 2, 0);
		return lp;
	}

	TableRow.LayoutParams getTablerowParam4() {
		TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		lp.setMargins(0, 0, 2, 0);
		return lp;
	}

	/**
	 * Runs four queries on trans_price for this place: every row in display order, the count of
	 * distinct package names, the distinct transport names, and the distinct age groups. The
	 * results fill ar, pack_distinct_cnt, trans_by_price_arr and age_gr_by_price_arr. Numeric
	 * fields are read as text and parsed, so non-numeric values throw.
	 */
	private void UpdatePriceData(SQLiteDatabase db, int place_genkey) {

		ar = new ArrayList<TransPrice_Struct>();

		String sql_exec = "select * from trans_price where place_genkey="
				+ place_genkey
				+ " order by package_name desc,trans_detl_nm,age_gr,price_col_type_cd";
		Cursor c = db.rawQuery(sql_exec, null);

		c.moveToFirst();

		while (!c.isAfterLast()) {
			System.out.println("패키지명 출력 : "
					+ c.getString(c.getColumnIndex("package_name")));
			ar.add(new TransPrice_Struct(Integer.parseInt(c.getString(c
					.getColumnIndex("place_genkey"))), c.getString(c
					.getColumnIndex("package_name")), c.getString(c
					.getColumnIndex("trans_detl_nm")), Integer.parseInt(c
					.getString(c.getColumnIndex("age_gr"))), Integer
					.parseInt(c.getString(c.getColumnIndex("price_col_type_cd"))), Float
					.parseFloat(c.getString(c.getColumnIndex("single_price"))), c
					.getString(c.getColumnIndex("ref_text")), Integer
					.parseInt(c.getString(c.getColumnIndex("ref_same_package_yn"))),Integer
					.parseInt(c.getString(c.getColumnIndex("ref_same_age_gr_yn"))), c.getString(c
					.getColumnIndex("reg_time"))));

			c.moveToNext();
		}

		// count(distinct …) skips NULL package names. With no rows the count is 0, and
		// drawPriceView then draws no price tables.
		sql_exec = "select count(distinct package_name) as cnt from trans_price where place_genkey="
				+ place_genkey;

		// Each query reuses the variable c, so the previous cursor is closed before the next
		// rawQuery.
		c.close();
		c = db.rawQuery(sql_exec, null);
		c.moveToFirst();

		pack_distinct_cnt = Integer.parseInt(c.getString(c
				.getColumnIndex("cnt")));

		System.out.println("유니크 패키지 수  : " + pack_distinct_cnt);

		sql_exec = "select distinct trans_detl_nm as trans_detl_nm from trans_price where place_genkey="
				+ place_genkey;

		c.close();
		c = db.rawQuery(sql_exec, null);

		c.moveToFirst();

		trans_by_price_arr = new ArrayList<String>();
		while (!c.isAfterLast()) {

			trans_by_price_arr.add(new String(c.getString(c
					.getColumnIndex("trans_detl_nm"))));
			System.out.println("교통수단 "
					+ c.getString(c.getColumnIndex("trans_detl_nm")));
			c.moveToNext();
		}

		sql_exec = "select distinct age_gr as age_gr from trans_price where place_genkey="
				+ place_genkey;

		c.close();
		c = db.rawQuery(sql_exec, null);

		c.moveToFirst();

		// The array is sized from the cursor count and filled in cursor order, one slot per
		// distinct age_gr.
		age_gr_by_price_arr = new int[c.getCount()];

		int i = 0;
		while (!c.isAfterLast()) {
			age_gr_by_price_arr[i] = c.getInt(c.getColumnIndex("age_gr"));

			c.moveToNext();
			i++;
		}

		if (c != null) {
			c.close();
		}

	}

	/**
	 * Loads allocation rows ordered by alloc_cd, then index_num. drawAllocView treats alloc_cd 0
	 * with index_num 0 as heading notes and alloc_cd 1–3 as the rows of its three day tables.
	 */
	private void UpdateAllocData(SQLiteDatabase db, int place_genkey) {

		alloc_ar = new ArrayList<TransAlloc_Struct>();

		String sql_exec = "select * from trans_alloc_detl where place_genkey="
				+ place_genkey + " order by alloc_cd,index_num";
		Cursor c = db.rawQuery(sql_exec, null);

		c.moveToFirst();

		while (!c.isAfterLast()) {

			alloc_ar.add(new TransAlloc_Struct(Integer.parseInt(c.getString(c
					.getColumnIndex("place_genkey"))), Integer.parseInt(c
					.getString(c.getColumnIndex("alloc_cd"))), Integer
					.parseInt(c.getString(c.getColumnIndex("index_num"))), c
					.getString(c.getColumnIndex("time_gr")), c.getString(c
					.getColumnIndex("time_dtl")), c.getString(c
					.getColumnIndex("reg_time"))));

			c.moveToNext();
		}

		if (c != null) {
			c.close();
		}
	}

	/**
	 * Loads reference lines in index_num order, which is their on-screen order. Each line carries
	 * its text plus four code/start/length triples that are parsed as integers for
	 * getDecorefLinearLayout.
	 */
	private void UpdateRefData(SQLiteDatabase db, int place_genkey) {

		ref_ar = new ArrayList<TransRef_Struct>();

		String sql_exec = "select * from trans_ref_info where place_genkey="
				+ place_genkey + " order by index_num";
		Cursor c = db.rawQuery(sql_exec, null);

		c.moveToFirst();

		while (!c.isAfterLast()) {

			ref_ar.add(new TransRef_Struct(Integer.parseInt(c.getString(c
					.getColumnIndex("place_genkey"))), Integer.parseInt(c
					.getString(c.getColumnIndex("index_num"))), c.getString(c
					.getColumnIndex("ref_text")), Integer.parseInt(c
					.getString(c.getColumnIndex("ref_deco1_cd"))),
					Integer.parseInt(c.getString(c.getColumnIndex("ref_deco1_st"))),
					Integer.parseInt(c.getString(c
					.getColumnIndex("ref_deco1_end"))), Integer.parseInt(c
					.getString(c.getColumnIndex("ref_deco2_cd"))),
					Integer.parseInt(c.getString(c.getColumnIndex("ref_deco2_st"))),
					Integer.parseInt(c.getString(c
					.getColumnIndex("ref_deco2_end"))), Integer.parseInt(c
					.getString(c.getColumnIndex("ref_deco3_cd"))),
					Integer.parseInt(c.getString(c.getColumnIndex("ref_deco3_st"))),
					Integer.parseInt(c.getString(c
					.getColumnIndex("ref_deco3_end"))), Integer.parseInt(c
					.getString(c.getColumnIndex("ref_deco4_cd"))),
					Integer.parseInt(c.getString(c.getColumnIndex("ref_deco4_st"))),
					Integer.parseInt(c.getString(c
					.getColumnIndex("ref_deco4_end"))), c.getString(c
					.getColumnIndex("reg_time"))));

			c.moveToNext();
		}

		if (c != null) {
			c.close();
		}

	}

	/**
	 * Splits trans_relation_place rows by rel_type_cd: 1 goes to relation_ar and 2 to
	 * another_place_ar, each ordered by index_num. Rows with any other type are not loaded.
	 */
	private void UpdateRelationData(SQLiteDatabase db, int place_genkey) {

		relation_ar = new ArrayList<TransRelation_Struct>();
		another_place_ar = new ArrayList<TransRelation_Struct>();
		String temp_sql;

		temp_sql = "select * from trans_relation_place where place_genkey="
				+ place_genkey + " and rel_type_cd=1 order by index_num";

		Cursor c = db.rawQuery(temp_sql, null);

		c.moveToFirst();

		while (!c.isAfterLast()) {

			relation_ar.add(new TransRelation_Struct(
					c.getInt(c.getColumnIndex("place_genkey")), c.getInt(c
							.getColumnIndex("rel_type_cd")), c.getInt(c
							.getColumnIndex("index_num")), c.getInt(c
							.getColumnIndex("rel_placekey")), c.getString(c
							.getColumnIndex("reg_time"))));

			c.moveToNext();
		}

		temp_sql = "select * from trans_relation_place where place_genkey="
				+ place_genkey + " and rel_type_cd=2 order by index_num";

		c.close();
		c = db.rawQuery(temp_sql, null);

		c.moveToFirst();

		while (!c.isAfterLast()) {

			another_place_ar.add(new TransRelation_Struct(

			c.getInt(c.getColumnIndex("place_genkey")), c.getInt(c
					.getColumnIndex("rel_type_cd")), c.getInt(c
					.getColumnIndex("index_num")), c.getInt(c
					.getColumnIndex("rel_placekey")), c.getString(c
					.getColumnIndex("reg_time"))));

			c.moveToNext();
		}

		if (c != null) {
			c.close();
		}

	}

	/**
	 * Calls getCacheDir("place") so the "place" cache subdirectory exists before any route image
	 * is saved there; the returned path is not kept. Both image arrays are sized to the row count.
	 */
	private void UpdateWayMethodData(SQLiteDatabase db, int place_genkey) {

		way_arr = new ArrayList<TransWayMethod_Struct>();

		this.getCacheDir("place");

		String temp_sql = "select * from trans_way_method where place_genkey="
				+ place_genkey + " order by index_num";

		Cursor c = db.rawQuery(temp_sql, null);

		t_img_bitmap = new Bitmap[c.getCount()];
		t_img_resource_bitmap = new int[c.getCount()];

		c.moveToFirst();

		while (!c.isAfterLast()) {
			// img_index is the 1-based slot for this row in t_img_resource_bitmap. An index_num
			// outside 1..row count throws ArrayIndexOutOfBoundsException.
			int img_index = c.getInt(c.getColumnIndex("index_num"));
			
			System.out.println("placegen : "+place_genkey);
			System.out.println("img_index : "+c.getInt(c.getColumnIndex("index_num")));
			System.out.println("img_path : "+c.getInt(c.getColumnIndex("way_img")));

			way_arr.add(new TransWayMethod_Struct(

			Integer.parseInt(c.getString(c.getColumnIndex("place_genkey"))),
					Integer.parseInt(c.getString(c.getColumnIndex("index_num"))),
					c.getString(c.getColumnIndex("way_text")),
					c.getString(c.getColumnIndex("way_img")),
					c.getString(c.getColumnIndex("reg_time"))));

			// way_img holds a drawable resource id
			t_img_resource_bitmap[img_index-1]= c.getInt(c
					.getColumnIndex("way_img")); 
			
			c.moveToNext();
		}

		if (c != null) {
			c.close();
		}
	}

	/**
	 * Loads every meta-table cell for the place, unordered. drawTableMetaView searches the whole
	 * list for each grid position, so order does not matter.
	 */
	private void UpdateTableMetaData(SQLiteDatabase db, int place_genkey) {

		table_meta_ar = new ArrayList<TransTableMeta_Struct>();
		String temp_sql = "select * from trans_table_meta where place_genkey="
				+ place_genkey;

		Cursor c = db.rawQuery(temp_sql, null);

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table_meta_ar
					.add(new TransTableMeta_Struct(c.getInt(c.getColumnIndex("place_genkey")),
							c.getInt(c.getColumnIndex("index_num")), c.getInt(c
									.getColumnIndex("row_num")), c.getInt(c
									.getColumnIndex("col_num")), c
									.getString(c.getColumnIndex("val_text")),
							c.getString(c.getColumnIndex("reg_time"))));
			c.moveToNext();
		}

		if (c != null) {
			c.close();
		}

	}

	/**
	 * Returns the absolute path of subdir under the external cache directory when external storage
	 * is mounted, otherwise under the internal cache directory. It returns "" only when the
	 * internal cache directory is null. For subdir "place" the result is <cache root>/place.
	 */
	public String getCacheDir(String subdir) {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			System.out.println("sd card mounted");

			System.out.println("dir : " + Environment.getExternalStorageDirectory());
		}

		// If there is no removable storage, assign the cache dir to this
		// app's internal cache dir.
		Context appContext = getActivity().getApplicationContext();

		File rootDir;
		if ((Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()))) {
			rootDir = appContext.getExternalCacheDir();
		} else {
			rootDir = appContext.getCacheDir();
			if (rootDir == null) {
				return "";
			}
		}
		// mkdirs returns true only when it actually creates the directory, so .nomedia is written
		// only the first time the root is made.
		if (rootDir.mkdirs()) { // create the dir and parent dirs if needed

			// Hide this dir from media
			// scanner, so its contents
			// do not appear in
			// Gallery.
			File nomedia = new File(rootDir.getAbsolutePath(), ".nomedia");
			try {
				nomedia.createNewFile();
			} catch (IOException e) {
				System.out.println("Failed creating .nomedia file! " + e);
			}
		}

		// The subdirectory is created only when the root exists after the attempts above.
		boolean sIsDiskCacheAvailable = rootDir.exists();
		File cacheDir = null;
		if (!sIsDiskCacheAvailable) {
			System.out.println("Failed creating disk cache directory "
					+ rootDir.getAbsolutePath());
		} else {
			System.out.println("Caching enabled in: " + rootDir.getAbsolutePath());
			cacheDir = new File(rootDir, subdir);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs(); // create the sub-dir and parent
									// dirs if needed
				System.out.println("now dir maked");
			} else {
				System.out.println("dir already maked");
			}
		}

		return cacheDir.getAbsolutePath();
	}

	/**
	 * Appends one row to user_log by position, so the table's column order must be activity,
	 * action, detail, year, month, day, hour, minute, second. The year is stored minus 2010. The
	 * month gets + 1 because GregorianCalendar.MONTH counts from 0. HOUR_OF_DAY gives 0–23.
	 */
	void insertUserLogdata(SQLiteDatabase db, int activity_cd, int action_cd,
			String detail) {
		GregorianCalendar cal = new GregorianCalendar();

		String insert_user_log_sql;

		insert_user_log_sql = "insert into user_log values(";

		insert_user_log_sql += activity_cd + ",";
		insert_user_log_sql += action_cd + ",";
		// The detail value is placed between single quotes as an SQL text literal.
		insert_user_log_sql += "'" + detail + "',";
		insert_user_log_sql += (cal.get(GregorianCalendar.YEAR) - 2010)
				+ ",";
		insert_user_log_sql += (cal.get(GregorianCalendar.MONTH) + 1) + ",";
		insert_user_log_sql += cal.get(GregorianCalendar.DATE) + ",";
		insert_user_log_sql += cal.get(GregorianCalendar.HOUR_OF_DAY) + ",";
		insert_user_log_sql += cal.get(GregorianCalendar.MINUTE) + ",";
		insert_user_log_sql += cal.get(GregorianCalendar.SECOND) + ")";

		db.execSQL(insert_user_log_sql);
	}

	/**
	 * Overload for callers without a connection: opens the database, writes the log row through
	 * the other overload, and closes it.
	 */
	void insertUserLogdata(int activity_cd, int action_cd, String detail) {

		System.out.println("db load null");
		String file_path = "/data/data/"
				+ MainActivity.getMainContext().getPackageName()
				+ "/databases/solritec.db";
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path, null);

		insertUserLogdata(db, activity_cd, action_cd, detail);
		db.close();

	}

	/**
	 * Draws the price section when isFare_info_yn() is above 0, and adds a heading per transport
	 * name when it is above 1. For each transport and each of the pack_distinct_cnt packages it
	 * builds one table: an optional package header, a column-heading row, and one row per age
	 * group.
	 */
	void drawPriceView(View v, LinearLayout main_layout) {
		System.out.println("요금정보여부" + place_detl.isFare_info_yn());
		System.out.println("요금수단 정보 카운트 : " + trans_by_price_arr.size());

		if (place_detl.isFare_info_yn() > 0) {

			TextView price_title_tv = new TextView(v.getContext());
			price_title_tv.setPadding(10, 20, 0, 5);
			price_title_tv.setTextColor(Color.BLACK);
			price_title_tv.setText(Html.fromHtml("<b>* "
					+ getResources().getString(R.string.price_info) + "</b>"));
			price_title_tv.setTextSize(20);
			main_layout.addView(price_title_tv);

			// 교통수단으로 루프를 돌린다
			for (int k = 0; k != trans_by_price_arr.size(); k++) {
				if (place_detl.isFare_info_yn() > 1) {
					// 요금수단명 화면에 출력
					TextView price_trans_tv = new TextView(v.getContext());
					price_trans_tv.setPadding(10, 20, 0, 5);
					price_trans_tv.setTextColor(Color.BLACK);
					price_trans_tv.setText(Html.fromHtml("<b>* "
							+ trans_by_price_arr.get(k) + "</b>"));
					price_trans_tv.setTextSize(18);

					main_layout.addView(price_trans_tv);

				}

				// j selects the j-th distinct package in ar's order. With pack_distinct_cnt 0 the
				// loop body never runs.
				for (int j = 0; j != pack_distinct_cnt; j++) {
					TableLayout tble_price = new TableLayout(v.getContext());
					tble_price.setPadding(8, 5, 8, 5);
					main_layout.addView(tble_price);

					TableRow.LayoutParams para1 = getTablerowParam1();
					TableRow.LayoutParams para2 = getTablerowParam2();

					String temp_pack_nm = "";
					int i = 0;

					// The package header and its note are built only in package mode. Otherwise
					// temp_pack_nm stays "" and the query below uses "_" as the package name.
					if (place_detl.isFare_info_package_yn() == 1) {

						String ref_pack = "";

						TableRow pack_val_row = new TableRow(v.getContext());
						pack_val_row.setBackgroundColor(Color.BLACK);
						pack_val_row.setPadding(0, 0, 0, 2);

						LinearLayout cell = new LinearLayout(v.getContext());
						cell.setBackgroundColor(getResources().getColor(
								R.color.salgu));
						cell.setLayoutParams(getTablerowParam1());

						TextView title_tv = new TextView(v.getContext());
						title_tv.setTextColor(Color.BLACK);
						title_tv.setTextSize(14);

						cell.addView(title_tv);
						cell.setGravity(Gravity.CENTER);
						cell.setPadding(0, 10, 0, 10);

						int pack_index = 0;

						// Finds the j-th distinct package by counting name changes in ar. With
						// names X, X, Y: j = 0 stops at the first row, giving X; j = 1 stops at
						// the third row, giving Y. ref_pack takes that package's first ref_text.
						for (i = 0; i != ar.size(); i++) {

							if (!temp_pack_nm.equals(ar.get(i)
									.getPackage_name())) {
								pack_index++;

								temp_pack_nm = ar.get(i).getPackage_name();
								ref_pack = ar.get(i).getRef_text();
							}

							if (j < pack_index) {
								break;
							}
						}

						TableRow.LayoutParams para = getTablerowParam1();
						// The package header spans three columns so it covers the age column and
						// up to two price columns.
						para.span = 3;

						cell.setLayoutParams(para);

						pack_val_row.addView(cell);

						String t_str;

						// "_" as a package name shows the standard_price label. Any other name is
						// shown followed by the include string.
						if (temp_pack_nm.equals("_")) {
							t_str = getResources().getString(
									R.string.standard_price);
						} else {
							t_str = temp_pack_nm + " "
									+ getResources().getString(R.string.include);
						}

						title_tv.setText(Html.fromHtml("<b>" + t_str + "</b>"));

						tble_price.addView(pack_val_row,
								new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

						// 패키지 참고사항 출력
						if (!ref_pack.equals("_")) {
							TableRow pack_ref_row = new TableRow(v.getContext());
							pack_ref_row.setBackgroundColor(Color.BLACK);
							pack_ref_row.setPadding(0, 0, 0, 2);

							LinearLayout cell2 = new LinearLayout(v.getContext());
							cell2.setBackgroundColor(Color.WHITE);
							cell2.setLayoutParams(getTablerowParam3());

							TextView title_tv2 = new TextView(v.getContext());
							title_tv2.setTextColor(Color.BLACK);
							title_tv2.setTextSize(14);

							cell2.addView(title_tv2);
							cell2.setGravity(Gravity.CENTER);
							cell2.setPadding(0, 10, 0, 10);

							TableRow.LayoutParams para_ref = getTablerowParam3();
							para_ref.span = 3;

							cell2.setLayoutParams(para_ref);

							pack_ref_row.addView(cell2);

							title_tv2.setText(ref_pack);

							tble_price.addView(pack_ref_row,
									new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						}

						// Once header rows sit above, the column headings are no longer the top
						// row. They switch to the margins without a top border.
						para1 = getTablerowParam3();
						para2 = getTablerowParam4();

					}

					TableRow tr_price_title = new TableRow(v.getContext());
					tr_price_title.setBackgroundColor(Color.BLACK);
					tr_price_title.setPadding(0, 0, 0, 2); // black background
															// for shader using
															// padding

					tr_price_title.addView(getTableTitleCell(v, para1, SET_BOLD,
							R.string.age_gr, Color.BLACK, 12));

					// Column headings depend on fare_info_col_cd: 0 gives a single-price column, 1
					// adds a return-price column, and 2 gives economy and sup columns. The same
					// codes decide which price types fill the value rows below.
					if (place_detl.getFare_info_col_cd() == 0
							|| place_detl.getFare_info_col_cd() == 1) {
						String temp_str = getResources().getString(R.string.single_price);

						temp_str += "\n";

						if (cntry_cd.equals("hk")) {
							temp_str += "("
									+ getResources().getString(R.string.hkd)
									+ ")";
						}

						tr_price_title.addView(getTableTitleCell(v, para2,
								SET_BOLD, temp_str, Color.BLACK, 12));
					}

					if (place_detl.getFare_info_col_cd() == 1) {
						String temp_str = getResources().getString(
								R.string.return_price);

						temp_str += "\n";
						if (cntry_cd.equals("hk")) {
							temp_str += "("
									+ getResources().getString(R.string.hkd)
									+ ")";
						}

						tr_price_title.addView(getTableTitleCell(v, para2,
								SET_BOLD, temp_str, Color.BLACK, 12));
					}

					if (place_detl.getFare_info_col_cd() == 2) {
						String temp_str = getResources().getString(R.string.economy);

						temp_str += "\n";

						if (cntry_cd.equals("hk")) {
							temp_str += "("
									+ getResources().getString(R.string.hkd)
									+ ")";
						}

						tr_price_title.addView(getTableTitleCell(v, para2,
								SET_BOLD, temp_str, Color.BLACK, 12));

						String temp_str2 = getResources().getString(R.string.sup);

						temp_str2 += "\n";

						if (cntry_cd.equals("hk")) {
							temp_str2 += "("
									+ getResources().getString(R.string.hkd)
									+ ")";
						}

						tr_price_title.addView(getTableTitleCell(v, para2,
								SET_BOLD, temp_str2, Color.BLACK, 12));
					}

					tble_price.addView(tr_price_title,
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					String sql_exec;

					ArrayList<TableRow> trans_price_val_row = new ArrayList<TableRow>();

					Cursor c = null;

					System.out.println("db load null");
					String file_path = "/data/data/"
							+ MainActivity.getMainContext().getPackageName()
							+ "/databases/solritec.db";
					// Each price table opens its own connection, which is closed after its rows
					// are built.
					SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path, null);

					String t_pack;

					if (temp_pack_nm.equals("")) {
						t_pack = "_";
					} else {
						t_pack = temp_pack_nm;
					}

					System.out.println("price len : " + age_gr_by_price_arr.length);
					System.out.println("price tran nm : "
							+ trans_by_price_arr.get(k));
					System.out.println("pack nm : " + t_pack);

					// One row per age group. Package and transport are bound as query parameters,
					// while the key and age code are concatenated. price_col_type_cd ordering puts
					// price type 1 before type 2 in the row.
					for (i = 0; i != age_gr_by_price_arr.length; i++) {

						sql_exec = "select * from trans_price where place_genkey="
								+ place_genkey
								+ " and package_name=?"
								+ " and trans_detl_nm=?"
								+ " and age_gr="
								+ age_gr_by_price_arr[i]
								+ " order by price_col_type_cd ";
						if (c != null) {
							c.close();
						}
						c = db.rawQuery(sql_exec, new String[] { t_pack,
								trans_by_price_arr.get(k) });

						System.out.println(i + "th age_cd : "
								+ age_gr_by_price_arr[i]);
						System.out.println(i + "th age_cd cnt : " + c.getCount());

						c.moveToFirst();

						TableRow t_tr = new TableRow(v.getContext());
						t_tr.setBackgroundColor(Color.BLACK);
						t_tr.setPadding(0, 0, 0, 2);

						String t_age_gr = "";

						// The age label cell is added only when rows exist. Codes 1–4 map to
						// adult, kid, grandadult and kid/grandadult; any other code gives an empty
						// label.
						if (c.getCount() > 0) {

							if (c.getInt(c.getColumnIndex("age_gr")) == 1) {
								t_age_gr = getResources().getString(
										R.string.adult);
							} else if (c.getInt(c.getColumnIndex("age_gr")) == 2) {
								t_age_gr = getResources().getString(R.string.kid);
							} else if (c.getInt(c.getColumnIndex("age_gr")) == 3) {
								t_age_gr = getResources().getString(
										R.string.grandadult);
							} else if (c.getInt(c.getColumnIndex("age_gr")) == 4) {
								t_age_gr = getResources().getString(R.string.kid)
										+ "/"
										+ getResources().getString(
												R.string.grandadult);
							}

							t_tr.addView(getTableValueCell(v, getTablerowParam3(),
									0, t_age_gr, Color.BLACK, 14));

						}
						while (!c.isAfterLast()) {

							System.out.println("fare_cd : "+place_detl.getFare_info_yn());
							System.out.println("col cd : "+c.getInt(c.getColumnIndex("price_col_type_cd")));

							if (place_detl.getFare_info_col_cd() == 0
									|| place_detl.getFare_info_col_cd() == 1
									|| place_detl.getFare_info_col_cd() == 2) {
								// Price type 1 always fills a column for col codes 0–2. Type 2
								// fills a column only for col codes 1 and 2. Rows of any other
								// type add nothing.
								if (c.getInt(c.getColumnIndex("price_col_type_cd")) == 1) {

									// Subtracting the whole part tests for a fraction. 12.5 is
									// shown as "12.5", while 12.0 is shown from getInt as "12"
									// rather than "12.0".
									if ((c.getFloat(c.getColumnIndex("single_price")) - (c.getInt(c.getColumnIndex("single_price")))) > 0) {
										t_tr.addView(getTableValueCell(v, getTablerowParam4(),
												0, ""+ c.getFloat(c.getColumnIndex("single_price")), Color.BLACK, 14));

									} else {

										t_tr.addView(getTableValueCell(v, getTablerowParam4(),
												0, ""+ c.getInt(c.getColumnIndex("single_price")), Color.BLACK, 14));
									}
								}

								if ((place_detl.getFare_info_col_cd() == 1
										|| place_detl.getFare_info_col_cd() == 2)
										&& c.getInt(c.getColumnIndex("price_col_type_cd")) == 2) {

									System.out.println("col2 called");
									if ((c.getFloat(c.getColumnIndex("single_price")) - (c.getInt(c.getColumnIndex("single_price")))) > 0) {
										t_tr.addView(getTableValueCell(v, getTablerowParam4(),
												0, ""+ c.getFloat(c.getColumnIndex("single_price")), Color.BLACK, 14));

									} else {

										t_tr.addView(getTableValueCell(v, getTablerowParam4(),
												0, ""+ c.getInt(c.getColumnIndex("single_price")), Color.BLACK, 14));
									}
								}
							}

							c.moveToNext();
						}

						// The list grows by one row per age group, so get(i) is the row just
						// built.
						trans_price_val_row.add(t_tr);
						tble_price.addView(trans_price_val_row.get(i),
								new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					}
					if (c != null) {
						c.close();
					}

					if (db != null) {
						db.close();
					}

				}

			}

		}

	}

	/**
	 * Draws the allocation section when isAlloc_info_yn() is above 0. First come note lines from
	 * rows with alloc_cd 0 and index_num 0 (showing their reg_time value). Then up to three tables
	 * follow for alloc_cd 1, 2 and 3 (weekday, Saturday, Sunday/holiday).
	 */
	void drawAllocView(View v, LinearLayout main_layout) {

		if (place_detl.isAlloc_info_yn() > 0) {

			TextView alloc_title_tv = new TextView(v.getContext());
			alloc_title_tv.setPadding(10, 20, 0, 5);
			alloc_title_tv.setTextColor(Color.BLACK);
			alloc_title_tv.setText(Html.fromHtml("<b>* "
					+ getResources().getString(R.string.alloc_detl) + "</b>"));
			alloc_title_tv.setTextSize(20);
			main_layout.addView(alloc_title_tv);

			for (int a = 0; a != alloc_ar.size(); a++) {
				if (alloc_ar.get(a).getAlloc_cd() == 0
						&& alloc_ar.get(a).getIndex_num() == 0) {
					TextView alloc_ref_tv = new TextView(v.getContext());
					alloc_ref_tv.setPadding(10, 20, 0, 5);
					alloc_ref_tv.setTextColor(Color.BLACK);
					alloc_ref_tv.setText(Html.fromHtml("<b>* "
							+ alloc_ar.get(a).getReg_time() + "</b>"));
					alloc_ref_tv.setTextSize(16);
					main_layout.addView(alloc_ref_tv);
				}
			}

			// 평일, 토요일, 일요일/공휴일 순서로 테이블 작성
			int same_flag = 0;
			for (int i = 0; i != 3; i++) {

				TableLayout tble_alloc_detl = new TableLayout(v.getContext());
				tble_alloc_detl.setPadding(8, 5, 8, 5);

				// With oper_time_allsame_cd 1 no day heading is added, and the loop stops after
				// the first pass. Only the alloc_cd 1 rows are then shown.
				if (place_detl.getOper_time_allsame_cd() == 1) {
					same_flag = 1;
				} else {

					int gubun_str_res = 0;
					if (i == 0)
						gubun_str_res = R.string.weekdays_l;
					if (i == 1)
						gubun_str_res = R.string.sat_l;
					if (i == 2)
						gubun_str_res = R.string.sun_hol_l;

					TextView alloc_gubun_tv = new TextView(v.getContext());
					alloc_gubun_tv.setPadding(12, 10, 0, 5);
					alloc_gubun_tv.setTextColor(Color.BLACK);
					alloc_gubun_tv.setText(Html.fromHtml("<b>* "
							+ getResources().getString(gubun_str_res)
							+ "</b>"));
					alloc_gubun_tv.setTextSize(17);
					main_layout.addView(alloc_gubun_tv);
				}

				TableRow tr_alloc_title = new TableRow(v.getContext());
				tr_alloc_title.setBackgroundColor(Color.BLACK);
				tr_alloc_title.setPadding(0, 0, 0, 2);

				tr_alloc_title.addView(getTableTitleCell(v,
						getTablerowParam1(), SET_BOLD, R.string.time_gr,
						Color.BLACK, 12));

				// The second heading depends on isAlloc_info_yn(). For values other than 1 or 2
				// the heading row has one cell, while value rows still get two.
				if (place_detl.isAlloc_info_yn() == TIME_DURATION_ALLOC) {
					tr_alloc_title.addView(getTableTitleCell(v,
							getTablerowParam2(), SET_BOLD, R.string.alloc_time,
							Color.BLACK, 12));
				}

				if (place_detl.isAlloc_info_yn() == TIME_MINUTE_ALLOC) {
					tr_alloc_title.addView(getTableTitleCell(v,
							getTablerowParam2(), SET_BOLD, R.string.minute,
							Color.BLACK, 12));
				}

				tble_alloc_detl.addView(tr_alloc_title,
						new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				if (alloc_ar != null) {
					for (int a = 0; a != alloc_ar.size(); a++) {

						// 테이블 value 출력
						if (alloc_ar.get(a).getAlloc_cd() == i + 1) {

							TableRow t_tr = new TableRow(v.getContext());
							t_tr.setBackgroundColor(Color.BLACK);
							t_tr.setPadding(0, 0, 0, 2);

							t_tr.addView(getTableValueCell(v,
									getTablerowParam3(), 0,
									alloc_ar.get(a).getTime_gr(), Color.BLACK, 14));

							System.out.println(alloc_ar.get(a).getTime_gr()
									+ " " + alloc_ar.get(a).getTime_dtl());

							String temp_Str = "";

							// "_" in time_dtl means there is no detail, and the cell is left
							// blank.
							if (!alloc_ar.get(a).getTime_dtl().equals("_")) {
								temp_Str = alloc_ar.get(a).getTime_dtl();
							}

							t_tr.addView(getTableValueCell(v,
									getTablerowParam4(), 0, temp_Str,
									Color.BLACK, 14));

							tble_alloc_detl.addView(t_tr,
									new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						}

					}
				}
				main_layout.addView(tble_alloc_detl);

				if (same_flag == 1) {
					break;
				}
			}
		}
	}

	/**
	 * Groups trans_table_meta by index_num to get each table's title (row 0, col 1), header-mode
	 * code (row 0, col 2) and grid size (max row and col). Each grid cell is then looked up in
	 * table_meta_ar. The local index_num counts up from 1 per group, so stored index_num values
	 * must be 1, 2, 3 … without gaps to match.
	 */
	void drawTableMetaView(View v, LinearLayout main_layout) {

		System.out.println("db load null");
		String file_path = "/data/data/"
				+ MainActivity.getMainContext().getPackageName()
				+ "/databases/solritec.db";
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path, null);

		String t_sql = "select index_num,min(case when row_num=0 and col_num=1 then val_text else '_' end) as titie_cd,"
				+ "min(case when row_num=0 and col_num=2 then val_text else '_' end) as rowcol_cd,"
				+ "max(row_num) as max_row,max(col_num) as max_col from trans_table_meta where place_genkey="
				+ place_genkey
				+ " group by index_num order by index_num";

		Cursor c = db.rawQuery(t_sql, null);
		c.moveToFirst();

		int index_num = 1;

		while (!c.isAfterLast()) {
			TableLayout table_meta_tble = new TableLayout(v.getContext());
			table_meta_tble.setPadding(4, 5, 4, 5);

			int table_title_cd = 1;

			System.out.println("table title : "
					+ c.getString(c.getColumnIndex("titie_cd")));
			System.out.println("table rowcol_cd : "
					+ c.getString(c.getColumnIndex("rowcol_cd")));

			// "_" is the fallback from the min(case …) expression, meaning the table has no title.
			if (!c.getString(c.getColumnIndex("titie_cd")).equals("_")) {

				TextView price_title_tv = new TextView(v.getContext());
				price_title_tv.setPadding(10, 20, 5, 5);
				price_title_tv.setTextColor(Color.BLACK);
				price_title_tv.setText(Html.fromHtml("<b>"
						+ c.getString(c.getColumnIndex("titie_cd")) + "</b>"));
				price_title_tv.setTextSize(20);
				price_title_tv.setGravity(Gravity.CENTER);
				main_layout.addView(price_title_tv);

			}

			// table_title_cd
			// 1 : 첫 row와 첫 col이 제목
			// 2 : 첫 row만 제목
			// 3 : 첫 col만 제목

			if (!c.getString(c.getColumnIndex("rowcol_cd")).equals("_")) {
				// Mode 1 stays in effect when no code is stored. getInt converts the numeric text
				// returned for rowcol_cd.
				table_title_cd = (c.getInt(c.getColumnIndex("rowcol_cd")));
			}

			// Rows and columns are 1-based, and row 0 only holds metadata. A grid position with no
			// stored cell adds nothing, so later cells in that row shift left.
			for (int b = 0; b != c.getInt(c.getColumnIndex("max_row")); b++) {
				TableRow table_meta_tr = new TableRow(v.getContext());
				table_meta_tr.setBackgroundColor(Color.BLACK);
				table_meta_tr.setPadding(0, 0, 0, 2);

				for (int d = 0; d != c.getInt(c.getColumnIndex("max_col")); d++) {
					for (int e = 0; e != table_meta_ar.size(); e++) {
						if (table_meta_ar.get(e).getRow_num() == b + 1
								&& table_meta_ar.get(e).getCol_num() == d + 1
								&& table_meta_ar.get(e).getIndex_num() == index_num) {

							// First-row cells become headings in modes 1 and 2, first-column cells
							// in modes 1 and 3. Headings use 70 % of title_name_font_size in dp,
							// and values use 60 % as scaled pixels.
							if (table_meta_ar.get(e).getRow_num() == 1
									&& b == 0
									&& (table_title_cd == 1 || table_title_cd == 2)) {
								TableRow.LayoutParams para;

								if (table_meta_ar.get(e).getCol_num() == 1) {
									para = getTablerowParam1();
								} else {
									para = getTablerowParam2();
								}

								table_meta_tr.addView(getTableTitleCell(v,
										para, SET_BOLD, table_meta_ar.get(e)
												.getVal_text(), Color.BLACK,
										(int) (title_name_font_size * 0.7), 1,
										R.color.salgu));

							} else if (table_meta_ar.get(e).getCol_num() == 1
									&& (table_title_cd == 1 || table_title_cd == 3)) {

								TableRow.LayoutParams para;

								if (table_meta_ar.get(e).getRow_num() == 1
										&& b == 0) {
									para = getTablerowParam1();
								} else {
									para = getTablerowParam3();
								}

								table_meta_tr.addView(getTableTitleCell(v,
										para, SET_BOLD, table_meta_ar.get(e)
												.getVal_text(), Color.BLACK,
										(int) (title_name_font_size * 0.7), 1,
										R.color.salgu));

							} else {

								TableRow.LayoutParams para;

								// Margins are chosen by grid position so borders match the table's
								// outer edge and are not doubled between neighbours.
								if (table_meta_ar.get(e).getRow_num() == 1
										&& table_meta_ar.get(e).getCol_num() == 1) {
									para = getTablerowParam1();
								} else if (table_meta_ar.get(e).getRow_num() == 1) {
									para = getTablerowParam2();
								} else if (table_meta_ar.get(e).getCol_num() == 1) {
									para = getTablerowParam3();
								} else {
									para = getTablerowParam4();
								}

								table_meta_tr.addView(getTableValueCell(v,
										para, 0,
										table_meta_ar.get(e).getVal_text(),
										Color.BLACK,
										(int) (title_name_font_size * 0.6)));

							}

						}

					}
				}

				table_meta_tble.addView(table_meta_tr);

			}

			main_layout.addView(table_meta_tble);

			index_num++;

			c.moveToNext();
		}

		c.close();
		db.close();

	}

	/**
	 * Adds a "map" heading, then for each route step its text (unless "_"), an empty placeholder
	 * TextView and an image. The image is decoded from the stored drawable id and scaled by screen
	 * width / 480: a width of 720 gives 1.5, so a 300×200 image becomes 450×300.
	 */
	@SuppressLint("NewApi")
	void drawMapView(View v, LinearLayout main_layout) {

		way_iv_Arr = new ArrayList<ImageView>();
		loading_tv_Arr = new ArrayList<TextView>();

		TextView map_tv = new TextView(v.getContext());

		map_tv.setBackgroundColor(Color.WHITE);
		map_tv.setPadding(0, 14, 0, 14);
		map_tv.setGravity(Gravity.CENTER);
		map_tv.setTextColor(Color.BLACK);
		map_tv.setTextSize(20);

		map_tv.setText(Html.fromHtml("<b>" + getResources().getString(R.string.map)+ "</b>"));
		main_layout.addView(map_tv);

		way_iv_Arr = new ArrayList<ImageView>();
		loading_tv_Arr = new ArrayList<TextView>();

		// Position c in way_arr must match slot c of t_img_resource_bitmap, which holds when
		// index_num runs 1..n in order.
		for (int c = 0; c != way_arr.size(); c++) {

			TextView way_tv = new TextView(v.getContext());
			way_tv.setBackgroundColor(Color.WHITE);
			way_tv.setPadding(10, 10, 0, 10);

			way_tv.setGravity(Gravity.LEFT);
			way_tv.setTextColor(Color.BLACK);
			way_tv.setTextSize(18);

			if (!way_arr.get(c).getWay_text().equals("_")) {
				way_tv.setText("* " + way_arr.get(c).getWay_text());
				main_layout.addView(way_tv);
			}

			TextView _tload_tv = new TextView(v.getContext());

			ImageView way_iv = new ImageView(v.getContext());

			way_iv_Arr.add(way_iv);
			loading_tv_Arr.add(_tload_tv);

			main_layout.addView(loading_tv_Arr.get(c));

			Bitmap bitmap_tt;

			bitmap_tt = BitmapFactory.decodeResource(getResources(),t_img_resource_bitmap[c]);

			// scale the image relative to a 480px wide screen
			float rate_img = (float) (MyAppConstants.scr_width / 480.0);
			System.out.println("rate : " + rate_img);

			// MATRIX scale type makes the ImageView draw the already scaled bitmap at its own size
			// instead of fitting it to the view.
			way_iv_Arr.get(c).setScaleType(ImageView.ScaleType.MATRIX); // required
			Matrix mat = new Matrix();
			mat.postScale(rate_img, rate_img);
			int width = bitmap_tt.getWidth();
			int height = bitmap_tt.getHeight();

			System.out.println("way img width : " + width);
			System.out.println("way img height : " + height);

			// createBitmap with the matrix returns a new scaled bitmap. The true flag turns on
			// filtering while scaling.
			Bitmap scaledBitmap = Bitmap.createBitmap(bitmap_tt, 0, 0, width,
					height, mat, true);

			way_iv_Arr.get(c).setImageBitmap(scaledBitmap);

			main_layout.addView(way_iv_Arr.get(c));

		}

	}

	/**
	 * Adds a two-row reference table: a heading row and one cell holding a vertical list with one
	 * decorated line per ref_ar entry. The table is added even when ref_ar is empty, leaving an
	 * empty white cell.
	 */
	void drawRefView(View v, LinearLayout main_layout) {

		TableLayout tble3 = new TableLayout(v.getContext());
		tble3.setPadding(8, 0, 8, 0);

		main_layout.addView(tble3);

		TableRow tr3 = new TableRow(v.getContext());
		tr3.setBackgroundColor(Color.BLACK);
		tr3.setPadding(0, 0, 0, 2);
		TableRow tr3_1 = new TableRow(v.getContext());
		tr3_1.setBackgroundColor(Color.BLACK);
		tr3_1.setPadding(0, 0, 0, 2);

		tble3.addView(tr3, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		tble3.addView(tr3_1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// 1번 row
		LinearLayout cell31 = new LinearLayout(v.getContext());
		cell31.setBackgroundColor(getResources().getColor(R.color.salgu));
		cell31.setLayoutParams(getTablerowParam3());

		TextView ref_title_tv = new TextView(v.getContext());
		ref_title_tv.setText(Html.fromHtml("<b>"
				+ getResources().getString(R.string.ref) + "</b>"));
		ref_title_tv.setTextColor(Color.BLACK);
		ref_title_tv.setTextSize(16);

		cell31.addView(ref_title_tv);
		cell31.setGravity(Gravity.CENTER);
		cell31.setPadding(0, 10, 0, 10);

		tr3.addView(cell31);

		LinearLayout ref_list_layout = new LinearLayout(v.getContext());
		ref_list_layout.setOrientation(LinearLayout.VERTICAL);
		ref_list_layout.setBackgroundColor(Color.WHITE);

		// Lines appear in index_num order from UpdateRefData, each built by getDecorefLinearLayout
		// from that row's text and decoration ranges.
		for (int i = 0; i != ref_ar.size(); i++) {
			System.out.println("참고사항 for i=" + i);

			LinearLayout ref_line = getDecorefLinearLayout(
					v,
					ref_ar.get(i).getRef_text(),
					ref_ar.get(i).getRef_deco1_cd(),
					ref_ar.get(i).getRef_deco1_st(),
					ref_ar.get(i).getRef_deco1_end(),
					ref_ar.get(i).getRef_deco2_cd(),
					ref_ar.get(i).getRef_deco2_st(),
					ref_ar.get(i).getRef_deco2_end(),
					ref_ar.get(i).getRef_deco3_cd(),
					ref_ar.get(i).getRef_deco3_st(),
					ref_ar.get(i).getRef_deco3_end(),
					ref_ar.get(i).getRef_deco4_cd(),
					ref_ar.get(i).getRef_deco4_st(),
					ref_ar.get(i).getRef_deco4_end());

			ref_list_layout.addView(ref_line);
		}

		LinearLayout cell31_v = new LinearLayout(v.getContext());
		cell31_v.addView(ref_list_layout);
		cell31_v.setBackgroundColor(Color.WHITE);
		cell31_v.setLayoutParams(getTablerowParam3());
		cell31_v.setGravity(Gravity.LEFT);
		cell31_v.setPadding(4, 10, 4, 10);

		tr3_1.addView(cell31_v);

	}

	/**
	 * Builds the related-place and other-place sections. Each heading table is added only when its
	 * list has entries. Every entry becomes a button whose label and coordinates come from the
	 * SelPlace.ar entry with the same place_genkey; with no match the label is "" and the
	 * coordinates are left as they were.
	 */
	void drawRelationView(View v, LinearLayout main_layout) {

		TableLayout relation_place_tble = new TableLayout(v.getContext());
		TableRow relation_place_tr;
		relation_bt_ar = new ArrayList<Button>();

		if (relation_ar.size() > 0) {

			relation_place_tble.setPadding(8, 15, 8, 2);
			relation_place_tr = new TableRow(v.getContext());
			relation_place_tr.setBackgroundColor(Color.BLACK);
			relation_place_tr.setPadding(0, 0, 0, 2);

			relation_place_tr.addView(getTableTitleCell(v,
					getTablerowParam1(), SET_BOLD,
					getResources().getString(R.string.link)
					+ " "
					+ getResources().getString(
							R.string.relation_place),
					Color.BLACK, (int) (title_name_font_size * 0.7), 1,
					R.color.pink));

			relation_place_tble.addView(relation_place_tr);
			main_layout.addView(relation_place_tble);
		}

		for (int c = 0; c != relation_ar.size(); c++) {

			TableRow relation_place_val_tr = new TableRow(v.getContext());
			relation_place_val_tr.setPadding(0, 0, 0, 2);
			relation_place_val_tr.setBackgroundColor(Color.BLACK);

			String t_str = "";
			// The scan does not stop at the first match, so with duplicate keys in SelPlace.ar the
			// last match supplies the name and coordinates.
			for (int i = 0; i != SelPlace.ar.size(); i++) {
				if (relation_ar.get(c).getRel_placekey() == SelPlace.ar.get(i)
						.getPlace_genkey()) {
					t_str = SelPlace.ar.get(i).getName();

					relation_ar.get(c).setLatitude(
							SelPlace.ar.get(i).getLatitude());
					relation_ar.get(c).setLongitude(
							SelPlace.ar.get(i).getLongitude());
				}
			}

			Button relation_t = new Button(v.getContext());
			relation_t.setText(Html.fromHtml(t_str));

			relation_t.setBackgroundColor(Color.WHITE);
			relation_t.setGravity(Gravity.CENTER);
			relation_t.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					(int) (title_name_font_size * 0.7));

			relation_bt_ar.add(relation_t);

			LinearLayout cell = new LinearLayout(v.getContext());
			cell.setBackgroundColor(Color.WHITE);
			cell.setLayoutParams(getTablerowParam3());

			cell.addView(relation_bt_ar.get(c));

			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 10, 0, 10);

			relation_place_val_tr.addView(cell);

			// A final copy of the loop index lets the click listener find its own relation_ar
			// entry.
			final int t_num = c;

			relation_bt_ar.get(c).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("db load null");
					String file_path = "/data/data/"
							+ MainActivity.getMainContext()
									.getPackageName()
							+ "/databases/solritec.db";
					SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path,
							null);
					// A failed log insert is only printed, so navigation to the linked place still
					// happens. The connection is closed either way.
					try {
						insertUserLogdata(db, 4, 5, "" + relation_ar.get(t_num).getRel_placekey()); // 장소 연관부분 로그
					} catch (Exception e) {
						e.printStackTrace();
					}
					db.close();

					// The bundle carries the keys onCreate and onResume read. cntry_cd is "", so
					// the linked page shows no hkd suffix.
					Bundle id_trans = new Bundle();
					id_trans.putString("cntry_cd", "");
					id_trans.putInt("place_genkey", relation_ar.get(t_num).getRel_placekey());
					id_trans.putDouble("Latitude", relation_ar.get(t_num).getLatitude());
					id_trans.putDouble("Longitude",relation_ar.get(t_num).getLongitude());

					replaceLinkPlaceFragment(id_trans);
				}

			});

			relation_place_tble.addView(relation_place_val_tr);

		}

		TableLayout another_place_tble = new TableLayout(v.getContext());
		TableRow another_place_tr;
		another_bt_ar = new ArrayList<Button>();

		if (another_place_ar.size() > 0) {

			another_place_tble.setPadding(8, 10, 8, 2);
			another_place_tr = new TableRow(v.getContext());
			another_place_tr.setBackgroundColor(Color.BLACK);
			another_place_tr.setPadding(0, 0, 0, 2);

			another_place_tr.addView(getTableTitleCell(v,
					getTablerowParam1(), SET_BOLD,
					getResources().getString(R.string.link) + " "
							+ getResources().getString(R.string.dif_place),
					Color.BLACK, (int) (title_name_font_size * 0.7), 1,
					R.color.pink));

			another_place_tble.addView(another_place_tr);
			main_layout.addView(another_place_tble);
		}

		// Same construction as the related-place loop, using another_place_ar and logging action 6
		// instead of 5.
		for (int c = 0; c != another_place_ar.size(); c++) {

			TableRow anoter_place_val_tr = new TableRow(v.getContext());
			anoter_place_val_tr.setBackgroundColor(Color.BLACK);
			anoter_place_val_tr.setPadding(0, 0, 0, 2);

			String t_str = "";
			for (int i = 0; i != SelPlace.ar.size(); i++) {
				if (another_place_ar.get(c).getRel_placekey() == SelPlace.ar
						.get(i).getPlace_genkey()) {
					t_str = SelPlace.ar.get(i).getName();

					another_place_ar.get(c).setLatitude(
							SelPlace.ar.get(i).getLatitude());
					another_place_ar.get(c).setLongitude(
							SelPlace.ar.get(i).getLongitude());

					System.out.println("ano place : " + t_str);
				}
			}

			Button another_t = new Button(v.getContext());
			another_t.setText(Html.fromHtml(t_str));

			another_t.setBackgroundColor(Color.WHITE);
			another_t.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					(int) (title_name_font_size * 0.7));
			another_t.setGravity(Gravity.CENTER);

			another_bt_ar.add(another_t);

			LinearLayout cell = new LinearLayout(v.getContext());
			cell.setBackgroundColor(Color.WHITE);
			cell.setLayoutParams(getTablerowParam3());

			cell.addView(another_bt_ar.get(c));

			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 10, 0, 10);

			anoter_place_val_tr.addView(cell);

			final int t_num = c;

			another_bt_ar.get(c).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("db load null");
					String file_path = "/data/data/"
							+ MainActivity.getMainContext()
									.getPackageName()
							+ "/databases/solritec.db";
					SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file_path,
							null);
					try {
						insertUserLogdata(db, 4, 6, "" + another_place_ar.get(t_num).getRel_placekey()); // 다른 장소 로그
					} catch (Exception e) {
						e.printStackTrace();
					}
					db.close();

					Bundle id_trans = new Bundle();
					id_trans.putString("cntry_cd", "");
					id_trans.putInt("place_genkey", another_place_ar.get(t_num).getRel_placekey());
					id_trans.putDouble("Latitude", another_place_ar.get(t_num).getLatitude());
					id_trans.putDouble("Longitude",another_place_ar.get(t_num).getLongitude());

					replaceLinkPlaceFragment(id_trans);
				}

			});

			another_place_tble.addView(anoter_place_val_tr);

		}

	}

	/**
	 * Logs activity 4, action 2 with detail "1" through the overload that opens its own
	 * connection.
	 */
	private DialogInterface.OnClickListener yesButtonClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {

			insertUserLogdata(4, 2, "1");
		}
	};

	/**
	 * Logs activity 4, action 2 with detail "2", then dismisses the dialog.
	 */
	private DialogInterface.OnClickListener noButtonClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			insertUserLogdata(4, 2, "2");
			dialog.dismiss();
		}
	};

	/**
	 * Asks the parent fragment to replace this page with a new DetailPlace built from bundledata,
	 * passing true. The parent must be a BaseContainerFragment, or the cast throws
	 * ClassCastException.
	 */
	private void replaceLinkPlaceFragment(Bundle bundledata) {
		((BaseContainerFragment) getParentFragment()).replaceFragment(
				new DetailPlace(), true, bundledata);
	}

	/**
	 * Download task for one route image. It remembers the 1-based image index, the file name and
	 * the cache subdirectory so that onPostExecute can load the saved file into the matching
	 * ImageView.
	 */
	private class PlaceWayDownTask extends DownloadAndSaveTask {

		int index;
		String dir;
		String filename;

		public PlaceWayDownTask(String DownloadUrl, String fileName,
				String _dir, int way_img_index) {
			super(DownloadUrl, fileName, _dir);

			index = way_img_index;
			filename = fileName;
			dir = _dir;

		}

		/**
		 * After the base task finishes, reads the saved file from getCacheDir(dir). The image is
		 * decoded into t_img_bitmap[index - 1], scaled by the same screen width / 480 rate as
		 * drawMapView, and shown in way_iv_Arr[index - 1], and the placeholder text is cleared. If
		 * the file is missing, only the stack trace is printed.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			File f = new File(DetailPlace.this.getCacheDir(dir), filename);

			FileInputStream fis;

			try {
				fis = new FileInputStream(f);

				float rate_img = (float) (MyAppConstants.scr_width / 480.0);
				System.out.println("rate : " + rate_img);

				t_img_bitmap[index - 1] = BitmapFactory.decodeStream(fis);

				way_iv_Arr.get(index - 1).setScaleType(
						ImageView.ScaleType.MATRIX); // required

				Matrix mat = new Matrix();
				mat.postScale(rate_img, rate_img);
				int width = t_img_bitmap[index - 1].getWidth();
				int height = t_img_bitmap[index - 1].getHeight();

				Bitmap scaledBitmap = Bitmap.createBitmap(
						t_img_bitmap[index - 1], 0, 0, width, height, mat, true);

				way_iv_Arr.get(index - 1).setImageBitmap(scaledBitmap);

				loading_tv_Arr.get(index - 1).setText("");

				System.out.println("post run and set iv to downimage");

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

	}

}
