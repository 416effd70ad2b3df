// Stand-in for a library of the maker's that no registry serves: only the members this project calls.
package fr.belmerix.gind.transport.protocols.soap.handler;

import fr.belmerix.gind.transport.protocols.soap.handler.interceptor.SOAPInterceptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SOAPSender {

	public SOAPSender(SOAPInterceptor[] interceptors) {
	}

	/**
	 * Wraps the payload in a SOAP 1.1 envelope, POSTs it to address and returns the parsed reply
	 * envelope, also when it is a fault sent with HTTP 500.
	 */
	public Document sendSoapRequest(Document payload, String address, String soapAction) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document envelope = factory.newDocumentBuilder().newDocument();
		Element body = envelope.createElementNS(SOAPHandler.SOAP_NS, "soap:Body");
		envelope.appendChild(envelope.createElementNS(SOAPHandler.SOAP_NS, "soap:Envelope")).appendChild(body);
		body.appendChild(envelope.importNode(payload.getDocumentElement(), true));

		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		connection.setRequestProperty("SOAPAction", soapAction);
		try (OutputStream out = connection.getOutputStream()) {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(envelope), new StreamResult(out));
		}
		try (InputStream in = connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
				? connection.getErrorStream() : connection.getInputStream()) {
			return factory.newDocumentBuilder().parse(in);
		}
	}
}
