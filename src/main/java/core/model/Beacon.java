// The name the Java repository code gives core.model.Beacon2, which implements it.
package core.model;

/**
 * A beacon of the core layer, as BeaconFieldSource takes it; every instance is a Beacon2.
 */
public interface Beacon {
}
