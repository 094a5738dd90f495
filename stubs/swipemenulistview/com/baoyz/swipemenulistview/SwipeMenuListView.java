// Small replacement written from the app's calls: a ListView whose rows show a menu of buttons
// on their right side after a left swipe. Opening and closing is a plain visibility change.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private ListAdapter innerAdapter;
    /** Adapter position of the row whose menu is open, or -1. */
    private int openPosition = -1;

    private final int touchSlop;
    private float downX;
    private float downY;
    private MenuRow downRow;
    /** True while the rest of the current gesture belongs to a swipe, not to the list. */
    private boolean consumingGesture;
    /** True when this gesture's DOWN closed a menu, so its tap must not click a row. */
    private boolean swallowTap;

    private final DataSetObserver closeOnChange = new DataSetObserver() {
        @Override
        public void onChanged() {
            openPosition = -1;
        }

        @Override
        public void onInvalidated() {
            openPosition = -1;
        }
    };

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Shows each row of the given adapter together with its swipe menu. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterDataSetObserver(closeOnChange);
        }
        innerAdapter = adapter;
        openPosition = -1;
        if (adapter != null) {
            adapter.registerDataSetObserver(closeOnChange);
        }
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Opens the menu of the row at this adapter position and closes any other. */
    public void smoothOpenMenu(int position) {
        openPosition = position;
        refreshOpenState();
    }

    private void closeMenu() {
        openPosition = -1;
        refreshOpenState();
    }

    private void refreshOpenState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow) {
                MenuRow row = (MenuRow) child;
                row.setOpen(row.position == openPosition);
            }
        }
    }

    private MenuRow rowAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return (MenuRow) child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean listIntercepts = super.onInterceptTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            consumingGesture = false;
            swallowTap = false;
            downX = ev.getX();
            downY = ev.getY();
            downRow = rowAt(downX, downY);
            if (openPosition != -1 && !(downRow != null && downRow.position == openPosition
                    && downRow.isOnMenu(downX - downRow.getLeft()))) {
                // A touch anywhere but on the open menu closes it; a tap then clicks nothing.
                closeMenu();
                swallowTap = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE && checkSwipe(ev)) {
            return true;
        } else if (action == MotionEvent.ACTION_UP && swallowTap) {
            swallowTap = false;
            cancelListTouch(ev);
            return true;
        }
        return listIntercepts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (consumingGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                consumingGesture = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && checkSwipe(ev)) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP && swallowTap) {
            swallowTap = false;
            cancelListTouch(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Opens (left) or closes (right) the touched row's menu once the move is clearly sideways. */
    private boolean checkSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)) {
            // A vertical scroll: the list handles it and its own UP clicks nothing.
            swallowTap = false;
        }
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        if (dx < 0 && downRow != null) {
            smoothOpenMenu(downRow.position);
        } else if (dx > 0 && openPosition != -1) {
            closeMenu();
        } else {
            return false;
        }
        consumingGesture = true;
        swallowTap = false;
        cancelListTouch(ev);
        return true;
    }

    /** Lets the list drop its pressed state and pending click, as this gesture is not a row tap. */
    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void onMenuItemClicked(MenuRow row, int index) {
        if (menuItemClickListener != null) {
            // The listener's boolean result is ignored here and the menu always closes. In the
            // library, returning true keeps the menu open.
            menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
        closeMenu();
    }

    /** Row container: the app's row view on the left, its menu (hidden until opened) on the right. */
    private class MenuRow extends LinearLayout {
        int position;
        View content;
        SwipeMenu menu;
        SwipeMenuCreator builtWith;
        final LinearLayout menuLayout;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuLayout = new LinearLayout(context);
            menuLayout.setOrientation(HORIZONTAL);
            menuLayout.setVisibility(GONE);
            addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams old = view.getLayoutParams();
            int height = old != null ? old.height : LayoutParams.WRAP_CONTENT;
            addView(view, 0, new LayoutParams(0, height, 1f));
        }

        void buildMenu(SwipeMenuCreator creator) {
            builtWith = creator;
            menu = new SwipeMenu(getContext());
            if (creator != null) {
                creator.create(menu);
            }
            menuLayout.removeAllViews();
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER);
                view.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    view.setImageResource(item.getIcon());
                }
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClicked(MenuRow.this, index);
                    }
                });
                int width = item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT;
                menuLayout.addView(view, new LayoutParams(width, LayoutParams.MATCH_PARENT));
            }
        }

        void setOpen(boolean open) {
            menuLayout.setVisibility(open && menuLayout.getChildCount() > 0 ? VISIBLE : GONE);
        }

        boolean isOnMenu(float x) {
            return menuLayout.getVisibility() == VISIBLE && x >= menuLayout.getLeft();
        }
    }

    /** Passes everything through to the app's adapter and wraps each row view in a MenuRow. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = inner.getView(position, row != null ? row.content : null, parent);
            if (row == null) {
                row = new MenuRow(parent.getContext());
            }
            row.setContent(content);
            if (row.menu == null || row.builtWith != menuCreator) {
                row.buildMenu(menuCreator);
            }
            row.position = position;
            row.setOpen(position == openPosition);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }
    }
}
