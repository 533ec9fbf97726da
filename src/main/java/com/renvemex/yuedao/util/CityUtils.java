/*
 * Starts and stops one shared location client and stores the last location's province, city,
 * district, address and coordinates as strings through PreferenceUtils on the application context.
 * start and stop are synchronized on the class. start creates the client only when none exists;
 * stop discards it after stopping, so the next start builds a new one.
 */
package com.renvemex.yuedao.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renvemex.yuedao.QzlApplication;

public class CityUtils {
	private static LocationClient client;
	private static String provinceKey = "location_province";
	private static String cityKey = "location_city";
	private static String areaKey = "location_area";
	private static String lngKey = "location_lng";
	private static String latKey = "location_lat";
	private static String addrsKey = "location_addrs";

	public static synchronized void start(BDLocationListener listener) {
		if (client == null)
			client = new LocationClient(QzlApplication.getInstance());
		// Options are rebuilt and reapplied on every start, asking for GPS, bd09ll coordinates and
		// address details in the result.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);//打开GPS
		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);//返回的定位结果包含地址信息
		client.setLocOption(option);
		client.registerLocationListener(listener);
		client.requestLocation();
		client.start();
	}

	public static synchronized void stop() {
		// Only a started client is stopped and cleared; a client that was created but never
		// started is kept.
		if (client != null && client.isStarted()) {
			client.stop();
			client = null;
		}

	}

	public static void saveProvince(String province) {
		PreferenceUtils.putString(QzlApplication.getInstance(), provinceKey, province);
	}

	public static void saveCity(String city) {
		PreferenceUtils.putString(QzlApplication.getInstance(), cityKey, city);
	}

	public static String getCity() {
		return PreferenceUtils.getString(QzlApplication.getInstance(), cityKey, null);
	}

	public static String getDefaultCity() {
		// Falls back to 北京市 when nothing is stored under default_city.
		return PreferenceUtils.getString(QzlApplication.getInstance(), "default_city", "北京市");
	}

	public static void saveLng(String lng) {
		PreferenceUtils.putString(QzlApplication.getInstance(), lngKey, lng);
	}

	public static String getLng() {
		return PreferenceUtils.getString(QzlApplication.getInstance(), lngKey, null);
	}

	public static void saveLat(String lat) {
		PreferenceUtils.putString(QzlApplication.getInstance(), latKey, lat);
	}

	public static void saveArea(String area) {
		PreferenceUtils.putString(QzlApplication.getInstance(), areaKey, area);
	}

	public static String getLat() {
		return PreferenceUtils.getString(QzlApplication.getInstance(), latKey, null);
	}

	public static void saveLocation(BDLocation bdLocation) {
		// A null location changes nothing; otherwise each field is written with whatever the
		// location returns.
		if (bdLocation != null) {
			saveProvince(bdLocation.getProvince());

			saveCity(bdLocation.getCity());

			saveArea(bdLocation.getDistrict());
			saveAddress(bdLocation.getAddrStr());
			String lng = bdLocation.getLongitude() + "";
			String lat = bdLocation.getLatitude() + "";
			LogUtils.info("lnglat", "lng:" + lng + ",lat:" + lat + ",Double.MIN_VALUE:" + Double.MIN_VALUE);
			// A coordinate whose string equals that of Double.MIN_VALUE, 4.9E-324, is saved as an
			// empty string instead of the number.
			if (("" + Double.MIN_VALUE).equals(lng)) {
				lng = "";
			}
			if (("" + Double.MIN_VALUE).equals(lat)) {
				lat = "";
			}
			saveLat(lat);
			saveLng(lng);
		}
	}

	private static void saveAddress(String addrStr) {
		PreferenceUtils.putString(QzlApplication.getInstance(), addrsKey, addrStr);
	}
}
