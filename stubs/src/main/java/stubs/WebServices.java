// Stand-in for the IP reputation API and the update server.
package stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

public class WebServices {
	public static HttpServer start(int port, String latest, List<String> prefixes) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String body = query.startsWith("ip=")
					? "{\"bad\":" + prefixes.stream().anyMatch(prefix -> query.startsWith("ip=" + prefix)) + "}"
					: query.equals("v=" + latest) ? "UPDATED" : "OUTDATED";
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		return server;
	}
}
