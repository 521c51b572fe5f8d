/*
 * Vertical layout with a row of equal-width tabs, a divider and a container that fills the rest.
 * Inside the container, the caller's content sits at the bottom, a dark mask above it and a popup
 * host above that. Tab clicks go through openMenu or closeMenu. These keep the field current, the
 * index of the open tab or -1, in step with which popup, arrow icon and mask are visible.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单：上面一排标签，点标签在内容上方展开对应的筛选视图，再点或点遮罩收起
 */
public class DropDownMenu extends LinearLayout {
    LinearLayout tabLayout;
    FrameLayout containerLayout;
    FrameLayout popupLayout;
    View maskView;
    /**
     * The field tabs and the field popupViews share indexes: entry i of popupViews is the panel
     * for entry i of tabs.
     */
    List<TextView> tabs = new ArrayList<>();
    List<View> popupViews = new ArrayList<>();
    //当前展开的标签，-1 为全部收起
    int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    /**
     * The tab row is 44 dp high and the divider 1 px. Weight 1 with height 0 lets the container
     * take the remaining height.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 44)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerLayout = new FrameLayout(context);
        addView(containerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Call this once, after construction and before any tab click. popupViews needs at least as
     * many entries as tabTexts, or get(i) throws. The add order, content then mask then popup
     * host, sets the drawing order, so the popup appears above the mask and the mask above the
     * content.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        containerLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88000000"));
        maskView.setVisibility(GONE);
        // Tapping the dimmed area outside the popup closes the menu.
        maskView.setOnClickListener(v -> closeMenu());
        containerLayout.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupLayout = new FrameLayout(getContext());
        popupLayout.setVisibility(GONE);
        // WRAP_CONTENT with the default top gravity makes the popup drop down from just under the
        // tabs, leaving the mask visible below it.
        containerLayout.addView(popupLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(Color.parseColor("#323232"));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_small_down, 0);
            final int index = i;
            tab.setOnClickListener(v -> {
                // Clicking the open tab again toggles it closed. Clicking any other tab switches
                // straight to that tab's panel.
                if (current == index) {
                    closeMenu();
                } else {
                    openMenu(index);
                }
            });
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            // Each popup is added to the host hidden. openMenu shows only the chosen one.
            popupLayout.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The parameter popupViews shadows the field, so this is needed to fill the list that
            // openMenu and closeMenu read.
            this.popupViews.add(popup);
        }
    }

    /**
     * Walks every tab, so switching from one open tab to another hides the old panel and resets
     * its arrow in the same pass.
     */
    private void openMenu(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            boolean open = i == index;
            popupViews.get(i).setVisibility(open ? VISIBLE : GONE);
            tabs.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? R.drawable.icon_arrow_small_up : R.drawable.icon_arrow_small_down, 0);
        }
        popupLayout.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        current = index;
    }

    /**
     * 改当前展开的标签的文字
     */
    public void setTabText(String text) {
        // Does nothing once the menu is closed, so call it before closeMenu, for example when the
        // user picks an option in the panel.
        if (current != -1) {
            tabs.get(current).setText(text);
        }
    }

    public void closeMenu() {
        // Calling it again while nothing is open returns at once, so repeated mask or tab taps are
        // harmless.
        if (current == -1) {
            return;
        }
        tabs.get(current).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_small_down, 0);
        popupViews.get(current).setVisibility(GONE);
        popupLayout.setVisibility(GONE);
        maskView.setVisibility(GONE);
        current = -1;
    }
}
