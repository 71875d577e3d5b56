/*
 * Sends payment and 3-D Secure payment requests to BraviNix and signs them. Each call stamps the
 * request with the version, the API key and a SHA-256 signature built from the secret key and
 * payment fields. It then serialises the request to JSON and posts it to a URL that
 * BraviNixURLFactory picks from the setting. makePayment maps the reply to PaymentResponse, while
 * makePayment3D returns the raw body text. The signed fields must be set on the payment before
 * either call, because initHeaders reads them.
 */
package com.bravinix.client.service;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bravinix.client.model.request.payment.Payment;
import com.bravinix.client.model.request.payment.Payment3D;
import com.bravinix.client.model.response.PaymentResponse;
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.settings.url.BraviNixURL;
import com.bravinix.client.settings.url.BraviNixURLFactory;
import com.bravinix.client.util.BraviNixUtil;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Hesap islemlerini gerceklestirmek icin kullanilan metodlari barindirir.
 * 
 *
 */
public class PaymentService {

	private final Logger logger = LogManager.getRootLogger();
	ObjectMapper jsonObjectMapper = new ObjectMapper();
	BraviNixSetting braviNixSetting;

	String type = "application/json";

	public PaymentService(BraviNixSetting braviNixSetting) {
		this.braviNixSetting = braviNixSetting;
	}

	/**
	 * Odeme istegine gerekli bilgileri girer.
	 * 
	 * @param payment
	 * @param braviNixSetting
	 * @return
	 */
	private Payment initHeaders(Payment payment, BraviNixSetting braviNixSetting) {
		// Mutates and returns the same object; version and API key are set first, although neither
		// of them enters the signature string.
		payment.setVersion(braviNixSetting.getVersion());
		payment.setApikey(braviNixSetting.getApiKey());
		payment.setSignature(generateSignature(payment));
		return payment;
	}

	/**
	 * Odeme servisini cagirir.
	 * 
	 * @param payment
	 * @return
	 */
	public PaymentResponse makePayment(Payment payment) {
		try {

			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			// Reassignment yields the same instance, now carrying version, API key and signature.
			payment = initHeaders(payment, braviNixSetting);

			Client client = Client.create();

			WebResource webResource = client.resource(braviNixURL.getPaymentURL());

			// Serialised only after initHeaders so that the signature, version and API key appear
			// in the JSON.
			String paymentJSON = jsonObjectMapper.writeValueAsString(payment);

			ClientResponse response = webResource.type(type).post(ClientResponse.class, paymentJSON); // Send

			String responseString = response.getEntity(String.class);
			// Parsed without any status check; a body that does not match PaymentResponse raises
			// JsonMappingException, which is wrapped below.
			PaymentResponse paymentResponse = jsonObjectMapper.readValue(responseString, PaymentResponse.class); // Response

			logger.debug("");
			logger.debug("Payment Response:");
			// Logs the raw body text, not the mapped object.
			logger.debug(responseString);

			return paymentResponse;

		} catch (JsonGenerationException e) {
			e.printStackTrace();
			logger.error(e);
			throw new ClientHandlerException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			logger.error(e);
			throw new ClientHandlerException(e);
		} catch (UniformInterfaceException e) {
			e.printStackTrace();
			logger.error(e);
			throw e;
		} catch (ClientHandlerException e) {
			e.printStackTrace();
			logger.error(e);
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e);
			throw new ClientHandlerException(e);
		}
	}

	/**
	 * 3 D servisini cagirir.
	 * 
	 * @param payment
	 * @return
	 */
	public String makePayment3D(Payment3D payment) {
		try {

			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			// The return value is not needed because the Payment3D is changed in place; it is
			// passed where a Payment is expected, so it is signed over the same fields.
			initHeaders(payment, braviNixSetting);

			Client client = Client.create();

			WebResource webResource = client.resource(braviNixURL.getPayment3DSecureURL());

			String paymentJSON = jsonObjectMapper.writeValueAsString(payment);

			ClientResponse response = webResource.type(type).post(ClientResponse.class, paymentJSON); // Send

			// Returned without mapping, so the caller gets the 3-D Secure reply body as plain
			// text.
			String paymentResponse = response.getEntity(String.class); // Response

			logger.debug("");
			logger.debug("Payment3D Response:");
			logger.debug(paymentResponse);

			return paymentResponse;

		} catch (JsonGenerationException e) {
			e.printStackTrace();
			logger.error(e);
			throw new ClientHandlerException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			logger.error(e);
			throw new ClientHandlerException(e);
		} catch (UniformInterfaceException e) {
			e.printStackTrace();
			logger.error(e);
			throw e;
		} catch (ClientHandlerException e) {
			e.printStackTrace();
			logger.error(e);
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e);
			throw new ClientHandlerException(e);
		}
	}

	/**
	 * Imzayi baglar.
	 * 
	 * @param payment
	 * @return
	 */
	public String makeSignature(Payment payment) {

		// Concatenates with no separators, in order: secret key, transaction id, transaction time,
		// amount without commas, currency, installment; for example an amount of "1,250.00"
		// contributes "1250.00". A null field appends the text null, while a null amount throws
		// NullPointerException.
		StringBuilder signature = new StringBuilder();
		signature.append(braviNixSetting.getSecretKey());
		signature.append(payment.getTransactionId());
		signature.append(payment.getTransactionTime());
		signature.append(payment.getAmount().replaceAll(",", ""));
		signature.append(payment.getCurrency());
		signature.append(payment.getInstallment());

		return signature.toString();
	}

	/**
	 * Imza uretir.
	 * 
	 * @param payment
	 * @return
	 */
	public String generateSignature(Payment payment) {

		// Hashes the concatenated string with BraviNixUtil.sha256; the field order in
		// makeSignature decides the result, so changing it changes every signature.
		return BraviNixUtil.sha256(makeSignature(payment));

	}

}
