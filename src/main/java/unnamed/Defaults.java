/*
 * Holds one shared CollectionsUtil instance, created once at interface initialization.
 */
package unnamed;

public interface Defaults {

    CollectionsUtil collectionsUtil = new CollectionsUtil();

}
