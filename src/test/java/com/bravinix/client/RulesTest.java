/*
 * Checks three rules the services rest on: the exact text each service signs and its hash, how
 * Turkish letters in holder names are written in JSON, and which host the URL factory picks from
 * the test-mode flag. It borrows the settings and payment helpers of ServicesTest.
 */
package com.bravinix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravinix.client.model.Card;
import com.bravinix.client.model.request.card.CardRegisterRequest;
import com.bravinix.client.model.request.payment.Payment;
import com.bravinix.client.model.request.payment.Refund;
import com.bravinix.client.service.PaymentService;
import com.bravinix.client.service.RefundService;
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.settings.url.BraviNixURL;
import com.bravinix.client.settings.url.BraviNixURLFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: what is signed, how names are written, which hosts are called.
 */
class RulesTest {

	@Test
	void signaturesAreTheSha256HexOfTheFieldsWithCommasStripped() {
		PaymentService payments = new PaymentService(ServicesTest.setting("secret"));
		Payment payment = ServicesTest.payment("T-1");
		// The signed text is the secret, transactionId, transactionTime, the amount with its
		// commas removed, currency and installment, in that order: "secret" + "T-1" +
		// "20261212120000" + "1250.00" + "TRY" + "1". This also shows that Currency.TL has the
		// code TRY.
		assertEquals("secretT-1202612121200001250.00TRY1", payments.makeSignature(payment));
		assertEquals("765e686b780e1e4a88f9b55788586e825fe30d19e381e59565062863e25b6611",
				payments.generateSignature(payment));

		Refund refund = new Refund();
		refund.setTransactionId("R-1");
		refund.setReferenceTransactionId("T-1");
		refund.setTransactionTime("20261212120500");
		// Commas are removed, not turned into dots, so "99,90" is signed as "9990". A refund signs
		// both its own and the referenced transaction id, and no installment.
		refund.setAmount("99,90");
		refund.setCurrency("TRY");
		RefundService refunds = new RefundService(ServicesTest.setting("secret"));
		assertEquals("secretR-1T-1202612121205009990TRY", refunds.makeSignature(refund));
		assertEquals("f25959269934e7769f503d01550b240ecaeafcb75787ea392397ec1fd85b0203",
				refunds.generateSignature(refund));
	}

	@Test
	void turkishLettersAreWrittenPlainInHolderNames() throws JsonProcessingException {
		ObjectMapper mapper = new ObjectMapper();
		Card card = new Card();
		card.setCardHolderName("çğıöşü İÇĞÖŞÜ");
		// Only the name is written, so unset fields are left out. Each Turkish letter, dotted
		// capital İ and dotless ı included, maps to its plain ASCII letter.
		assertEquals("{\"cardHolderName\":\"cgiosu ICGOSU\"}", mapper.writeValueAsString(card));
		CardRegisterRequest request = new CardRegisterRequest();
		request.setFullName("Ayşe Yılmaz");
		// CardRegisterRequest writes its key as FullName with a capital F, unlike the
		// cardHolderName key of Card.
		assertEquals("{\"FullName\":\"Ayse Yilmaz\"}", mapper.writeValueAsString(request));
	}

	@Test
	void testModePicksTheTestHostsAndOtherwiseTheLiveOnes() {
		BraviNixSetting setting = ServicesTest.setting("secret");
		BraviNixURL test = BraviNixURLFactory.getBraviNixURL(setting);
		assertEquals("https://apientgr.bravinix.com/payments/pay", test.getPaymentURL());
		// The factory is asked again after the flag changes, and the new URL set points at the
		// live host.
		setting.setTestMode(false);
		BraviNixURL live = BraviNixURLFactory.getBraviNixURL(setting);
		assertEquals("https://api.bravinix.com/payments/pay", live.getPaymentURL());
		assertTrue(live.getCardQueryURL().startsWith("https://api.bravinix.com/"));
	}

}
