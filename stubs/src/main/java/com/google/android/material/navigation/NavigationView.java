// Stand-in for Material's NavigationView (not served as a jar): inflates app:headerLayout and
// app:menu and shows the header above one row per menu item; tapping a row hands its item to the
// listener. Only the members the app calls.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final List<View> headers = new ArrayList<>();
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attribute(attrs, "menu");
        int headerRes = attribute(attrs, "headerLayout");
        if (headerRes != 0) {
            View header = LayoutInflater.from(context).inflate(headerRes, rows, false);
            headers.add(header);
            rows.addView(header);
        }
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        // Rows are built once here, so items added to getMenu() later get no row, unlike the
        // library, which rebuilds its list.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setPadding(32, 24, 32, 24);
            row.setCompoundDrawablePadding(24);
            row.setOnClickListener(v -> {
                // The listener's result is ignored, whereas the library marks the item checked
                // when it returns true.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            rows.addView(row);
        }
    }

    private static int attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }

    public View getHeaderView(int index) {
        // This throws IndexOutOfBoundsException past the one header, where the library returns
        // null.
        return headers.get(index);
    }

    public Menu getMenu() {
        return menu;
    }

    /** A null tint keeps each icon's own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < menu.size(); i++) {
            ((TextView) rows.findViewById(menu.getItem(i).getItemId())).setCompoundDrawableTintList(tint);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // icons are read when shown, so an icon the app set after inflating shows too
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            ((TextView) rows.findViewById(item.getItemId()))
                    .setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        }
    }
}
