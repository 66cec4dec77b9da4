// Stand-in for the maker's promo apps server, which can't be had here: on 127.0.0.1, GET /api/promo_apps
// answers the JSON list of apps in promo_apps.json, and GET /img/… the apps' pictures, plain squares of one
// colour each. The app's setting promo_apps_endpoint points at it.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

public class PromoAppsServer {

	/** The port of the app's setting promo_apps_endpoint. */
	public static final int PORT = 8089;

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/api/promo_apps",
				exchange -> send(exchange, "/promo_apps.json", "application/json; charset=utf-8"));
		server.createContext("/img/", exchange -> send(exchange, exchange.getRequestURI().getPath(), "image/png"));
		server.start();
		return server;
	}

	private static void send(HttpExchange exchange, String resource, String type) throws IOException {
		InputStream in = PromoAppsServer.class.getResourceAsStream(resource);
		if (in == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] body;
			try (in) {
				body = in.readAllBytes();
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Promo apps server on http://127.0.0.1:" + PORT + "/api/promo_apps");
	}

}
