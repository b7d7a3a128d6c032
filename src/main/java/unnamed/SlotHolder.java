/*
 * Holds a fixed array of Slot items with a selected index and a last index, both -1 until set.
 */
package unnamed;

public final class SlotHolder {
   public final Slot[] items;
   public int selectedIndex;
   public int lastIndex;
   public boolean flag;

   public SlotHolder(Slot... items) {
      this.items = items;
      this.selectedIndex = -1;
      this.lastIndex = -1;
   }
}
