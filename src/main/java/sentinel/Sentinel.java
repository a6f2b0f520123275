package sentinel;

/**
 * Unique marker object.
 * It simply cannot be equal to any other object.
 */
public final class Sentinel
{
    /**
     * One shared instance; only a reference comparison with == can match it.
     */
    public static final Object marker = new Object();
}
