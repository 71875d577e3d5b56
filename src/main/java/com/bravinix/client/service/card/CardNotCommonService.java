/*
 * Registers, deletes, updates and queries stored cards through the BraviNix card endpoints. Each
 * call stamps the version and API key onto the request, with no signature, and serialises it to
 * JSON. It sends the JSON with a Bearer token taken from an OAuthResponse, so a login result is
 * needed first, and maps the reply to the matching response type. Register, delete and update
 * share the card URL and differ only by HTTP method (POST, DELETE, PUT), while query posts to its
 * own URL. On failure exceptions are printed and rethrown, not logged, with JSON and I/O errors
 * wrapped as ClientHandlerException.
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
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.settings.url.BraviNixURL;
import com.bravinix.client.settings.url.BraviNixURLFactory;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Kart islemlerini gerceklestirmek icin kullanilan metodlari barindirir.
 * 
 *
 */
public class CardNotCommonService {

	/**
	 * java.util.logging at its default setup shows INFO and above, so the fine and config messages
	 * in this class are hidden unless the level is lowered.
	 */
	Logger logger = Logger.getLogger(CardNotCommonService.class.getName());
	ObjectMapper jsonObjectMapper = new ObjectMapper();

	BraviNixSetting braviNixSetting;
	String type = "application/json";

	public CardNotCommonService(BraviNixSetting braviNixSetting) {
		this.braviNixSetting = braviNixSetting;
	}

	/**
	 * Gerekli headerlari set eder.
	 * 
	 * @param request
	 * @param braviNixSetting
	 * @return
	 */
	private BraviNixCardHeader initHeaders(BraviNixCardHeader request, BraviNixSetting braviNixSetting) {
		// Sets only the version and API key; card requests carry no signature, unlike payments and
		// refunds.
		request.setVersion(braviNixSetting.getVersion());
		request.setApikey(braviNixSetting.getApiKey());
		return request;
	}

