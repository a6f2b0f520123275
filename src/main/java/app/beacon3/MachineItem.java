// A machine as the machine list of the device api builds it; the same values as Machine.
package app.beacon3;

/**
 * Built from an ApiMachine by MachineFilter; id, name, image url and active flag mean what they
 * mean for Machine.
 */
public final class MachineItem extends Machine {
    public MachineItem(String id, String name, String imageUrl, boolean active) {
        super(id, name, imageUrl, active);
    }
}
