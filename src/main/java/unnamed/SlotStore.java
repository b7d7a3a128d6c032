/*
 * Abstract base holding a SlotEntry array and two int fields, position and count.
 */
package unnamed;

public abstract class SlotStore {
    public SlotEntry[] pathEntries;
    public int position;
    public int count;
}
