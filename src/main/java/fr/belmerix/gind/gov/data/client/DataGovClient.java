/*
 * Client-side implementation of the DataGov operations that sends each call as a SOAP request to
 * one fixed server address. Every operation follows the same path: it marshals the JAXB request to
 * a DOM through SOAJAXBContext, sends it with the shared SOAPSender under an operation-specific
 * SOAP action, checks the reply for a SOAP fault, then unmarshals the extracted payload into the
 * typed response. Any failure on that path, including a returned fault, reaches the caller as a
 * FaultMessage.
 */
package fr.belmerix.gind.gov.data.client;

import fr.belmerix.gind.commons.utils.xml.XMLPrettyPrinter;
import fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQName;
import fr.belmerix.gind.gov.data_gov.GJaxbFindElementByQNameResponse;
import fr.belmerix.gind.gov.data_gov.GJaxbGetElement;
import fr.belmerix.gind.gov.data_gov.GJaxbGetElementResponse;
import fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOM;
import fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromDOMResponse;
import fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURL;
import fr.belmerix.gind.gov.data_gov.GJaxbPublishSchemaFromURLResponse;
import fr.belmerix.gind.marshaller.SOAJAXBContext;
import fr.belmerix.gind.transport.protocols.soap.handler.SOAPHandler;
import fr.belmerix.gind.transport.protocols.soap.handler.SOAPSender;
import fr.belmerix.gind.transport.protocols.soap.handler.interceptor.SOAPInterceptor;
import fr.weltavo.emac.gov.data_gov.DataGov;
import fr.weltavo.emac.gov.data_gov.FaultMessage;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;

import org.w3c.dom.Document;

public class DataGovClient implements DataGov {

	private SOAPSender sender = null;
	private String serverAddress = null;

	public DataGovClient(String serverAddress) {
		super();
		// The assert only runs when assertions are enabled with -ea; otherwise a null address is
		// stored as is.
		assert (serverAddress != null);
		this.serverAddress = serverAddress;
		// One sender is created per client, with an empty interceptor array so requests pass
		// through no interceptors, and all four operations reuse it.
		sender = new SOAPSender(new SOAPInterceptor[0]);
	}

	public String getServerAddress() {
		return this.serverAddress;
	}

	@Override
	@WebResult(name = "publishSchemaFromURLResponse", targetNamespace = "http://www.emac.weltavo.fr/gov/data-gov/", partName = "parameters")
	@WebMethod(action = "http://www.emac.weltavo.fr/gov/data_gov/publishSchemaFromURL")
	public GJaxbPublishSchemaFromURLResponse publishSchemaFromURL(
			@WebParam(partName = "parameters", name = "publishSchemaFromURL", targetNamespace = "http://www.emac.weltavo.fr/gov/data-gov/") GJaxbPublishSchemaFromURL parameters)
					throws FaultMessage {
		try {
			Document requestDOM = SOAJAXBContext.getInstance().marshallAnyElement(parameters);
			// The third argument is the SOAP action given to the sender for this operation; the
			// other methods make the same call with their own operation name.
			Document responseDOM = sender.sendSoapRequest(requestDOM, serverAddress,
					"http://www.emac.weltavo.fr/gov/data_gov/publishSchemaFromURL");
			if (SOAPHandler.isSoapFault(responseDOM)) {
				// A fault reply becomes an exception holding the pretty-printed envelope; the
				// catch below rewraps it, so the caller gets a FaultMessage whose message starts
				// with "Ws Error:" followed by the fault XML.
				throw new Exception("Ws Error:\n" + XMLPrettyPrinter.print(responseDOM));
			} else {
				GJaxbPublishSchemaFromURLResponse response = SOAJAXBContext.getInstance().unmarshallDocument(
						SOAPHandler.extractPayload(responseDOM), GJaxbPublishSchemaFromURLResponse.class);
				return response;
			}

		} catch (Exception e) {
			// Marshalling, transport, fault and unmarshalling errors all leave through here, with
			// the original exception kept as the cause.
			throw new FaultMessage(e.getMessage(), e);
		}
	}

