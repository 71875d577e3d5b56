/*
 * Drives each service of the library end to end against one BraviNixStub server that the whole
 * class shares. The server starts once on a free port before any test. Its port goes into the
 * system property stub.port, which the https handler reads at every connection, so all https calls
 * reach it. The server keeps its tokens, payments and cards in memory across tests. For that
 * reason, tests that depend on earlier state create it first (a payment before its refund, a card
 * before a saved-card payment), and each card test uses its own merchant user id.
 */
package com.bravinix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravinix.client.model.Card;
import com.bravinix.client.model.MerchantCardDto;
import com.bravinix.client.model.request.card.CardDeleteRequest;
import com.bravinix.client.model.request.card.CardQueryRequest;
import com.bravinix.client.model.request.card.CardRegisterRequest;
import com.bravinix.client.model.request.card.CardUpdateRequest;
import com.bravinix.client.model.request.card.SavedCardPayment;
import com.bravinix.client.model.request.payment.Payment;
import com.bravinix.client.model.request.payment.Payment3D;
import com.bravinix.client.model.request.payment.Refund;
import com.bravinix.client.model.response.OAuthResponse;
import com.bravinix.client.model.response.card.CardDeleteResponse;
import com.bravinix.client.model.response.card.CardQueryResponse;
import com.bravinix.client.service.OAuthService;
import com.bravinix.client.service.PaymentService;
import com.bravinix.client.service.RefundService;
import com.bravinix.client.service.card.CardNotCommonService;
import com.bravinix.client.service.card.CardService;
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.type.Currency;
import com.sun.jersey.api.client.ClientHandlerException;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.BraviNixStub;

/**
 * Every job through the library's services, against the stand-in of the API that the https
 * handler of stubs/ points them at.
 */
class ServicesTest {

	/**
	 * Shared by every test and stopped only after the last one.
	 */
	private static BraviNixStub stub;

	@BeforeAll
	static void startStub() throws IOException {
		stub = BraviNixStub.start(0, "key", "secret");
		// This must be set before any service call, since the https handler parses this property
		// on each connection and fails without it.
		System.setProperty("stub.port", String.valueOf(stub.port()));
	}

	@AfterAll
	static void stopStub() {
		stub.stop();
	}

	/**
	 * Builds settings in test mode with the api key the server was started with. Only the secret
	 * varies, and "wrong" makes both the server's token check and its signature checks fail.
	 */
	static BraviNixSetting setting(String secretKey) {
		BraviNixSetting setting = new BraviNixSetting();
		setting.setVersion("1.0");
		setting.setApiKey("key");
		setting.setSecretKey(secretKey);
		setting.setTestMode(true);
		return setting;
	}

	/**
	 * Builds a one-installment payment in TL. The amount carries a thousands comma, which the
	 * signature leaves out, as RulesTest shows for "1,250.00".
	 */
	static Payment payment(String transactionId) {
		Card card = new Card();
		card.setCardHolderName("Ayşe Yılmaz");
		card.setCardNumber("4543600299100712");
		card.setExpireMonth("11");
		card.setExpireYear("2030");
		card.setSecuritycode("000");
		Payment payment = new Payment();
		payment.setTransactionId(transactionId);
		payment.setTransactionTime("20261212120000");
		payment.setAmount("1,250.00");
		payment.setCurrency(Currency.TL.getCode());
		payment.setInstallment("1");
		payment.setCard(card);
		return payment;
	}

	/**
	 * The server rejects a registration that lacks a merchant user id or has a card number shorter
	 * than ten characters; this one passes both checks.
	 */
	private static CardRegisterRequest register(String merchantUserId) {
		CardRegisterRequest request = new CardRegisterRequest();
		request.setFullName("Ayşe Yılmaz");
		request.setCardNumber("4543600299100712");
		request.setExpireMonth("11");
		request.setExpireYear("2030");
		request.setMerchantUserId(merchantUserId);
		request.setMerchantUserCardId("card-1");
		return request;
	}

	private static CardQueryRequest query(String merchantUserId) {
		CardQueryRequest request = new CardQueryRequest();
		request.setMerchantUserId(merchantUserId);
		return request;
	}

	/**
	 * Changes only the expiry. The server applies just ExpireMonth and ExpireYear, and refuses
	 * when the merchant user id is not the card's owner.
	 */
	private static CardUpdateRequest update(String id, String merchantUserId) {
		CardUpdateRequest request = new CardUpdateRequest();
		request.setId(id);
		request.setMerchantUserId(merchantUserId);
		request.setExpireMonth("12");
		request.setExpireYear("2031");
		return request;
	}

	private static CardDeleteRequest delete(String id, String merchantUserId) {
		CardDeleteRequest request = new CardDeleteRequest();
		request.setId(id);
		request.setMerchantUserId(merchantUserId);
		return request;
	}

	/**
	 * Reads only the first card, which is the updated one because each caller's merchant user id
	 * has a single card.
	 */
	private static void assertUpdated(CardQueryResponse cards, String id) {
		MerchantCardDto card = cards.getMerchantCardDtos().get(0);
		assertEquals(id, card.getId());
		assertEquals("12", card.getExpireMonth());
		assertEquals("2031", card.getExpireYear());
	}

