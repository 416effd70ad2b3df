// Stand-in for a library of the maker's that no registry serves: only the members this project calls.
package fr.belmerix.gind.transport.protocols.soap.handler;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOAPHandler {

	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	public static boolean isSoapFault(Document envelope) {
		Element payload = firstBodyElement(envelope);
		return payload != null && SOAP_NS.equals(payload.getNamespaceURI()) && "Fault".equals(payload.getLocalName());
	}

	/** Copies the first element of the envelope's Body into a new document. */
	public static Document extractPayload(Document envelope) throws TransformerException {
		DOMResult payload = new DOMResult();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(firstBodyElement(envelope)), payload);
		return (Document) payload.getNode();
	}

	private static Element firstBodyElement(Document envelope) {
		Node child = envelope.getElementsByTagNameNS(SOAP_NS, "Body").item(0).getFirstChild();
		while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
			child = child.getNextSibling();
		}
		return (Element) child;
	}
}
