package fr.weltavo.emac.gov.data_gov;

import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * The endpoint contract comes from the DataGov interface and the WSDL loaded from the classpath,
 * so the service and port names here must match that WSDL.
 */
@WebService(serviceName = "data_gov", 
                      portName = "data_govSOAP", 
                      targetNamespace = "http://www.emac.weltavo.fr/gov/data_gov/", 
                      wsdlLocation = "classpath:wsdl/data-gov.wsdl",                      
                      endpointInterface = "fr.weltavo.emac.gov.data_gov.DataGov")
                        
public class Data_GovSOAPImpl implements DataGov {

    private static final Logger LOG = Logger.getLogger(Data_GovSOAPImpl.class.getName());

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#publishSchemaFromURL(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURL  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURLResponse publishSchemaFromURL(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURL parameters) throws FaultMessage    { 
        // Each operation only logs the call and prints its parameters; it does not process the
        // request.
        LOG.info("Executing operation publishSchemaFromURL");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURLResponse _return = null;
        // The response is always null, so callers receive no response object from this
        // implementation.
        return _return;
    }

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#findElementByQName(fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQName  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQNameResponse findElementByQName(fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQName parameters) throws FaultMessage    { 
        LOG.info("Executing operation findElementByQName");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQNameResponse _return = null;
        // Always returns null; a client unmarshalling this reply gets no element data.
        return _return;
    }

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#publishSchemaFromDOM(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOM  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOMResponse publishSchemaFromDOM(fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOM parameters) throws FaultMessage    { 
        LOG.info("Executing operation publishSchemaFromDOM");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOMResponse _return = null;
        // Always returns null, so nothing is published from the given DOM.
        return _return;
    }

    /* (non-Javadoc)
     * @see fr.weltavo.emac.gov.data_gov.DataGov#getElement(fr.belmerix.gind.gov.data_gov.GJaxbGetElement  parameters )*
     */
    @Override
    public fr.belmerix.gind.gov.data_gov.GJaxbGetElementResponse getElement(fr.belmerix.gind.gov.data_gov.GJaxbGetElement parameters) throws FaultMessage    { 
        LOG.info("Executing operation getElement");
        System.out.println(parameters);
        fr.belmerix.gind.gov.data_gov.GJaxbGetElementResponse _return = null;
        // Always returns null for any filter supplied in the request.
        return _return;
    }

}
