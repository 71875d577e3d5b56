/*
 * Sends refund requests to BraviNix. makeRefund stamps the refund with the version, the API key
 * and a SHA-256 signature over the secret key and refund fields, then serialises it to JSON. It
 * posts the JSON to the refund URL chosen from the setting and maps the reply to RefundResponse.
 * The signed fields, including the reference transaction id, must be set before the call.
 */
package com.bravinix.client.service;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bravinix.client.model.request.payment.Refund;
import com.bravinix.client.model.response.RefundResponse;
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
 * Iade islemlerini gerceklestirmek icin kullanilan metodlari barindirir.
 * 
 *
 */
public class RefundService {

	private final Logger logger = LogManager.getRootLogger();
	ObjectMapper jsonObjectMapper = new ObjectMapper();
	BraviNixSetting braviNixSetting;

	String type = "application/json";

	public RefundService(BraviNixSetting braviNixSetting) {
		this.braviNixSetting = braviNixSetting;
	}

	/**
	 * Iade istegine gerekli bilgileri girer.
	 * 
	 * @param refund
	 * @param braviNixSetting
	 * @return
	 */
	private Refund initHeaders(Refund refund, BraviNixSetting braviNixSetting) {
		// Mutates and returns the same refund; the signature is set last, but version and API key
		// are not part of what it covers.
		refund.setVersion(braviNixSetting.getVersion());
		refund.setApikey(braviNixSetting.getApiKey());

		refund.setSignature(generateSignature(refund));
		return refund;
	}

	/**
	 * Iade servisini cagirir.
	 * 
	 * @param refund
	 * @return
	 */
	public RefundResponse makeRefund(Refund refund) {
		try {

			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			// Signing must come before serialisation below, or the JSON would go out without a
			// signature.
			refund = initHeaders(refund, braviNixSetting);

			Client client = Client.create();

			WebResource webResource = client.resource(braviNixURL.getRefundURL());

			String refundJSON = jsonObjectMapper.writeValueAsString(refund);

			ClientResponse clientResponse = webResource.type(type).post(ClientResponse.class, refundJSON);

			String responseString = clientResponse.getEntity(String.class);
			// Mapped without a status check; a reply that does not fit RefundResponse raises
			// JsonMappingException.
			RefundResponse response = jsonObjectMapper.readValue(responseString, RefundResponse.class);

			logger.info("");
			logger.info("Refund Response:");
			logger.info(responseString);

			return response;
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
	 * @param refund
	 * @return
	 */
	public String makeSignature(Refund refund) {

		// Concatenates with no separators: secret key, transaction id, reference transaction id,
		// transaction time, amount without commas, currency; unlike a payment, no installment is
		// included. For example, ids "T2" and "T1" with amount "1,000" give
		// secret+"T2"+"T1"+time+"1000"+currency.
		StringBuilder signature = new StringBuilder();
		signature.append(braviNixSetting.getSecretKey());
		signature.append(refund.getTransactionId());
		signature.append(refund.getReferenceTransactionId());
		signature.append(refund.getTransactionTime());
		// A null amount throws NullPointerException here, before any request is sent; other null
		// fields append the text null.
		signature.append(refund.getAmount().replaceAll(",", ""));
		signature.append(refund.getCurrency());

		return signature.toString();
	}

	/**
	 * Imza uretir.
	 * 
	 * @param refund
	 * @return
	 */
	public String generateSignature(Refund refund) {

		// SHA-256 of the concatenated string via BraviNixUtil.
		return BraviNixUtil.sha256(makeSignature(refund));

	}

}
