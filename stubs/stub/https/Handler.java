// A stand-in of the BraviNix API's transport on this machine, not part of the library: with
// -Djava.protocol.handler.pkgs=stub every https URL is opened as http://127.0.0.1:PORT with the
// same path, PORT read from the system property stub.port at each call.
package stub.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		int port = Integer.parseInt(System.getProperty("stub.port"));
		// Unlike the JDK's https handler, this uses no TLS and ignores the host and port of the
		// URL.
		return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
	}

}
