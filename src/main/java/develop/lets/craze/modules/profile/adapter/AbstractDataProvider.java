/*
 * Sets the contract for the item list behind the profile image grid: indexed access, a one-step
 * undo of the last removal, and reordering by move or swap.
 */
package develop.lets.craze.modules.profile.adapter;

public abstract class AbstractDataProvider {
    public abstract int getCount();

    public abstract Data getItem(int index);

    // return -1 if no more undo items available
    public abstract int undoLastRemoval();

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void swapItem(int fromPosition, int toPosition);

    public abstract void removeItem(int position);

    /**
     * isSectionHeader lets an implementation mark non-item rows; the implementation in
     * DataProvider always answers false.
     */
    public static abstract class Data {
        abstract public long getId();

        abstract public boolean isSectionHeader();

        abstract public int getViewType();

        abstract public String getImageUrl();

        abstract public boolean isImage();

        public abstract boolean isPinned();

        public abstract void setPinned(boolean pinned);
    }
}
