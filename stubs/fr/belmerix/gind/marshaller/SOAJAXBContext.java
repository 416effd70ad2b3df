// Stand-in for a library of the maker's that no registry serves: only the members this project calls.
package fr.belmerix.gind.marshaller;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;

public class SOAJAXBContext {

	private static final SOAJAXBContext INSTANCE = new SOAJAXBContext();

	public static SOAJAXBContext getInstance() {
		return INSTANCE;
	}

	/** Marshals a JAXB root element into a new namespace-aware DOM document. */
	public Document marshallAnyElement(Object element) throws JAXBException {
		DOMResult result = new DOMResult();
		JAXBContext.newInstance(element.getClass()).createMarshaller().marshal(element, result);
		return (Document) result.getNode();
	}

	public <T> T unmarshallDocument(Document document, Class<T> type) throws JAXBException {
		return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new DOMSource(document), type).getValue();
	}
}
