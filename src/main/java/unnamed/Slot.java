package unnamed;

/**
 * One item of SlotHolder.items.
 */
public interface Slot {
}
