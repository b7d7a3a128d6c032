package unnamed;

/**
 * One entry of SlotStore.pathEntries.
 */
public interface SlotEntry {
}
