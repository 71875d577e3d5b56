package com.bravinix.client.settings;

/**
 * What every service needs to reach the API: the API version, the merchant's API and secret keys,
 * and whether the test endpoints are used.
 */
public class BraviNixSetting {

	private String version;
	private String apiKey;
	private String secretKey;
	/**
	 * This is a primitive, so a setting never told otherwise is not in test mode. The strings stay
	 * null until set, and nothing here checks them.
	 */
	private boolean testMode;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public boolean isTestMode() {
		return testMode;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
}
