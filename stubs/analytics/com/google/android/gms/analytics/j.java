// Stands in for Google's analytics library, which no registry here serves: the shared entry
// point that hands out a tracker for a tracking id.
package com.google.android.gms.analytics;

import android.content.Context;

public class j {

	private static j instance;

	public static synchronized j a(Context context) {
		if (instance == null) {
			instance = new j();
		}
		return instance;
	}

	public p a(String trackingId) {
		return new p(trackingId);
	}
}
