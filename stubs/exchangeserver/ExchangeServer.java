package exchangeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the CD-key exchange server, which can't be had: an HTTP server on loopback with
 * its own table of codes. GET /exchange?code=... answers {"code":"0"} and marks the code used when
 * it is valid, 9605 when it was used, 9606 when it has expired, 9607 when it doesn't exist.
 */
public class ExchangeServer implements HttpHandler {
	private static final Set<String> VALID = new HashSet<String>(Arrays.asList("DONUT2017", "PARK0001", "PARK0002"));
	private static final Set<String> EXPIRED = new HashSet<String>(Arrays.asList("DONUT2016"));

	private final Set<String> used = new HashSet<String>();
	private final HttpServer server;

	public ExchangeServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/exchange", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		String code = "";
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null && query.startsWith("code=")) {
			code = URLDecoder.decode(query.substring(5), "UTF-8");
		}
		String answer = "9607";
		if (used.contains(code)) {
			answer = "9605";
		} else if (VALID.contains(code)) {
			used.add(code);
			answer = "0";
		} else if (EXPIRED.contains(code)) {
			answer = "9606";
		}
		byte[] body = ("{\"code\":\"" + answer + "\"}").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
