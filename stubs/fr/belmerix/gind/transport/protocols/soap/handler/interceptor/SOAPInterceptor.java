// Stand-in for a library of the maker's that no registry serves: only the members this project calls.
package fr.belmerix.gind.transport.protocols.soap.handler.interceptor;

public interface SOAPInterceptor {
}
