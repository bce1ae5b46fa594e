/*
 * Serves a grid with generated rows: four column definitions with localized headers, and 150 rows
 * rebuilt on each request. getGridData reads the request parameters and may filter rows by a
 * substring match on one field. It then cuts out one page and reports the filtered total. No state
 * is kept between calls.
 */
package com.hs.atic.analysis.util;

import com.hs.atic.util.LocaleUtil;
import com.security.logserver.module.condition.interfaces.condition.ColumnModel;
import com.security.logserver.module.condition.interfaces.condition.IGrid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ZoneDataStub implements IGrid {

	public List<ColumnModel> getGirdColumnModels(Map<String, Object> args) {

		List<ColumnModel> mlst = new ArrayList<ColumnModel>();
		ColumnModel cm = new ColumnModel("id", "ID", "string", "100","true", false, "");
		mlst.add(cm);
		cm = new ColumnModel("name", LocaleUtil.INSTANCE.getText("atic.user.name"), "string", "100", "true", true, "");
		mlst.add(cm);
		cm = new ColumnModel("desc", LocaleUtil.INSTANCE.getText("atic.user.desc"), "number", "100", "true", false, "");
		mlst.add(cm);
		cm = new ColumnModel("type", LocaleUtil.INSTANCE.getText("atic.user.type"), "string", "100", "", false, "");
		mlst.add(cm);
		return mlst;

	}

	public Map<String, Object> getGridData(Map<String, String> map) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		List<Object> data = new ArrayList<Object>();

		// Filtering applies only when both the field name and the search text are non-blank;
		// otherwise every generated row for the device is used.
		if(!StringUtils.isBlank(map.get("searchName")) && !StringUtils.isBlank(map.get("searchValue"))){
			data = processData4Query(map);
		}else{
			String deviceId = map.get("deviceId");
			data = getData(deviceId);
		}

		if (map.containsKey("page")) {

			// Pages are 1-based, and a present page key requires a numeric records value. Example:
			// page 3 with 50 records spans indices 100 to 150, clipped to the 150 rows; a page
			// past the end yields an empty list.
			int page = Integer.parseInt(map.get("page"));
			int records = Integer.parseInt(map.get("records"));
			int bIndex = (page - 1) * records;
			int eIndex = bIndex + records;

			if (bIndex < data.size()) {
				if (eIndex > data.size()) {
					eIndex = data.size();
				}
				resultMap.put("rows", data.subList(bIndex, eIndex));
			} else {
				resultMap.put("rows", new ArrayList<Object>());
			}

		} else {
			resultMap.put("rows", data);
		}

		// The total counts all filtered rows, not just the returned page.
		resultMap.put("total", data.size());

		return resultMap;

	}

	private List<Object> processData4Query(Map<String, String> map){
		List<Object> data = new ArrayList<Object>();
		String deviceId = map.get("deviceId");
		String name = map.get("searchName");
		String value = map.get("searchValue");
		Iterator<Object> it = getData(deviceId).iterator();

		Map<String,Object> obj = null;
		String fieldName = "";
		while(it.hasNext()){
			 obj = (Map<String,Object>)it.next();
			 fieldName = obj.get(name) == null ? null : String.valueOf(obj.get(name));
			 // Rows lacking the field, or holding a blank value for it, are skipped.
			 if(StringUtils.isBlank(fieldName)){
				 continue;
			 }else{
				 // lastIndexOf finding the text anywhere in the value makes this a case-sensitive
				 // substring match.
				 if(fieldName.lastIndexOf(value) != -1){			
					 data.add(obj);
				 }
			 }	
			 
		}
		return data;
	}

	private List<Object> getData(String deviceId) {

		List<Object> data = new ArrayList<Object>();
			
		Map<String, Object> m = null;
		m = new HashMap<String, Object>();
		// Row 0 echoes the device id in its desc field. Rows 1 to 149 get name i, desc 15 + i as
		// text, and a fixed type.
		m.put("id", 0);
		m.put("name", "all");
		m.put("desc", deviceId);
		m.put("type", "all");
		data.add(m);

		for (int i = 1; i < 150; i++) {
			m = new HashMap<String, Object>();
			m.put("id", i);
			m.put("name", "name" + i);
			m.put("desc", String.valueOf(15 + i));
			m.put("type", "male");
			data.add(m);
		}

		return data;
	}

}
