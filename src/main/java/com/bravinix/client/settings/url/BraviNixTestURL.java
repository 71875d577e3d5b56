/*
 * Holds the test-environment endpoint set, with the same shape and lifecycle as the live one. The
 * constructor runs init, so getters are filled from the start. Setters replace single endpoints,
 * and a later init call resets all of them. Only hosts differ from live: api calls use the
 * apientgr host and the 3-D Secure page the entgr host.
 */
package com.bravinix.client.settings.url;

public class BraviNixTestURL implements BraviNixURL {

	private String paymentURL;
	private String payment3DSecureURL;
	private String refundURL;
	private String oauthURL;
	private String cardURL;
	private String cardQueryURL;
	
	@Override
	public BraviNixURL init() {
		paymentURL = "https://apientgr.bravinix.com/payments/pay";
		payment3DSecureURL = "https://entgr.bravinix.com/payment/threedsecure";
		refundURL = "https://apientgr.bravinix.com/payments/refund";
		oauthURL = "https://apientgr.bravinix.com/oauth/token";
		// The trailing slash matches the live card URL, since CardService uses the value as is for
		// register, delete and update.
		cardURL = "https://apientgr.bravinix.com/cards/";
		cardQueryURL = "https://apientgr.bravinix.com/cards/query";
		return this;
	}

	public BraviNixTestURL() {
		init();
	}

	@Override
	public String getPaymentURL() {
		return paymentURL;
	}

	public void setPaymentURL(String paymentURL) {
		this.paymentURL = paymentURL;
	}

	@Override
	public String getPayment3DSecureURL() {
		return payment3DSecureURL;
	}

	public void setPayment3DSecureURL(String payment3dSecureURL) {
		payment3DSecureURL = payment3dSecureURL;
	}

	@Override
	public String getRefundURL() {
		return refundURL;
	}

	public void setRefundURL(String refundURL) {
		this.refundURL = refundURL;
	}

	@Override
	public String getOauthURL() {
		return oauthURL;
	}

	public void setOauthURL(String oauthURL) {
		this.oauthURL = oauthURL;
	}

	@Override
	public String getCardURL() {
		return cardURL;
	}

	public void setCardURL(String cardURL) {
		this.cardURL = cardURL;
	}
	
	@Override
	public String getCardQueryURL() {
		return cardQueryURL;
	}

	public void setCardQueryURL(String cardQueryURL) {
		this.cardQueryURL = cardQueryURL;
	}
}