	/**
	 * Kullanicinin kartini ekler.
	 * 
	 * @param request
	 * @param oAuthResponse
	 * @return
	 */
	public CardRegisterResponse registerCard(CardRegisterRequest request, OAuthResponse oAuthResponse) {
		try {
			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			// The return value is ignored because the request is changed in place; each request
			// type is accepted here as a BraviNixCardHeader.
			initHeaders(request, braviNixSetting);

			Client client = Client.create();

			WebResource webResource = client.resource(braviNixURL.getCardURL());

			// Serialised after initHeaders so the version and API key appear in the JSON.
			String registerCardRequestJSON = jsonObjectMapper.writeValueAsString(request);
			logger.fine("RegisterCardRequest Request:");
			logger.fine(registerCardRequestJSON);

			// A null oAuthResponse throws NullPointerException before any request is sent; a null
			// token is sent as the text "Bearer null".
			ClientResponse response = webResource
					.header("Authorization", "Bearer " + oAuthResponse.getAccessToken())
					.type(type).post(ClientResponse.class, registerCardRequestJSON);

			String responseString = response.getEntity(String.class);
			// The body is mapped whatever the HTTP status; a mismatch raises JsonMappingException,
			// which is wrapped below.
			CardRegisterResponse registerCardRequestResponse = jsonObjectMapper.readValue(responseString,
					CardRegisterResponse.class);

			logger.fine("");
			logger.fine("RegisterCardRequest Response:");
			logger.fine(responseString);

			return registerCardRequestResponse;
		} catch (JsonGenerationException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (UniformInterfaceException e) {
			e.printStackTrace();
			throw e;
		} catch (ClientHandlerException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		}
	}

	/**
	 * Kullanicinin kartini siler.
	 * 
	 * @param request
	 * @param oAuthResponse
	 * @return
	 */
	public CardDeleteResponse deleteCard(CardDeleteRequest request, OAuthResponse oAuthResponse) {
		try {
			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			initHeaders(request, braviNixSetting);

			Client client = Client.create();
			WebResource webResource = client.resource(braviNixURL.getCardURL());

			String requestJSON = jsonObjectMapper.writeValueAsString(request);

			logger.fine("Delete Card Request:");
			logger.fine(requestJSON);

			// Sends the JSON as the body of a DELETE to the same card URL that registerCard posts
			// to, so the HTTP method alone tells the server which operation is meant.
			ClientResponse clientResponse = webResource
					.header("Authorization", "Bearer " + oAuthResponse.getAccessToken())
					.type(type).delete(ClientResponse.class, requestJSON);

			String responseString = clientResponse.getEntity(String.class);
			CardDeleteResponse response = jsonObjectMapper.readValue(responseString, CardDeleteResponse.class);

			logger.fine("");
			logger.fine("Delete Card Response:");
			logger.fine(responseString);

			return response;
		} catch (JsonGenerationException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (UniformInterfaceException e) {
			e.printStackTrace();
			throw e;
		} catch (ClientHandlerException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		}
	}

	/**
	 * Kullanicinin kartini gunceller.
	 * 
	 * @param request
	 * @param oAuthResponse
	 * @return
	 */
	public CardUpdateResponse updateCard(CardUpdateRequest request, OAuthResponse oAuthResponse) {
		try {
			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			initHeaders(request, braviNixSetting);

			Client client = Client.create();
			WebResource webResource = client.resource(braviNixURL.getCardURL());

			String requestJSON = jsonObjectMapper.writeValueAsString(request);

			logger.fine("Update Card Request:");
			logger.fine(requestJSON);

			// PUT to the shared card URL marks this as an update rather than a register or delete.
			ClientResponse clientResponse = webResource
					.header("Authorization", "Bearer " + oAuthResponse.getAccessToken())
					.type(type).put(ClientResponse.class, requestJSON);

			String responseString = clientResponse.getEntity(String.class);
			CardUpdateResponse response = jsonObjectMapper.readValue(responseString, CardUpdateResponse.class);

			logger.fine("");
			logger.fine("Update Card Response:");
			logger.fine(responseString);

			return response;
		} catch (JsonGenerationException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (UniformInterfaceException e) {
			e.printStackTrace();
			throw e;
		} catch (ClientHandlerException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		}
	}

	/**
	 * Kullanicinin kartini sorgular.
	 * 
	 * @param request
	 * @param oAuthResponse
	 * @return
	 */
	public CardQueryResponse queryCard(CardQueryRequest request, OAuthResponse oAuthResponse) {
		try {
			BraviNixURL braviNixURL = BraviNixURLFactory.getBraviNixURL(braviNixSetting);

			initHeaders(request, braviNixSetting);

			Client client = Client.create();
			// Query is the only card call that uses a separate URL, and it uses POST with the
			// request in the body.
			WebResource webResource = client.resource(braviNixURL.getCardQueryURL());

			String requestJSON = jsonObjectMapper.writeValueAsString(request);

			// Logged at CONFIG rather than FINE, so these lines appear at a higher level than the
			// other card calls' request logs.
			logger.config("Query Card Request:");
			logger.config(requestJSON);

			ClientResponse clientResponse = webResource
					.header("Authorization", "Bearer " + oAuthResponse.getAccessToken())
					.type(type).post(ClientResponse.class, requestJSON);

			String responseString = clientResponse.getEntity(String.class);
			CardQueryResponse response = jsonObjectMapper.readValue(responseString, CardQueryResponse.class);

			logger.config("");
			logger.config("Query Card Response:");
			// The body is logged at FINE while its label above is at CONFIG, so with the level at
			// CONFIG the label appears without the body.
			logger.fine(responseString);

			return response;
		} catch (JsonGenerationException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		} catch (UniformInterfaceException e) {
			e.printStackTrace();
			throw e;
		} catch (ClientHandlerException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw new ClientHandlerException(e);
		}
	}

}
