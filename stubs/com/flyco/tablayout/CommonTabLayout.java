/* Stand-in for the FlycoTabLayout library (not served for the support library): a row of equal tabs, each
   an icon over a title with a message badge. Given fragments and a container, it shows the selected tab's
   fragment there (all are added once and hidden or shown). Reads no custom attributes. */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private int currentTab;
    private int textSelectColor = 0xff333333;
    private int textUnselectColor = 0xff999999;
    private OnTabSelectListener listener;
    private FragmentManager fragmentManager;
    private int containerViewId;
    private ArrayList<Fragment> fragments;
    /** The row of tabs, this layout's first child (callers reach the tabs through getChildAt(0)). */
    private final LinearLayout tabsContainer;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The tl_ attributes given in XML (indicator, underline, divider, text and icon settings) are
     * not read in this stub, unlike the library, which styles the tabs from them.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static class Tab {
        RelativeLayout root;
        ImageView icon;
        TextView title;
        MsgView msg;
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        // A null list is taken as empty in this stub; the library's setTabData throws
        // IllegalStateException for a null or empty list.
        if (entities != null) {
            tabEntities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /** Tabs plus their fragments, shown one at a time in the container of the activity. */
    public void setTabData(ArrayList<CustomTabEntity> entities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerViewId = containerViewId;
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment, fragment.getClass().getName());
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        setTabData(entities);
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        tabs.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            Tab tab = new Tab();
            tab.root = new RelativeLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setId(generateViewId());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            tab.icon = new ImageView(getContext());
            tab.title = new TextView(getContext());
            tab.title.setGravity(Gravity.CENTER);
            boolean hasIcon = entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0;
            tab.icon.setVisibility(hasIcon ? VISIBLE : GONE);
            tab.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, hasIcon ? 12 : 14);
            tab.title.setText(entity.getTabTitle());
            content.addView(tab.icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            content.addView(tab.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.root.addView(content, contentParams);
            tab.msg = new MsgView(getContext());
            tab.msg.setVisibility(GONE);
            RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            msgParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
            msgParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
            tab.root.addView(tab.msg, msgParams);
            final int position = i;
            tab.root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab.root, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            tab.title.setTextColor(selected ? textSelectColor : textUnselectColor);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (icon != 0) {
                tab.icon.setImageResource(icon);
            }
        }
        if (fragments != null && currentTab < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabStyles();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public ImageView getIconView(int position) {
        return tabs.get(position).icon;
    }

    public MsgView getMsgView(int position) {
        return position < tabs.size() ? tabs.get(position).msg : null;
    }

    public void showMsg(int position, int num) {
        if (position < tabs.size()) {
            tabs.get(position).msg.show(num);
        }
    }

    public void hideMsg(int position) {
        if (position < tabs.size()) {
            tabs.get(position).msg.setVisibility(GONE);
        }
    }

    /** Moves the badge: leftPadding to the right of the tab content, bottomPadding up from its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position < tabs.size()) {
            MsgView msg = tabs.get(position).msg;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
            // Both margins are used as raw pixels in this stub, while the library takes them in dp
            // and converts them to pixels.
            lp.leftMargin = (int) leftPadding;
            lp.topMargin = (int) -bottomPadding;
            msg.setLayoutParams(lp);
        }
    }
}
