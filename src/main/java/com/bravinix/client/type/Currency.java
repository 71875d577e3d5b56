package com.bravinix.client.type;

/**
 * Currencies mapped to their code strings; TL sends TRY, the others send their own names.
 */
public enum Currency {

	TL("TRY"), EUR("EUR"), USD("USD"), GBP("GBP");
	
	private String code;

	public String getCode() {
		return code;
	}

	private Currency(String code) {
		this.code = code;
	}
}
