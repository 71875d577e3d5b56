/*
 * Endpoint set each environment supplies; init fills it and returns itself.
 */
package com.bravinix.client.settings.url;

public interface BraviNixURL {

	BraviNixURL init();
	String getPaymentURL();
	String getPayment3DSecureURL();
	String getRefundURL();
	String getOauthURL();
	String getCardURL();
	String getCardQueryURL();
}
