/*
 * Reads the province_data.xml asset through ProvinceXmlHandler into a province, city and district
 * tree, then flattens it into name-keyed maps and an array of province names. Nothing is filled
 * until load() runs. load also sets the default province, city, district and zipcode from the
 * first entry at each level. Any failure is caught inside load, so fields may stay null or partly
 * filled.
 */
package com.renvemex.yuedao.util;

import android.content.res.AssetManager;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.domain.CityModel;
import com.renvemex.yuedao.domain.DistrictModel;
import com.renvemex.yuedao.domain.ProvinceModel;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddressData {
	/**
	 * Maps each province name to its city names, in file order.
	 */
	public Map<String, String[]> cities = new HashMap<>();
	/**
	 * Maps each city name to its district names; a city name repeated under two provinces keeps
	 * only the last one's districts.
	 */
	public Map<String, String[]> districts = new HashMap<>();
	/**
	 * Maps each district name to its zipcode across the whole file, so a repeated district name
	 * keeps the last zipcode read.
	 */
	public Map<String, String> zipcodes = new HashMap<>();

	/**
	 * 所有省
	 */
	public String[] provinceNames;
	/**
	 * 默认省、默认市
	 */
	public String defaultProvince, defaultCity;

	/**
	 * 默认区
	 */
	public String defaultDistrict = "";

	/**
	 * 默认区的邮政编码
	 */
	public String defaultZipcode = "";

	/**
	 * 从xml中加载地址
	 */
	public void load() {
		// The application instance must already exist, since the asset is read through its
		// AssetManager.
		AssetManager assetManager = QzlApplication.getInstance().getAssets();
		try {
			InputStream iS = assetManager.open("province_data.xml");
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			ProvinceXmlHandler xmlHandler = new ProvinceXmlHandler();
			parser.parse(iS, xmlHandler);
			iS.close();
			List<ProvinceModel> province_list = xmlHandler.getProvinces();
			if (province_list != null && !province_list.isEmpty()) {
				// Defaults come only from the first province's first city's first district; they
				// keep their initial values when the list or the first city list is empty.
				defaultProvince = province_list.get(0).getName();
				List<CityModel> city_list = province_list.get(0).getCityList();
				if (city_list != null && !city_list.isEmpty()) {
					defaultCity = city_list.get(0).getName();
					List<DistrictModel> district_list = city_list.get(0).getDistrictList();
					defaultDistrict = district_list.get(0).getName();
					defaultZipcode = district_list.get(0).getZipcode();
				}
			}
			provinceNames = new String[province_list.size()];
			/*读取市*/
			for (int i = 0; i < province_list.size(); i++) {
				provinceNames[i] = province_list.get(i).getName();
				List<CityModel> cityList = province_list.get(i).getCityList();
				String[] citynames = new String[cityList.size()];
				/*读取区县*/
				for (int j = 0; j < cityList.size(); j++) {
					citynames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(
							j).getDistrictList();
					String[] distrinctNameArray = new String[districtList
							.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList
							.size()];
					for (int k = 0; k < districtList.size(); k++) {
						DistrictModel districtModel = new DistrictModel(
								districtList.get(k).getName(), districtList.get(k).getZipcode());
						zipcodes.put(districtList.get(k).getName(), districtList.get(k)
								.getZipcode());
						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					districts.put(citynames[j], distrinctNameArray);
				}
				cities.put(province_list.get(i).getName(), citynames);
			}
		} catch (Throwable e) {
			// Any Throwable, parse errors included, is only printed; maps and arrays keep whatever
			// was filled before the failure.
			e.printStackTrace();
		}
	}

}