	@Test
	void loginAnswersABearerToken() {
		OAuthResponse token = new OAuthService(setting("secret")).login();
		assertNotNull(token.getAccessToken());
		assertEquals("bearer", token.getTokenType());
	}

	@Test
	void loginWithAWrongSecretKeyThrows() {
		// The server answers 401 when the Basic credentials don't match its key and secret, and
		// the test expects the library to raise that as a ClientHandlerException.
		assertThrows(ClientHandlerException.class, () -> new OAuthService(setting("wrong")).login());
	}

	@Test
	void payWithACardAndHearOfAFailedCall() throws IOException {
		PaymentService payments = new PaymentService(setting("secret"));
		assertEquals("success", payments.makePayment(payment("P-1")).getResult());
		// Opening and closing a server socket yields a port that was free a moment ago and now has
		// no listener, so the next call should fail to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("stub.port", String.valueOf(closed.getLocalPort()));
		}
		try {
			assertThrows(ClientHandlerException.class, () -> payments.makePayment(payment("P-6")));
		} finally {
			// stub.port is global to the JVM, so it is put back even when the assertion fails;
			// otherwise later tests would call the closed port.
			System.setProperty("stub.port", String.valueOf(stub.port()));
		}
	}

	@Test
	void paymentWhoseSignatureDoesNotMatchFails() {
		// A wrong secret still gets status 200 from the server, with result failure and an Invalid
		// signature message, so no exception is thrown here.
		assertEquals("failure", new PaymentService(setting("wrong")).makePayment(payment("P-2")).getResult());
	}

	@Test
	void payWith3DSecurePostsToTheSuccessUrl() {
		Payment3D payment = new Payment3D();
		payment.setTransactionId("P-3");
		payment.setTransactionTime("20261212120000");
		payment.setAmount("99.90");
		payment.setCurrency(Currency.EUR.getCode());
		payment.setInstallment("1");
		payment.setCard(payment("P-3").getCard());
		payment.setSuccessUrl("https://shop/success");
		payment.setFailUrl("https://shop/fail");
		String form = new PaymentService(setting("secret")).makePayment3D(payment);
		// The check passed, so the server's form targets successUrl; a failed check would target
		// failUrl and add an errorMessage field.
		assertTrue(form.contains("action=\"https://shop/success\""), form);
		assertTrue(form.contains("value=\"P-3\""), form);
	}

	@Test
	void payWithASavedCard() {
		BraviNixSetting setting = setting("secret");
		String cardId = new CardService(setting).registerCard(register("user-saved")).getId();
		SavedCardPayment payment = new SavedCardPayment(payment("P-4"));
		// With no card, the payment can pass only through the merchant card id, which the server
		// knows because the card was just registered.
		payment.setCard(null);
		payment.setMerchantCardId(cardId);
		assertEquals("success", new PaymentService(setting).makePayment(payment).getResult());
	}

	@Test
	void refundAPaymentButNotAnUnknownOne() {
		BraviNixSetting setting = setting("secret");
		// This records P-5 on the server. Refunds are matched there by referenceTransactionId
		// only, not by amount or currency.
		new PaymentService(setting).makePayment(payment("P-5"));
		Refund refund = new Refund();
		refund.setTransactionId("R-1");
		refund.setReferenceTransactionId("P-5");
		refund.setTransactionTime("20261212120500");
		refund.setAmount("1,250.00");
		refund.setCurrency(Currency.TL.getCode());
		RefundService refunds = new RefundService(setting);
		assertEquals("success", refunds.makeRefund(refund).getResult());
		// P-unknown was never paid, so the second refund must come back as failure.
		refund.setReferenceTransactionId("P-unknown");
		assertEquals("failure", refunds.makeRefund(refund).getResult());
	}

	@Test
	void cardServiceLogsInByItself() {
		CardService cards = new CardService(setting("secret"));
		// CardService is given no token, yet the card calls need a Bearer token issued by the
		// server, so success shows that it logs in on its own.
		String id = cards.registerCard(register("user-a")).getId();
		assertEquals(1, cards.queryCard(query("user-a")).getMerchantCardDtos().size());
		assertTrue(cards.updateCard(update(id, "user-a")).getSuccess());
		assertUpdated(cards.queryCard(query("user-a")), id);
		CardDeleteResponse deleted = cards.deleteCard(delete(id, "user-a"));
		assertTrue(deleted.getSuccess());
		assertTrue(cards.queryCard(query("user-a")).getMerchantCardDtos().isEmpty());
	}

	@Test
	void cardNotCommonServiceUsesTheCallersToken() {
		BraviNixSetting setting = setting("secret");
		// One token, issued here, serves all six card calls below.
		OAuthResponse token = new OAuthService(setting).login();
		CardNotCommonService cards = new CardNotCommonService(setting);
		String id = cards.registerCard(register("user-b"), token).getId();
		assertEquals(1, cards.queryCard(query("user-b"), token).getMerchantCardDtos().size());
		assertTrue(cards.updateCard(update(id, "user-b"), token).getSuccess());
		assertUpdated(cards.queryCard(query("user-b"), token), id);
		assertTrue(cards.deleteCard(delete(id, "user-b"), token).getSuccess());
		assertTrue(cards.queryCard(query("user-b"), token).getMerchantCardDtos().isEmpty());
	}

}
