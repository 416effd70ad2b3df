// Stand-in for a library of the maker's that no registry serves: only the members this project calls.
package fr.belmerix.gind.marshaller;

public abstract class AbstractJaxbObjectFactory {
}
