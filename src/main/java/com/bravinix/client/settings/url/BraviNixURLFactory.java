/*
 * Chooses test or live endpoints from the setting's test flag, returning a new object each call.
 */
package com.bravinix.client.settings.url;

import com.bravinix.client.settings.BraviNixSetting;

public class BraviNixURLFactory {

	public static BraviNixURL getBraviNixURL(BraviNixSetting braviNixSetting) {
		if (braviNixSetting.isTestMode()) {
			return new BraviNixTestURL();
		} else {
			return new BraviNixLiveURL();
		}
	}

}
