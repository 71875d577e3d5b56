/*
 * Basket item kinds, each carrying a numeric code; codes are not consecutive.
 */
package com.bravinix.client.type;

public enum BasketItemType {

	PHYSICAL(1), SHIPPING(3);
	
	private int code;

	public int getCode() {
		return code;
	}

	private BasketItemType(int code) {
		this.code = code;
	}
}
