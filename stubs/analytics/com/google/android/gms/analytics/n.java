// Stands in for Google's analytics library, which no registry here serves: builds a screen-view
// hit.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class n {

	public Map<String, String> a() {
		Map<String, String> hit = new LinkedHashMap<String, String>();
		hit.put("type", "screenview");
		return hit;
	}
}