	@Override
	@WebResult(name = "publishSchemaFromDOMResponse", targetNamespace = "http://www.emac.weltavo.fr/gov/data-gov/", partName = "parameters")
	@WebMethod(action = "http://www.emac.weltavo.fr/gov/data-gov/publishSchemaFromDOM")
	public GJaxbPublishSchemaFromDOMResponse publishSchemaFromDOM(
			@WebParam(partName = "parameters", name = "publishSchemaFromDOM", targetNamespace = "http://www.emac.weltavo.fr/gov/data-gov/") GJaxbPublishSchemaFromDOM parameters)
					throws FaultMessage {
		try {
			Document requestDOM = SOAJAXBContext.getInstance().marshallAnyElement(parameters);
			Document responseDOM = sender.sendSoapRequest(requestDOM, serverAddress,
					"http://www.emac.weltavo.fr/gov/data_gov/publishSchemaFromDOM");
			if (SOAPHandler.isSoapFault(responseDOM)) {
				throw new Exception("Ws Error:\n" + XMLPrettyPrinter.print(responseDOM));
			} else {
				GJaxbPublishSchemaFromDOMResponse response = SOAJAXBContext.getInstance().unmarshallDocument(
						SOAPHandler.extractPayload(responseDOM), GJaxbPublishSchemaFromDOMResponse.class);
				return response;
			}

		} catch (Exception e) {
			throw new FaultMessage(e.getMessage(), e);
		}
	}

	@Override
	@WebResult(name = "findElementByQNameResponse", targetNamespace = "http://www.emac.weltavo.fr/gov/data-gov/", partName = "parameters")
	@WebMethod(action = "http://www.emac.weltavo.fr/gov/data-gov/findElementByQName")
	public GJaxbFindElementByQNameResponse findElementByQName(
			@WebParam(partName = "parameters", name = "findElementByQName", targetNamespace = "http://www.emac.weltavo.fr/gov/data-gov/") GJaxbFindElementByQName parameters)
					throws FaultMessage {
		try {
			Document requestDOM = SOAJAXBContext.getInstance().marshallAnyElement(parameters);
			Document responseDOM = sender.sendSoapRequest(requestDOM, serverAddress,
					"http://www.emac.weltavo.fr/gov/data_gov/findElementByQName");
			if (SOAPHandler.isSoapFault(responseDOM)) {
				// Only this operation also writes the fault envelope to standard output before
				// throwing, so the XML is formatted twice: once here and once for the exception
				// message.
				System.out.println("ERROR: \n" + XMLPrettyPrinter.print(responseDOM));
				throw new Exception("Ws Error:\n" + XMLPrettyPrinter.print(responseDOM));
			} else {
				GJaxbFindElementByQNameResponse response = SOAJAXBContext.getInstance()
						.unmarshallDocument(SOAPHandler.extractPayload(responseDOM), GJaxbFindElementByQNameResponse.class);
				return response;
			}
		} catch (Exception e) {
			throw new FaultMessage(e.getMessage(), e);
		}
	}

	@Override
	public GJaxbGetElementResponse getElement(GJaxbGetElement parameters) throws FaultMessage {
		try {
			// getElement has no JAX-WS annotations here but follows the same marshal, send, check
			// and unmarshal steps as the annotated operations.
			Document requestDOM = SOAJAXBContext.getInstance().marshallAnyElement(parameters);
			Document responseDOM = sender.sendSoapRequest(requestDOM, serverAddress,
					"http://www.emac.weltavo.fr/gov/data_gov/getElement");
			if (SOAPHandler.isSoapFault(responseDOM)) {
				throw new Exception("Ws Error:\n" + XMLPrettyPrinter.print(responseDOM));
			} else {
				GJaxbGetElementResponse response = SOAJAXBContext.getInstance()
						.unmarshallDocument(SOAPHandler.extractPayload(responseDOM), GJaxbGetElementResponse.class);
				return response;
			}
		} catch (Exception e) {
			throw new FaultMessage(e.getMessage(), e);
		}
	}

}
