/*
 * Publishes Data_GovSOAPImpl as a JAX-WS endpoint at the data_gov.address system property, or a
 * default address.
 */
package fr.weltavo.emac.gov.data_gov;

import javax.xml.ws.Endpoint;

public class DataGov_DataGovSOAP_Server {

	protected DataGov_DataGovSOAP_Server() throws Exception {
		System.out.println("Starting Server");
		Object implementor = new Data_GovSOAPImpl();
		String address = System.getProperty("data_gov.address", "http://www.example.org/");
		Endpoint.publish(address, implementor);
	}

	public static void main(String args[]) throws Exception {
		new DataGov_DataGovSOAP_Server();
		System.out.println("Server ready...");
		// Serves for five minutes (300000 ms), then exits the JVM.
		Thread.sleep(5 * 60 * 1000);
		System.out.println("Server exiting");
		System.exit(0);
	}
}
