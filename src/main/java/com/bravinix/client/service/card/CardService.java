/*
 * Runs card register, delete, update and query calls against the card endpoints and returns the
 * parsed JSON reply. Each public method either logs in through OAuthService for a fresh token or
 * takes one from the caller. It then hands off to createBearerRequest, which stamps version and
 * API key onto the request, picks the endpoint, serializes the request, sends it with the given
 * HTTP method and maps the body onto the response class. The only state shared between calls is
 * the setting and the JSON mapper.
 */
package com.bravinix.client.service.card;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bravinix.client.model.header.BraviNixCardHeader;
import com.bravinix.client.model.request.card.CardDeleteRequest;
import com.bravinix.client.model.request.card.CardQueryRequest;
import com.bravinix.client.model.request.card.CardRegisterRequest;
import com.bravinix.client.model.request.card.CardUpdateRequest;
import com.bravinix.client.model.response.OAuthResponse;
import com.bravinix.client.model.response.card.CardDeleteResponse;
import com.bravinix.client.model.response.card.CardQueryResponse;
import com.bravinix.client.model.response.card.CardRegisterResponse;
import com.bravinix.client.model.response.card.CardUpdateResponse;
import com.bravinix.client.service.OAuthService;
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.settings.url.BraviNixURL;
import com.bravinix.client.settings.url.BraviNixURLFactory;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sends card register, delete, update and query calls to the BraviNix card API with a bearer
 * token, and fills in version and API key from the setting on every request.
 */
public class CardService {

	private final Logger logger = LogManager.getRootLogger();
	/**
	 * One mapper per service instance serves every call, writing requests and reading replies.
	 */
	ObjectMapper jsonObjectMapper = new ObjectMapper();

	/**
	 * Read on every call for version, API key and, through the URL factory, test mode, so later
	 * changes to it apply to the next request.
	 */
	BraviNixSetting braviNixSetting;

	public CardService(BraviNixSetting braviNixSetting) {
		this.braviNixSetting = braviNixSetting;
	}

	/**
	 * Mutates the caller's request in place and returns the same object, overwriting any version
	 * or API key already set on it.
	 */
	private BraviNixCardHeader initHeaders(BraviNixCardHeader request, BraviNixSetting braviNixSetting) {
		request.setVersion(braviNixSetting.getVersion());
		request.setApikey(braviNixSetting.getApiKey());
		return request;
	}

	/**
	 * These single-argument overloads build a new OAuthService and log in on every call, so each
	 * card call costs an extra token round trip.
	 */
	public CardRegisterResponse registerCard(CardRegisterRequest request) {
		OAuthService oauthService = new OAuthService(braviNixSetting);
		OAuthResponse oAuthResponse = oauthService.login();

		return createBearerRequest(request, oAuthResponse, CardRegisterResponse.class, "POST");

	}

	public CardDeleteResponse deleteCard(CardDeleteRequest request) {
		OAuthService oauthService = new OAuthService(braviNixSetting);
		OAuthResponse oAuthResponse = oauthService.login();

		return createBearerRequest(request, oAuthResponse, CardDeleteResponse.class, "DELETE");

	}

	public CardUpdateResponse updateCard(CardUpdateRequest request) {
		OAuthService oauthService = new OAuthService(braviNixSetting);
		OAuthResponse oAuthResponse = oauthService.login();

		return createBearerRequest(request, oAuthResponse, CardUpdateResponse.class, "PUT");

	}

	public CardQueryResponse queryCard(CardQueryRequest request) {
		OAuthService oauthService = new OAuthService(braviNixSetting);
		OAuthResponse oAuthResponse = oauthService.login();

		// Query also uses POST with a JSON body; only the instanceof check in createBearerRequest
		// sends it to the query endpoint.
		return createBearerRequest(request, oAuthResponse, CardQueryResponse.class, "POST");

	}

	/**
	 * These overloads reuse a caller-held token and skip the login; a null oAuthResponse causes a
	 * NullPointerException at getAccessToken, which none of the catch blocks handle.
	 */
	public CardRegisterResponse registerCard(CardRegisterRequest request, OAuthResponse oAuthResponse) {

		return createBearerRequest(request, oAuthResponse, CardRegisterResponse.class, "POST");

	}

	public CardDeleteResponse deleteCard(CardDeleteRequest request, OAuthResponse oAuthResponse) {

		return createBearerRequest(request, oAuthResponse, CardDeleteResponse.class, "DELETE");

	}

	public CardUpdateResponse updateCard(CardUpdateRequest request, OAuthResponse oAuthResponse) {

		return createBearerRequest(request, oAuthResponse, CardUpdateResponse.class, "PUT");

	}

	public CardQueryResponse queryCard(CardQueryRequest request, OAuthResponse oAuthResponse) {

		return createBearerRequest(request, oAuthResponse, CardQueryResponse.class, "POST");

	}

	/**
	 * When serialization, transport or parsing fails, the exception is logged and thrown on as a
	 * ClientHandlerException or UniformInterfaceException.
	 */
	private <T> T createBearerRequest(BraviNixCardHeader request, OAuthResponse oAuthResponse, Class<T> valueType,
			String method) {

		// Every path either assigns this or throws; it stays null only when the body is the JSON
		// literal null.
		T response = null;

		try {
			String type = "application/json";

			// A new URL object is built per call, so flipping test mode switches hosts on the next
			// request.
			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			request = initHeaders(request, braviNixSetting);

			Client client = Client.create();
			// query requests go to their own endpoint, all others to the card endpoint
			String requestURL = braviNixURL.getCardURL();
			// For example, a CardQueryRequest goes to the cards/query URL, while register, delete
			// and update all share the cards/ base URL.
			if (request instanceof CardQueryRequest) {
				requestURL = braviNixURL.getCardQueryURL();
			}

			WebResource webResource = client.resource(requestURL);

			String requestJSON = jsonObjectMapper.writeValueAsString(request);

			// The method string is passed to Jersey as given, so DELETE is also sent with a JSON
			// body.
			ClientResponse clientResponse = webResource.header("Authorization",
					"Bearer " + oAuthResponse.getAccessToken()).type(type).method(method,
							ClientResponse.class, requestJSON);

			// The body is read whatever the HTTP status, so error replies are still mapped onto
			// valueType; Jersey throws UniformInterfaceException here on a 204 status.
			String responseString = clientResponse.getEntity(String.class);

			response = jsonObjectMapper.readValue(responseString, valueType);

		} catch (JsonGenerationException e) {
			logger.error(e);
			e.printStackTrace();
			throw new ClientHandlerException(e);

		} catch (JsonMappingException e) {
			logger.error(e);
			e.printStackTrace();
			throw new ClientHandlerException(e);

		} catch (UniformInterfaceException e) {
			logger.error(e);
			e.printStackTrace();
			throw e;

		} catch (ClientHandlerException e) {
			logger.error(e);
			e.printStackTrace();
			throw e;

		} catch (IOException e) {
			logger.error(e);
			e.printStackTrace();
			throw new ClientHandlerException(e);

		}

		return response;
	}

}
