// A stand-in of the BraviNix API for this machine, not part of the library: it answers the
// token, payment, 3D Secure, refund and card calls on 127.0.0.1 and keeps its state in memory.
package stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BraviNixStub {

	private final ObjectMapper mapper = new ObjectMapper();
	private final String apiKey;
	private final String secretKey;
	// The server's one dispatcher thread handles every call, so plain collections serve.
	private final Set<String> tokens = new HashSet<>();
	private final Set<String> payments = new HashSet<>();
	private final Map<String, ObjectNode> cards = new LinkedHashMap<>();
	private final Map<String, String> cardNumbers = new HashMap<>();
	private HttpServer server;

	private BraviNixStub(String apiKey, String secretKey) {
		this.apiKey = apiKey;
		this.secretKey = secretKey;
	}

	public static void main(String[] args) throws IOException {
		BraviNixStub stub = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("BraviNix stand-in listening on 127.0.0.1:" + stub.port());
	}

	/** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
	public static BraviNixStub start(int port, String apiKey, String secretKey) throws IOException {
		BraviNixStub stub = new BraviNixStub(apiKey, secretKey);
		stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		stub.server.createContext("/oauth/token", exchange -> stub.answer(exchange, stub.token(exchange)));
		stub.server.createContext("/payments/pay", exchange -> stub.answer(exchange, stub.pay(exchange)));
		stub.server.createContext("/payment/threedsecure", exchange -> stub.answer(exchange, stub.pay3D(exchange)));
		stub.server.createContext("/payments/refund", exchange -> stub.answer(exchange, stub.refund(exchange)));
		stub.server.createContext("/cards/", exchange -> stub.answer(exchange, stub.cards(exchange)));
		stub.server.start();
		return stub;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private record Answer(int status, String contentType, String body) {
	}

	private Answer json(int status, JsonNode body) {
		return new Answer(status, "application/json", body.toString());
	}

	private void answer(HttpExchange exchange, Answer answer) throws IOException {
		byte[] body = answer.body().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", answer.contentType());
		exchange.sendResponseHeaders(answer.status(), body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonNode read(HttpExchange exchange) throws IOException {
		return mapper.readTree(exchange.getRequestBody().readAllBytes());
	}

	/** The text of a field as the library appends it to a signature: "null" when it is not sent. */
	private static String text(JsonNode node, String name) {
		return node.hasNonNull(name) ? node.get(name).asText() : "null";
	}

	private static String sha256(String text) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private Answer token(HttpExchange exchange) {
		String credentials = Base64.getEncoder()
				.encodeToString((apiKey + ":" + secretKey).getBytes(StandardCharsets.UTF_8));
		if (!("Basic " + credentials).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			return json(401, mapper.createObjectNode().put("error", "invalid_client"));
		}
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return json(200, mapper.createObjectNode().put("access_token", token).put("token_type", "bearer")
				.put("expires_in", 3600));
	}

	/** Checks a payment and records it; answers null when it passes, else the reason. */
	private String check(JsonNode payment) {
		if (!apiKey.equals(payment.path("apikey").asText())) {
			return "Invalid apikey";
		}
		String signed = secretKey + text(payment, "transactionId") + text(payment, "transactionTime")
				+ text(payment, "amount").replace(",", "") + text(payment, "currency") + text(payment, "installment");
		if (!sha256(signed).equals(payment.path("signature").asText())) {
			return "Invalid signature";
		}
		boolean hasCard = payment.hasNonNull("MerchantCardId")
				? cardNumbers.containsKey(payment.get("MerchantCardId").asText())
				: payment.path("card").hasNonNull("cardNumber");
		if (!hasCard) {
			return "Card not found";
		}
		payments.add(text(payment, "transactionId"));
		return null;
	}

	private ObjectNode result(JsonNode request, String error) {
		ObjectNode answer = mapper.createObjectNode().put("result", error == null ? "success" : "failure");
		if (error != null) {
			answer.put("errorCode", "400").put("errorMessage", error);
		}
		return answer.put("transactionId", text(request, "transactionId"));
	}

	private Answer pay(HttpExchange exchange) throws IOException {
		JsonNode payment = read(exchange);
		return json(200, result(payment, check(payment)));
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private Answer pay3D(HttpExchange exchange) throws IOException {
		JsonNode payment = read(exchange);
		String error = check(payment);
		String target = payment.path(error == null ? "successUrl" : "failUrl").asText();
		String html = "<html><body onload=\"document.forms[0].submit()\">"
				+ "<form method=\"post\" action=\"" + escape(target) + "\">"
				+ "<input type=\"hidden\" name=\"transactionId\" value=\"" + escape(text(payment, "transactionId")) + "\"/>"
				+ (error == null ? "" : "<input type=\"hidden\" name=\"errorMessage\" value=\"" + escape(error) + "\"/>")
				+ "</form></body></html>";
		return new Answer(200, "text/html", html);
	}

	private Answer refund(HttpExchange exchange) throws IOException {
		JsonNode refund = read(exchange);
		String error = null;
		String signed = secretKey + text(refund, "transactionId") + text(refund, "referenceTransactionId")
				+ text(refund, "transactionTime") + text(refund, "amount").replace(",", "") + text(refund, "currency");
		if (!apiKey.equals(refund.path("apikey").asText())) {
			error = "Invalid apikey";
		} else if (!sha256(signed).equals(refund.path("signature").asText())) {
			error = "Invalid signature";
		} else if (!payments.contains(text(refund, "referenceTransactionId"))) {
			error = "Payment not found";
		}
		return json(200, result(refund, error));
	}

	private Answer cardFailure(int status, String message) {
		return json(status, mapper.createObjectNode().put("Success", false).put("Message", message));
	}

	private Answer cards(HttpExchange exchange) throws IOException {
		String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
		if (!authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
			return cardFailure(401, "Unauthorized");
		}
		JsonNode request = read(exchange);
		String method = exchange.getRequestMethod();
		if (exchange.getRequestURI().getPath().equals("/cards/query") && method.equals("POST")) {
			return query(request);
		}
		if (!exchange.getRequestURI().getPath().equals("/cards/")) {
			return cardFailure(404, "Not found");
		}
		if (method.equals("POST")) {
			return register(request);
		}
		if (!method.equals("PUT") && !method.equals("DELETE")) {
			return cardFailure(405, "Method not allowed");
		}
		ObjectNode card = cards.get(request.path("Id").asText());
		if (card == null || request.hasNonNull("MerchantUserId")
				&& !request.get("MerchantUserId").asText().equals(card.get("MerchantUserId").asText())) {
			return cardFailure(200, "Card not found");
		}
		if (method.equals("PUT")) {
			for (String field : List.of("ExpireMonth", "ExpireYear")) {
				if (request.hasNonNull(field)) {
					card.set(field, request.get(field));
				}
			}
			return json(200, card.deepCopy().put("Success", true));
		}
		cards.remove(card.get("Id").asText());
		cardNumbers.remove(card.get("Id").asText());
		return json(200, list(card.get("MerchantUserId").asText(), null).put("Success", true));
	}

	private Answer register(JsonNode request) {
		String number = request.path("CardNumber").asText();
		if (!request.hasNonNull("MerchantUserId") || number.length() < 10) {
			return cardFailure(200, "MerchantUserId and CardNumber are required");
		}
		String id = UUID.randomUUID().toString();
		ObjectNode card = mapper.createObjectNode().put("Id", id)
				.put("MaskedCardNumber", number.substring(0, 6) + "******" + number.substring(number.length() - 4))
				.put("MerchantUserId", request.get("MerchantUserId").asText());
		card.set("FullName", request.get("FullName"));
		card.set("MerchantCardUserId", request.get("MerchantUserCardId"));
		ObjectNode answer = card.deepCopy().put("IsSuccess", true).put("Success", true);
		card.set("ExpireMonth", request.get("ExpireMonth"));
		card.set("ExpireYear", request.get("ExpireYear"));
		cards.put(id, card);
		cardNumbers.put(id, number);
		return json(200, answer);
	}

	private Answer query(JsonNode request) {
		if (!request.hasNonNull("MerchantUserId")) {
			return cardFailure(200, "MerchantUserId is required");
		}
		JsonNode cardUserId = request.hasNonNull("MerchantCardUserId") ? request.get("MerchantCardUserId")
				: request.get("MerchantUserCardId");
		ObjectNode answer = list(request.get("MerchantUserId").asText(), cardUserId == null ? null : cardUserId.asText());
		int count = answer.get("MerchantCardDtos").size();
		answer.putObject("PagerState").put("PageIndex", 0).put("PageSize", count).put("TotalCount", count);
		return json(200, answer.put("Success", true));
	}

	/** The cards of a merchant user, narrowed to one card user id when it is given. */
	private ObjectNode list(String merchantUserId, String cardUserId) {
		ObjectNode answer = mapper.createObjectNode();
		ArrayNode dtos = answer.putArray("MerchantCardDtos");
		for (ObjectNode card : cards.values()) {
			if (card.get("MerchantUserId").asText().equals(merchantUserId)
					&& (cardUserId == null || card.get("MerchantCardUserId").asText().equals(cardUserId))) {
				dtos.add(card);
			}
		}
		return answer;
	}

}
