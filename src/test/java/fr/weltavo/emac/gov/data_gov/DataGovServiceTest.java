/*
 * Tests the data_gov SOAP service end to end by starting its server once on a free local port and
 * calling it through one shared DataGovClient. Schemas are published either as a parsed DOM
 * element or by URL, and the other calls then look up the published top-level element declarations
 * by QName or by target namespace. The server and its published schemas live for the whole class,
 * so each test uses its own target namespace.
 */
package fr.weltavo.emac.gov.data_gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.belmerix.gind.gov.data.client.DataGovClient;
import fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQName;
import fr.belmerix.gind.gov.data_gov.GJaxbGetElement;
import fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOM;
import fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURL;

import java.io.File;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** Each job goes through DataGovClient to the server started as the program starts it. */
public class DataGovServiceTest {

	/**
	 * Created once in startServer and used by every test, so it is only valid after the class
	 * setup has run.
	 */
	private static DataGovClient client;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed at once so the server can
		// bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// This is set before the server object is created, and the client reads the same property
		// back, so both use one address.
		System.setProperty("data_gov.address", "http://localhost:" + port + "/data_gov");
		new DataGov_DataGovSOAP_Server();
		client = new DataGovClient(System.getProperty("data_gov.address"));
	}

	private static String schema(String targetNamespace, String declarations) {
		return "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' targetNamespace='" + targetNamespace + "'>"
				+ declarations + "</xsd:schema>";
	}

	private static List<QName> publish(String schema) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness the xsd: prefix would not map to the XML Schema namespace on
		// the parsed nodes.
		factory.setNamespaceAware(true);
		GJaxbPublishSchemaFromDOM request = new GJaxbPublishSchemaFromDOM();
		request.setAny(factory.newDocumentBuilder().parse(new InputSource(new StringReader(schema))).getDocumentElement());
		return client.publishSchemaFromDOM(request).getQname();
	}

	private static GJaxbFindElementByQName find(QName qname) {
		GJaxbFindElementByQName request = new GJaxbFindElementByQName();
		request.setQname(qname);
		return request;
	}

	private static List<String> names(String targetNamespace) throws Exception {
		GJaxbGetElement request = new GJaxbGetElement();
		request.setFilter(new GJaxbGetElement.Filter());
		request.getFilter().setTargetNamespace(targetNamespace);
		List<String> names = new ArrayList<String>();
		// Each returned item is an xsd:element declaration, so its name attribute gives the local
		// name; for example, publishing alpha in urn:a and asking for urn:a gives ["alpha"].
		for (Element declaration : client.getElement(request).getAny()) {
			names.add(declaration.getAttribute("name"));
		}
		return names;
	}

	@Test
	public void publishSchemaFromDOMRegistersTopLevelElements() throws Exception {
		List<QName> published = publish(schema("urn:dom", "<xsd:element name='order'><xsd:complexType><xsd:sequence>"
				+ "<xsd:element name='line' type='xsd:string'/></xsd:sequence></xsd:complexType></xsd:element>"
				+ "<xsd:element name='invoice' type='xsd:string'/>"));
		// Only the two top-level declarations come back, in document order; the nested 'line'
		// element is not registered.
		assertEquals(Arrays.asList(new QName("urn:dom", "order"), new QName("urn:dom", "invoice")), published);
	}

	@Test
	public void publishSchemaFromURLReadsTheSchemaOrFaults() throws Exception {
		File file = folder.newFile("item.xsd");
		Files.writeString(file.toPath(), schema("urn:url", "<xsd:element name='item' type='xsd:int'/>"));
		GJaxbPublishSchemaFromURL request = new GJaxbPublishSchemaFromURL();
		request.setUrl(file.toURI().toString());
		assertEquals(Arrays.asList(new QName("urn:url", "item")), client.publishSchemaFromURL(request).getQname());

		// Same request object, now pointing at a file that was never created in the temporary
		// folder.
		request.setUrl(new File(folder.getRoot(), "missing.xsd").toURI().toString());
		try {
			client.publishSchemaFromURL(request);
			fail("an unreadable URL must fault");
		} catch (FaultMessage expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("missing.xsd"));
		}
	}

	@Test
	public void findElementByQNameReturnsThePublishedDeclarationOrFaults() throws Exception {
		publish(schema("urn:find", "<xsd:element name='person'><xsd:complexType/></xsd:element>"));
		// getAny returns Object here, so the cast to Element is needed to read the declaration.
		Element declaration = (Element) client.findElementByQName(find(new QName("urn:find", "person"))).getAny();
		assertEquals("person", declaration.getAttribute("name"));
		// The first descendant in the XML Schema namespace is the complexType child, which shows
		// the whole declaration is returned, not just its name.
		assertEquals("complexType", declaration.getElementsByTagNameNS("http://www.w3.org/2001/XMLSchema", "*").item(0).getLocalName());

		try {
			client.findElementByQName(find(new QName("urn:find", "nobody")));
			fail("an unknown QName must fault");
		} catch (FaultMessage expected) {
			// QName.toString writes the name as {namespace}local, which is the text the fault
			// message must contain.
			assertTrue(expected.getMessage(), expected.getMessage().contains("{urn:find}nobody"));
		}
	}

	@Test
	public void getElementFiltersByTargetNamespace() throws Exception {
		publish(schema("urn:a", "<xsd:element name='alpha' type='xsd:string'/>"));
		publish(schema("urn:b", "<xsd:element name='beta' type='xsd:string'/>"));
		assertEquals(Arrays.asList("alpha"), names("urn:a"));
		// A null namespace is expected to return declarations from every namespace, so containsAll
		// is used because other tests publish into the same server.
		assertTrue(names(null).containsAll(Arrays.asList("alpha", "beta")));
	}
}
