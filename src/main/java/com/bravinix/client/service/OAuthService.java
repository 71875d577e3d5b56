/*
 * Obtains an OAuth token from the BraviNix OAuth endpoint. login takes the endpoint from the
 * setting given at construction and posts a password-grant body, authenticated with HTTP Basic
 * using the API key and secret key. It then parses the reply into an OAuthResponse, which the card
 * service methods take to build their Bearer header. Failures are printed, logged and rethrown,
 * with JSON and I/O errors wrapped as ClientHandlerException.
 */
package com.bravinix.client.service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bravinix.client.model.response.OAuthResponse;
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.settings.url.BraviNixURL;
import com.bravinix.client.settings.url.BraviNixURLFactory;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Bravinix Oauth servisleri.
 * 
 *
 */
public class OAuthService {

	private final Logger logger = LogManager.getRootLogger();
	ObjectMapper jsonObjectMapper = new ObjectMapper();
	BraviNixSetting braviNixSetting;

	/**
	 * Media type sent as Content-Type on every request of this service, including the plain
	 * grant_type body of login.
	 */
	String type = "application/json";

	public OAuthService(BraviNixSetting braviNixSetting) {
		this.braviNixSetting = braviNixSetting;
	}

	/**
	 * Kullanicinin login olmasini saglar.
	 * 
	 * @return OAuthResponse
	 */
	public OAuthResponse login() {
		try {
			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			// A new Jersey client is created on each call, so the Basic auth filter added below
			// applies only to this call's client and filters never pile up across logins.
			Client client = Client.create();

			WebResource webResource = client.resource(braviNixURL.getOauthURL());

			String oauthJSON = "grant_type=password";

			// The filter must be added before the post so the Authorization header goes out with
			// the request; both credentials are read from the setting on every call.
			client.addFilter(new HTTPBasicAuthFilter(braviNixSetting.getApiKey(), braviNixSetting.getSecretKey()));

			ClientResponse response = webResource.type(type).post(ClientResponse.class, oauthJSON);

			// The body is read as text and mapped whatever the HTTP status, since no status check
			// is made; a body that does not fit OAuthResponse ends in a JsonMappingException.
			String oauthResponseString = response.getEntity(String.class);
			OAuthResponse oauthResponse = jsonObjectMapper.readValue(oauthResponseString, OAuthResponse.class);
			 

			logger.info("");
			logger.info("OAuth Response:");
			// Logs the parsed object through its toString, not the raw body.
			logger.info(oauthResponse);

			return oauthResponse;
		} catch (JsonParseException e) {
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

}
