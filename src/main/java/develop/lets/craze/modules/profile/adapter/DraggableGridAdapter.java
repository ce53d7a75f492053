/*
 * Shows the profile images as a drag-to-reorder grid, reading every cell from a DataProvider and
 * writing reorders back to it. Image cells load their url with Glide and show a remove button.
 * Other cells show a camera icon and report an add-image click. Taps go to the
 * DraggableGridListener, and removals are identified by item id rather than position. During a
 * drag each move is applied to the provider at once, and the whole grid is redrawn when a drag
 * starts and when it ends.
 */
package develop.lets.craze.modules.profile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import develop.lets.craze.R;

public class DraggableGridAdapter
        extends RecyclerView.Adapter<DraggableGridAdapter.MyViewHolder>
        implements DraggableItemAdapter<DraggableGridAdapter.MyViewHolder> {
    private static final String TAG = "MyDraggableItemAdapter";
    private Context context;
    private DraggableGridListener listener;
    /**
     * 0 reorders by removing and reinserting the item; any other value swaps the two positions.
     */
    private int mItemMoveMode = 0;
    private DataProvider mProvider;

    public DraggableGridAdapter(Context context, DataProvider dataProvider, DraggableGridListener listener) {
        mProvider = dataProvider;
        this.context = context;
        this.listener = listener;
        // Stable ids come from the entry ids, so RecyclerView and the drag library can follow an
        // item across moves.
        setHasStableIds(true);
    }

    public DataProvider getmProvider() {
        return mProvider;
    }

    public void setItemMoveMode(int itemMoveMode) {
        mItemMoveMode = itemMoveMode;
    }

    @Override
    public long getItemId(int position) {
        return mProvider.getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // The provider gives every entry view type 0, and onCreateViewHolder ignores the type, so
        // one layout serves all cells.
        return mProvider.getItem(position).getViewType();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_profile, parent, false);

        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final AbstractDataProvider.Data item = mProvider.getItem(position);

        // Both branches set the click handler, the camera icon, the background and the picture. A
        // recycled holder may still carry the other kind's settings.
        if (item.isImage()) {
            holder.imageView.setOnClickListener(v -> listener.onClickImage());
            holder.imageCamera.setVisibility(View.GONE);
            holder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_image));
            Glide.with(context)
                    .load(item.getImageUrl())
                    .into(holder.imageView);
        } else {
            holder.imageView.setOnClickListener(v -> listener.onClickAdImage());
            holder.imageCamera.setVisibility(View.VISIBLE);
            holder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_gray_light));
            Glide.with(context)
                    .load("")
                    .into(holder.imageView);
        }
        if (item.isImage()) {
            holder.btnRemove.setVisibility(View.VISIBLE);
        } else {
            holder.btnRemove.setVisibility(View.GONE);
        }

        // set listeners
        holder.btnRemove.setOnClickListener(v -> listener.onClickRemoveItem(item.getId()));
    }


    @Override
    public int getItemCount() {
        return mProvider.getCount();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        Log.d(TAG, "onMoveItem(fromPosition = " + fromPosition + ", toPosition = " + toPosition + ")");

        if (mItemMoveMode == 0) {
            mProvider.moveItem(fromPosition, toPosition);
        } else {
            mProvider.swapItem(fromPosition, toPosition);
        }

        // the last slot stays in place, so a move onto it is reverted
        if (toPosition == getItemCount() - 1) {
            if (mItemMoveMode == 0) {
                mProvider.moveItem(toPosition, fromPosition);
            } else {
                mProvider.swapItem(toPosition, fromPosition);
            }
        }
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

        // Rebinds every cell so each view matches the provider's final order.
        notifyDataSetChanged();
    }

    @Override
    public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
        // Every cell, including the last one, can be picked up. Only moves onto the last slot are
        // undone, in onMoveItem.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {

        return null;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {

        return true;
    }


    public static class MyViewHolder extends AbstractDraggableItemViewHolder {
        public RoundedImageView imageView;
        public ImageButton btnRemove;
        public AppCompatImageView imageCamera;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgProfile);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            imageCamera = itemView.findViewById(R.id.imageCamera);
        }
    }
}
