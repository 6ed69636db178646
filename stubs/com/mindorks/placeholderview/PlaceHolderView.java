/*
 * Stands in for PlaceHolderView (com.mindorks.placeholderview.PlaceHolderView), which no registry
 * serves: a RecyclerView whose rows are plain objects. Each row's class names its layout with
 * @Layout; when the row is bound, its @View fields get the layout's views, its @Position fields the
 * row's position, its @Click methods are wired to the views with those ids, and its @Resolve methods
 * are called (see RowBinder). Rows of a @NonReusable class keep their own view; other rows of one
 * layout share recycled views. Only the members the app calls.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PlaceHolderView extends RecyclerView {
    private final RowAdapter rowAdapter = new RowAdapter();
    /** Set while RecyclerView swaps layout managers: it then calls removeAllViews for its children. */
    private boolean swappingLayoutManager;

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setAdapter(rowAdapter);
    }

    public Builder getBuilder() {
        return new Builder(this);
    }

    /** Adds a row at the end. */
    public <T> PlaceHolderView addView(T row) {
        return addView(rowAdapter.rows.size(), row);
    }

    /** Inserts a row at position; the rows after it move down. */
    public <T> PlaceHolderView addView(int position, T row) {
        RowBinder.of(row.getClass());
        rowAdapter.rows.add(position, row);
        rowAdapter.notifyItemInserted(position);
        // Rows after it change position: bind them again so their @Position fields follow.
        rowAdapter.notifyItemRangeChanged(position + 1, rowAdapter.rows.size() - position - 1);
        return this;
    }

    /** Removes every row. */
    @Override
    public void removeAllViews() {
        if (swappingLayoutManager) {
            super.removeAllViews();
        }
        // null while RecyclerView's constructor runs
        if (rowAdapter != null) {
            rowAdapter.clear();
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        swappingLayoutManager = true;
        try {
            super.setLayoutManager(layout);
        } finally {
            swappingLayoutManager = false;
        }
    }

    /** The rows, in order (a copy). */
    public List<Object> getAllViewResolvers() {
        return new ArrayList<>(rowAdapter.rows);
    }

    public Object getViewResolverAtPosition(int position) {
        return rowAdapter.rows.get(position);
    }

    public int getViewResolverCount() {
        return rowAdapter.rows.size();
    }

    /** The set-up calls the app chains on getBuilder(). */
    public static class Builder {
        private final PlaceHolderView view;

        Builder(PlaceHolderView view) {
            this.view = view;
        }

        public Builder setHasFixedSize(boolean hasFixedSize) {
            view.setHasFixedSize(hasFixedSize);
            return this;
        }

        public Builder setLayoutManager(LayoutManager layoutManager) {
            view.setLayoutManager(layoutManager);
            return this;
        }
    }

    private static final class RowAdapter extends Adapter<ViewHolder> {
        final List<Object> rows = new ArrayList<>();
        /** A view type of its own for each row of a @NonReusable class. */
        private final Map<Object, Integer> ownTypes = new IdentityHashMap<>();
        private final SparseIntArray ownTypeLayouts = new SparseIntArray();
        private int lastOwnType;

        void clear() {
            rows.clear();
            ownTypes.clear();
            ownTypeLayouts.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            RowBinder binder = RowBinder.of(row.getClass());
            if (!binder.nonReusable) {
                return binder.layoutId;
            }
            Integer type = ownTypes.get(row);
            if (type == null) {
                type = ++lastOwnType;
                ownTypes.put(row, type);
                ownTypeLayouts.put(type, binder.layoutId);
            }
            return type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = ownTypeLayouts.get(viewType, viewType);
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Object row = rows.get(position);
            RowBinder.of(row.getClass()).bind(row, holder.itemView, position);
        }
    }
}
