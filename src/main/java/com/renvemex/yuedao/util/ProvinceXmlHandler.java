/*
 * SAX handler that builds a list of ProvinceModel from province, city and district elements, each
 * province holding its cities and each city its districts. startElement creates the current model
 * from attributes by position, and endElement attaches it to its current parent, so XML nesting
 * decides the tree. Text content is ignored.
 */
package com.renvemex.yuedao.util;

import com.renvemex.yuedao.domain.CityModel;
import com.renvemex.yuedao.domain.DistrictModel;
import com.renvemex.yuedao.domain.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlHandler extends DefaultHandler {

	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();
	private List<ProvinceModel> provinces = new ArrayList<>();

	public ProvinceXmlHandler() {
		super();
	}

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
							 Attributes attributes) {
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			// The first attribute is taken as the name, whatever that attribute is called.
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());

		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(attributes.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(attributes.getValue(0));
			// District elements need a second attribute, which is read as the zipcode.
			currentDistrict.setZipcode(attributes.getValue(1));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("district")) {
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			// A province joins the list only at its end tag, after all its cities are attached.
			provinces.add(currentProvince);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
	}

}
