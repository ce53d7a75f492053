/*
 * Builds the grid's entries from the profile images and keeps them in the order the user drags
 * them into. Each image becomes one entry. Removing an entry stores the entry and its index so
 * that one undo can put it back. Moves and swaps forget the stored index, so an undo after them
 * appends at the end.
 */
package develop.lets.craze.modules.profile.adapter;

import develop.lets.craze.common.models.ImageProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DataProvider extends AbstractDataProvider {
    private List<ConcreteData> mData;
    private ConcreteData mLastRemovedData;
    /**
     * -1 means there is no usable index, and undo then appends at the end.
     */
    private int mLastRemovedPosition = -1;

    public DataProvider(ArrayList<ImageProfile> response) {


        mData = new LinkedList<>();
        for (int i = 0; i < response.size(); i++) {
            // Every entry gets view type 0, and the image-format flag becomes the entry's isImage
            // value.
            ConcreteData data = new ConcreteData(response.get(i).getId(), 0, response.get(i).getPhotoUrl(), response.get(i).getImageFormat());

            // Non-image entries are pinned and image entries are not. For example, two photos and
            // one non-image slot give pinned flags false, false, true.
            if (response.get(i).getImageFormat()) {
                data.setPinned(false);

            } else {
                data.setPinned(true);

            }

            mData.add(data);
        }
    }

    public List<ConcreteData> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Data getItem(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return mData.get(index);
    }

    @Override
    public int undoLastRemoval() {
        if (mLastRemovedData != null) {
            int insertedPosition;
            // A stored index past the current end falls back to appending. For example, index 5
            // with only 3 items left inserts at index 3.
            if (mLastRemovedPosition >= 0 && mLastRemovedPosition < mData.size()) {
                insertedPosition = mLastRemovedPosition;
            } else {
                insertedPosition = mData.size();
            }

            mData.add(insertedPosition, mLastRemovedData);

            // Clearing both fields makes a second undo return -1 instead of inserting the same
            // entry twice.
            mLastRemovedData = null;
            mLastRemovedPosition = -1;

            return insertedPosition;
        } else {
            return -1;
        }
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        final ConcreteData item = mData.remove(fromPosition);

        mData.add(toPosition, item);
        // The removed entry is kept but its index is forgotten, since the list has been reordered.
        mLastRemovedPosition = -1;
    }

    @Override
    public void swapItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // For a swap, the order of the two arguments makes no difference.
        Collections.swap(mData, toPosition, fromPosition);
        mLastRemovedPosition = -1;
    }


    @Override
    public void removeItem(int position) {
        //noinspection UnnecessaryLocalVariable
        final ConcreteData removedItem = mData.remove(position);

        // Only the latest removal is kept, so an earlier one can no longer be undone.
        mLastRemovedData = removedItem;

        mLastRemovedPosition = position;
    }

    public static final class ConcreteData extends Data {

        private final long mId;
        private final int mViewType;
        private final String url;
        private boolean mPinned;
        private boolean isImage;

        /**
         * The boxed id is unboxed here, so a null id throws NullPointerException.
         */
        ConcreteData(Long id, int viewType, String url, boolean isImage) {
            mId = id;
            mViewType = viewType;
            this.url = url;
            this.isImage = isImage;
        }

        @Override
        public int getViewType() {
            return mViewType;
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public boolean isSectionHeader() {
            return false;
        }

        @Override
        public String getImageUrl() {
            return url;
        }

        @Override
        public boolean isImage() {
            return isImage;
        }

        public boolean isPinned() {
            return mPinned;
        }

        public void setPinned(boolean pinned) {
            mPinned = pinned;
        }


    }
}
