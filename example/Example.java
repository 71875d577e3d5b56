/*
 * Runs one pass through the client against the test endpoints and prints each answer. It builds a
 * setting from two command-line arguments, logs in over OAuth, then registers, queries and updates
 * a card. It then makes a plain card payment, a payment with the stored card, a 3D payment and a
 * refund, and finally deletes the card. The steps share state and must keep this order: the login
 * token feeds the register and query calls, the id returned by registration feeds the update, the
 * saved-card payment and the delete, and the refund names the first payment's transaction id.
 */
import com.bravinix.client.model.Card;
import com.bravinix.client.model.request.card.CardDeleteRequest;
import com.bravinix.client.model.request.card.CardQueryRequest;
import com.bravinix.client.model.request.card.CardRegisterRequest;
import com.bravinix.client.model.request.card.CardUpdateRequest;
import com.bravinix.client.model.request.card.SavedCardPayment;
import com.bravinix.client.model.request.payment.Payment;
import com.bravinix.client.model.request.payment.Payment3D;
import com.bravinix.client.model.request.payment.Refund;
import com.bravinix.client.model.response.OAuthResponse;
import com.bravinix.client.model.response.card.CardRegisterResponse;
import com.bravinix.client.service.OAuthService;
import com.bravinix.client.service.PaymentService;
import com.bravinix.client.service.RefundService;
import com.bravinix.client.service.card.CardNotCommonService;
import com.bravinix.client.service.card.CardService;
import com.bravinix.client.settings.BraviNixSetting;
import com.bravinix.client.type.BasketItemType;
import com.bravinix.client.type.Currency;

import java.util.List;
import java.util.Map;

/**
 * What a caller does with the library, step by step: java Example API_KEY SECRET_KEY.
 */
public class Example {

	/**
	 * Expects at least two arguments, API key then secret key; with fewer, reading args throws
	 * ArrayIndexOutOfBoundsException before any call is made.
	 */
	public static void main(String[] args) {
		// This one setting object is handed to every service built below, so version, keys and
		// test mode are fixed here for the whole run.
		BraviNixSetting setting = new BraviNixSetting();
		setting.setVersion("1.0");
		setting.setApiKey(args[0]);
		setting.setSecretKey(args[1]);
		setting.setTestMode(true);

		// The token is fetched once and passed only to registerCard and queryCard; the CardService
		// update and delete calls take just their request.
		OAuthResponse token = new OAuthService(setting).login();
		System.out.println("login: " + token);

		CardNotCommonService cards = new CardNotCommonService(setting);
		CardRegisterRequest register = new CardRegisterRequest();
		register.setFullName("Ayşe Yılmaz");
		register.setCardNumber("4543600299100712");
		register.setExpireMonth("11");
		register.setExpireYear("2030");
		register.setMerchantUserId("user-1");
		register.setMerchantUserCardId("card-1");
		// Every later step that needs the stored card reads registered.getId(); if registerCard
		// returned null, the update below throws NullPointerException.
		CardRegisterResponse registered = cards.registerCard(register, token);
		System.out.println("register card: " + registered);

		CardQueryRequest query = new CardQueryRequest();
		query.setMerchantUserId("user-1");
		System.out.println("query cards: " + cards.queryCard(query, token));

		CardUpdateRequest update = new CardUpdateRequest();
		update.setId(registered.getId());
		update.setMerchantUserId("user-1");
		update.setExpireMonth("12");
		update.setExpireYear("2031");
		System.out.println("update card: " + new CardService(setting).updateCard(update));

		// The same Card object is attached to both the plain payment and the 3D payment.
		Card card = new Card();
		card.setCardHolderName("Ayşe Yılmaz");
		card.setCardNumber("4543600299100712");
		card.setExpireMonth("11");
		card.setExpireYear("2030");
		card.setSecuritycode("000");
		Payment payment = new Payment();
		payment.setTransactionId("T-1");
		payment.setTransactionTime("20261212120000");
		payment.setDescription("Order 1");
		// Amount is a plain string, so "1,250.00" is written exactly as given; the refund further
		// down repeats the same text.
		payment.setAmount("1,250.00");
		payment.setCurrency(Currency.TL.getCode());
		payment.setInstallment("1");
		payment.setCard(card);
		// List.of and Map.of build immutable collections that reject null keys and values; because
		// basketitems is typed Object, this becomes a JSON array holding one object with name,
		// price and type.
		payment.setBasketitems(List.of(Map.of("name", "Book", "price", "1250.00",
				"type", BasketItemType.PHYSICAL.getCode())));
		PaymentService payments = new PaymentService(setting);
		System.out.println("pay with a card: " + payments.makePayment(payment));

		SavedCardPayment saved = new SavedCardPayment(payment);
		// A new transaction id keeps this payment apart from T-1; the raw card is set to null and
		// the stored card is named by the id that registration returned.
		saved.setTransactionId("T-2");
		saved.setCard(null);
		saved.setMerchantCardId(registered.getId());
		System.out.println("pay with the saved card: " + payments.makePayment(saved));

		Payment3D payment3D = new Payment3D();
		payment3D.setTransactionId("T-3");
		payment3D.setTransactionTime("20261212120100");
		payment3D.setAmount("99.90");
		payment3D.setCurrency(Currency.EUR.getCode());
		payment3D.setInstallment("1");
		payment3D.setCard(card);
		payment3D.setSuccessUrl("https://shop.example/success");
		payment3D.setFailUrl("https://shop.example/fail");
		System.out.println("3D payment: " + payments.makePayment3D(payment3D));

		// Points back to the first payment through referenceTransactionId T-1 and repeats its
		// amount string and TL currency, while carrying its own transaction id R-1.
		Refund refund = new Refund();
		refund.setTransactionId("R-1");
		refund.setReferenceTransactionId("T-1");
		refund.setTransactionTime("20261212120500");
		refund.setAmount("1,250.00");
		refund.setCurrency(Currency.TL.getCode());
		System.out.println("refund: " + new RefundService(setting).makeRefund(refund));

		// Deletion comes last because the saved-card payment above still needs the registered id;
		// it uses the same id and merchant user as the update.
		CardDeleteRequest delete = new CardDeleteRequest();
		delete.setId(registered.getId());
		delete.setMerchantUserId("user-1");
		System.out.println("delete card: " + new CardService(setting).deleteCard(delete));
	}

}
