/*
 * Exposes IdentityMapper's shared instance as the default mapper for implementers.
 */
package ui.identifiable;

public interface IdentifiableProvider {

  IdentityMapper DEFAULT_MAPPER = IdentityMapper.instance;
  
}
