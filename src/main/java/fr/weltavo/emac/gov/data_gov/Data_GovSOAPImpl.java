/*
 * Server-side DataGov implementation backed by an in-memory registry of XML Schema element
 * declarations keyed by QName. Both publish operations hand a schema root element to
 * publishSchema, which records each top-level xsd:element under the schema's targetNamespace and
 * returns the added QNames; the URL variant first fetches and parses the document.
 * findElementByQName looks one declaration up and getElement lists them by namespace, so both only
 * see what was published earlier on this instance.
 */
package fr.weltavo.emac.gov.data_gov;

import java.util.logging.Logger;

import javax.jws.WebService;

@WebService(serviceName = "data_gov", 
                      portName = "data_govSOAP", 
                      targetNamespace = "http://www.emac.weltavo.fr/gov/data_gov/", 
                      wsdlLocation = "classpath:wsdl/data-gov.wsdl",                      
                      endpointInterface = "fr.weltavo.emac.gov.data_gov.DataGov")
                        
public class Data_GovSOAPImpl implements DataGov {

    private static final Logger LOG = Logger.getLogger(Data_GovSOAPImpl.class.getName());

    /** The published element declarations, by the schema's targetNamespace and the element's name. */
    private final java.util.Map<javax.xml.namespace.QName, org.w3c.dom.Element> elements = new java.util.concurrent.ConcurrentHashMap<javax.xml.namespace.QName, org.w3c.dom.Element>();

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#publishSchemaFromURL(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURL  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURLResponse publishSchemaFromURL(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURL parameters) throws FaultMessage    { 
        LOG.info("Executing operation publishSchemaFromURL");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURLResponse _return = new fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURLResponse();
        try {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            // Namespace awareness is required because publishSchema matches children by
            // getNamespaceURI and getLocalName, which a non-namespace-aware parse leaves null, so
            // nothing would be registered.
            factory.setNamespaceAware(true);
            _return.getQname().addAll(publishSchema(factory.newDocumentBuilder().parse(parameters.getUrl()).getDocumentElement()));
        } catch (Exception e) {
            // Fetch and parse errors become a FaultMessage carrying the URL and the exception
            // text.
            throw fault("Cannot read the schema at " + parameters.getUrl() + ": " + e);
        }
        return _return;
    }

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#findElementByQName(fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQName  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQNameResponse findElementByQName(fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQName parameters) throws FaultMessage    { 
        LOG.info("Executing operation findElementByQName");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQNameResponse _return = new fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQNameResponse();
        // Map.get returns null for an unknown QName, which is reported as a fault rather than an
        // empty response; both parts must match, so {urn:a}order does not find {urn:b}order.
        _return.setAny(elements.get(parameters.getQname()));
        if (_return.getAny() == null) {
            throw fault("No element published as " + parameters.getQname());
        }
        return _return;
    }

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#publishSchemaFromDOM(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOM  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOMResponse publishSchemaFromDOM(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOM parameters) throws FaultMessage    { 
        LOG.info("Executing operation publishSchemaFromDOM");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOMResponse _return = new fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOMResponse();
        // There is no catch here, so a runtime exception from publishSchema propagates as is
        // rather than as a FaultMessage.
        _return.getQname().addAll(publishSchema(parameters.getAny()));
        return _return;
    }

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#getElement(fr.belmerix.gind.gov.data_gov.GJaxbGetElement  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbGetElementResponse getElement(fr.belmerix.gind.gov.data_gov.GJaxbGetElement parameters) throws FaultMessage    { 
        LOG.info("Executing operation getElement");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbGetElementResponse _return = new fr.belmerix.gind.gov.data_gov.GJaxbGetElementResponse();
        // The filter itself must be present; a null targetNamespace selects everything, so with
        // {urn:a}x and {urn:b}y, filter urn:a returns only x and no namespace returns both, in map
        // order.
        String targetNamespace = parameters.getFilter().getTargetNamespace();
        for (java.util.Map.Entry<javax.xml.namespace.QName, org.w3c.dom.Element> entry : elements.entrySet()) {
            if (targetNamespace == null || targetNamespace.equals(entry.getKey().getNamespaceURI())) {
                _return.getAny().add(entry.getValue());
            }
        }
        return _return;
    }

    /** Registers each top-level xsd:element of the schema and returns their QNames in document order. */
    private java.util.List<javax.xml.namespace.QName> publishSchema(org.w3c.dom.Element schema) {
        java.util.List<javax.xml.namespace.QName> published = new java.util.ArrayList<javax.xml.namespace.QName>();
        // Only direct children of the schema root are scanned, so declarations nested in complex
        // types or groups are skipped, as are text and comment nodes, which have no namespace.
        for (org.w3c.dom.Node child = schema.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(child.getNamespaceURI()) && "element".equals(child.getLocalName())) {
                org.w3c.dom.Element element = (org.w3c.dom.Element) child;
                // A schema with no targetNamespace attribute yields an empty string here and a
                // no-namespace QName; targetNamespace urn:a with name order gives {urn:a}order.
                javax.xml.namespace.QName qname = new javax.xml.namespace.QName(schema.getAttribute("targetNamespace"), element.getAttribute("name"));
                // Publishing a QName again replaces the earlier declaration, and the QName is
                // still added to the returned list.
                elements.put(qname, element);
                published.add(qname);
            }
        }
        return published;
    }

    /**
     * Puts the text both in the exception message and in a GJaxbFault passed as the fault info.
     */
    private static FaultMessage fault(String message) {
        fr.belmerix.gind.gov.data_gov.GJaxbFault fault = new fr.belmerix.gind.gov.data_gov.GJaxbFault();
        fault.setMessage(message);
        return new FaultMessage(message, fault);
    }

}
