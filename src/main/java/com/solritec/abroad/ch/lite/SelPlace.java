/*
 * Shows the places of one country as a list, each labelled with its distance from the device's
 * last known position, and opens a detail screen when one is tapped. onCreate reads the country
 * code argument, refreshes the shared current coordinates through getLocation, fills the static
 * list ar from the place_detl table and wraps it in the adapter that onCreateView later attaches
 * to the ListView. A tap writes a user_log row into the same local database, then hands the chosen
 * row's fields to a DetailPlace inside the parent container fragment.
 */
package com.solritec.abroad.ch.lite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solritec.abroad.ch.lite.common.BaseContainerFragment;
import com.solritec.abroad.ch.lite.common.MyAppConstants;
import com.solritec.abroad.ch.lite.common.PlaceListView_Struct;
import com.solritec.abroad.ch.lite.common.Place_List_struct_Adapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.osmdroid.util.GeoPoint;

public class SelPlace extends Fragment {

	private static final String TAG = MapFragment.class.getSimpleName();

	Place_List_struct_Adapter place_adap;
	String place_url = "http://placeapp.example/place";

	String cntry_cd;

	/**
	 * Static, so every instance shares it; onCreate replaces it with a new list, and the click
	 * handler indexes it by list position, which lines up because the adapter is built on this
	 * same list.
	 */
	public static ArrayList<PlaceListView_Struct> ar;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.selplace, container, false);

		final ListView place_list =(ListView)v.findViewById(R.id.place_list);

		// place_adap is assigned only in onCreate, which runs before onCreateView, so the adapter
		// already holds the loaded rows here.
		place_list.setAdapter(place_adap);
		place_list.setScrollingCacheEnabled(false);
		place_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				SQLiteDatabase db=null;

				boolean db_loading=false;
				Cursor c=null;
				if(!db_loading)
				{
					System.out.println("db load null");
					String file_path="/data/data/"+MainActivity.getMainContext().getPackageName()+"/databases/solritec.db";

					db=SQLiteDatabase.openOrCreateDatabase(file_path, null);


				}
				// A failed log insert is only printed; the database is still closed and the detail
				// screen still opens.
				try
				{
					insertUserLogdata(db,3,1,""+ar.get(position).getPlace_genkey());
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}	

				if(db_loading)
				{
					c.close();
				}
				db.close();

				// Packs the tapped row's country, distance label, key, coordinates and whole-metre
				// distance for the next fragment.
				Bundle id_trans =new Bundle();
				id_trans.putString("cntry_cd", ar.get(position).getCntry_cd());
				id_trans.putString("distance", ar.get(position).getDistance());
				id_trans.putInt("place_genkey", ar.get(position).getPlace_genkey());
				id_trans.putDouble("Latitude", ar.get(position).getLatitude());
				id_trans.putDouble("Longitude", ar.get(position).getLongitude());
				id_trans.putLong("dis", ar.get(position).getDis());

				replaceDetailPlaceFragment(id_trans);
			}

		});

		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment must be created with arguments holding cntry_cd; without arguments
		// getArguments() returns null.
		cntry_cd = getArguments().getString("cntry_cd");
		// Runs before the query so SetPlaceData measures against a freshly read position, when one
		// is available.
		getLocation();
		SQLiteDatabase db=null;
		boolean db_loading=false;

		Cursor c=null;
		if(!db_loading)
		{
			System.out.println("db load null");
			String file_path="/data/data/"+getActivity().getPackageName()+"/databases/solritec.db";
			db=SQLiteDatabase.openOrCreateDatabase(file_path, null);
		}


		ar = new ArrayList<PlaceListView_Struct>();

		SetPlaceData(db,c,cntry_cd);

		if(db_loading)
		{
			c.close();
		}
		db.close();

		place_adap = new Place_List_struct_Adapter(getActivity(), ar);
	}

	/**
	 * Walks every place_detl row of the given country and appends one item per row to ar; the
	 * cursor parameter is reassigned locally and closed here, so the caller's c stays null.
	 */
	private void SetPlaceData(SQLiteDatabase db,Cursor c, String cntry_cd) {

		String query="select * from place_detl where cntry_cd=?";
		c=db.rawQuery(query,new String[]{String.valueOf(cntry_cd)});
		c.moveToFirst();

		while(!c.isAfterLast())
		{
			float dis=0;
			String dis_km="";
			String title_str = c.getString(c.getColumnIndex("arrive_nm"));

			// A zero latitude or longitude counts as no known position, so dis stays 0 and the
			// label stays empty.
			if((MyAppConstants.curLatitude!=0)&&(MyAppConstants.curLongitude!=0))
			{
				GeoPoint p1=new GeoPoint(MyAppConstants.curLatitude, MyAppConstants.curLongitude);
				GeoPoint p2=new GeoPoint(c.getDouble(c.getColumnIndex("Latitude")),c.getDouble(c.getColumnIndex("Longitude")));

				dis=Distance(p1,p2);
				// Example: a point 0.01 degrees away on both axes gives 1419.0 m from Distance,
				// which becomes 1.419, formats to 1.4 and shows as 1.4 km; 850.5 would show as
				// 850.5 m.
				if(dis>=1000)
				{
					// Locale.US keeps '.' as the decimal mark, which Float.parseFloat needs; the
					// parse also turns a formatted "2" back into 2.0, shown as 2.0 km.
					dis_km=""+Float.parseFloat(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(dis/1000.0))+" km";
				}
				else
				{
					dis_km=dis+" m";
				}
			}


			// The last field truncates the metre distance to a whole number, so 850.5 becomes 850.
			ar.add(
					new PlaceListView_Struct(c.getInt(c.getColumnIndex("place_genkey"))
							,										c.getString(c.getColumnIndex("cntry_cd"))
							,										c.getString(c.getColumnIndex("place_cd"))
							,title_str
							,										c.getString(c.getColumnIndex("place_img_path"))
							,										c.getString(c.getColumnIndex("place_thumbimg_path"))
							,										c.getString(c.getColumnIndex("place_memo"))
							,dis_km
							,										c.getDouble(c.getColumnIndex("Latitude"))
							,										c.getDouble(c.getColumnIndex("Longitude"))
							,(long)dis
							)

					);

			c.moveToNext();
			}
		c.close();
		}


	private void replaceRegplaceFragment(Bundle bundledata) 
	{
		((BaseContainerFragment) getParentFragment()).replaceFragment(new RegPlace(), true, bundledata);	 
	}


	private void replaceDetailPlaceFragment(Bundle bundledata) 
	{
		((BaseContainerFragment) getParentFragment()).replaceFragment(new DetailPlace(), true, bundledata); 
	}


	/**
	 * Writes one user_log row: the two codes, the detail text bound as a parameter, then the
	 * current local time as year offset from 2010, month, day, hour, minute and second; month gets
	 * +1 because Calendar months start at 0. The caller owns db and must close it.
	 */
	void insertUserLogdata(SQLiteDatabase db,int activity_cd,int action_cd,String detail)
	{
		Calendar cal = new GregorianCalendar();
		String insert_user_log_sql ="insert into user_log values("+activity_cd+","+action_cd
				+",?"
				+","+(cal.get(Calendar.YEAR)-2010)
				+","+(cal.get(Calendar.MONTH)+1)
				+","+cal.get(Calendar.DATE)
				+","+cal.get(Calendar.HOUR_OF_DAY)
				+","+cal.get(Calendar.MINUTE)
				+","+cal.get(Calendar.SECOND)+")";                         
		db.execSQL(insert_user_log_sql, new Object[]{String.valueOf(detail)});                              

	}
	/**
	 * Opens the app database itself, writes the row and closes it again; an exception from the
	 * insert skips the close.
	 */
	void insertUserLogdata(int activity_cd,int action_cd,String detail)
	{

		SQLiteDatabase db=null;
		boolean db_loading=false;
		
		if(!db_loading)
		{
			System.out.println("db load null");
			String file_path="/data/data/"+MainActivity.getMainContext().getPackageName()+"/databases/solritec.db";

			db=SQLiteDatabase.openOrCreateDatabase(file_path, null);


		}

		insertUserLogdata(db,activity_cd,action_cd,detail);

		db.close();
	}




	//////////////////////////현재위치 불러오기///////////////////////////////////
				public void getLocation()
				{
				// Get the location manager
				LocationManager locationManager = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);

				// The enabled provider that best fits these criteria is chosen; only its cached
				// last fix is read and no updates are requested.
				Criteria criteria = new Criteria();
				criteria.setAccuracy(Criteria.ACCURACY_COARSE);
				criteria.setPowerRequirement(Criteria.POWER_HIGH);

				criteria.setAltitudeRequired(false);
				criteria.setBearingRequired(true);
				criteria.setSpeedRequired(false);
				criteria.setCostAllowed(true);
				// 가장 적합한 Provider 구하기

				String provider = locationManager.getBestProvider(criteria, true);
				// With no enabled provider, the shared coordinates keep whatever values they
				// already had.
				if (provider != null) 
				{
				Location loc = locationManager.getLastKnownLocation(provider);

				// If the provider is enabled, returns the last location
				// - provider 가 사용 가능한 경우, 마지막 위치를 반환한다.
				// - provider 가 꺼진 상태에서는 업데이트가 되지 않기 때문에,
				// Network 를 사용할 수 있는 상태이면 Network 를 로부터 위치를 받아온다.
				if(loc == null && provider.equals(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) 
				{
					// A GPS provider with no cached fix falls back to the network provider's last
					// fix, when that provider is on.
					provider = LocationManager.NETWORK_PROVIDER;
					loc = locationManager.getLastKnownLocation(provider);
				}

				if (loc != null) 
				{
					Log.d(TAG, "lat = " + Double.toString(loc.getLatitude()) + ", lon = " + Double.toString(loc.getLongitude()));
					// SetPlaceData measures every place's distance from these shared statics.
					MyAppConstants.curLatitude = loc.getLatitude();
					MyAppConstants.curLongitude = loc.getLongitude();
				} 
				else
				{
					Log.d(TAG, "location null");
				}
				} 
			}

			// Approximate planar distance in meters between two points
			public float Distance(GeoPoint n1, GeoPoint n2){


				double lat1 = n1.getLatitude();
				double lon1 = n1.getLongitude();
				double lat2 = n2.getLatitude();
				double lon2 = n2.getLongitude();
				double mLat_factor = 1.110;
				double mLongi_factor = 0.884;
				// Degrees times 100000, each axis scaled by its factor: a latitude gap of 0.01
				// gives 0.01 × 100000 × 1.110 = 1110 m.
				double dx = (lat1 - lat2) * 100000 * mLat_factor;
				// A longitude gap of 0.01 gives 884 m, so 0.01 on both axes gives the square root
				// of 1110² + 884², about 1419.0 m.
				double dy = (lon1 - lon2) * 100000 * mLongi_factor;
				double distance = Math.sqrt((dx * dx) + (dy * dy));

				// "#.#" rounds to one decimal with half-even rounding, and Locale.US keeps '.' so
				// parseFloat can read it back.
				return Float.parseFloat(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(distance));
				}

	@Override
	public void onResume() {
		// Clears the shared target coordinates each time this list returns to the foreground.
		MyAppConstants.tarLatitude = 0;
		MyAppConstants.tarLongitude = 0;

		super.onResume();
	}

}
