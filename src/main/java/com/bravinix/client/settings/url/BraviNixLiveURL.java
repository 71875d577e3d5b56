/*
 * Holds the production endpoint set. The constructor calls init, so every getter returns a filled
 * URL unless a setter later stores something else. The setters override single endpoints after
 * construction, and calling init again restores all six defaults. init returns this so a caller
 * can chain it.
 */
package com.bravinix.client.settings.url;

public class BraviNixLiveURL implements BraviNixURL {

	private String paymentURL;
	private String payment3DSecureURL;
	private String refundURL;
	private String oauthURL;
	private String cardURL;
	private String cardQueryURL;

	@Override
	public BraviNixURL init() {
		paymentURL = "https://api.bravinix.com/payments/pay";
		// The 3-D Secure page is on the www host, not the api host used by the other endpoints.
		payment3DSecureURL = "https://www.bravinix.com/payment/threedsecure";
		refundURL = "https://api.bravinix.com/payments/refund";
		oauthURL = "https://api.bravinix.com/oauth/token";
		// The trailing slash is kept because CardService sends register, delete and update to this
		// URL unchanged.
		cardURL = "https://api.bravinix.com/cards/";
		cardQueryURL = "https://api.bravinix.com/cards/query";
		return this;
	}

	public BraviNixLiveURL() {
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
