package app.rpc;

/**
 * Implemented by objects that expose an InstanceId identifying them.
 */
public interface ServiceDescriptorProvider<T> {
    /**
     * Returns the instance id of this object.
     */
    InstanceId getDescriptor();
}
