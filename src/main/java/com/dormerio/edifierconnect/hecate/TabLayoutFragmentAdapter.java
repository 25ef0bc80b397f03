/*
 * Supplies a view pager with fragments and page titles from parallel lists given to the
 * constructor, and builds custom tab views. A position indexes mFragments, mTabList and
 * mTabImgList alike, so the lists must line up, while getCount follows the fragment list alone.
 * getTabView inflates a tab with its title, a selector text color and an optional icon, and marks
 * only position 0 selected.
 */
package com.dormerio.edifierconnect.hecate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.Z;

import java.util.List;

public class TabLayoutFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTabList;
    private List<Integer> mTabImgList;
    private Context mContext;
    /**
     * Hold the views of the most recently built tab; each getTabView call overwrites them.
     */
    private TextView mTabText;
    private ImageView mTabIcon;
    private TextView mUnreadText;

    private static final String TAG = "TabLayoutFragmentAdapte";
    private long baseId = 0;

    /**
     * Leaves every list unset; only the five-argument constructor supplies them.
     */
    public TabLayoutFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    private FragmentManager fragmentManager;

    public TabLayoutFragmentAdapter(FragmentManager fm, List<String> list, Context context, List<Fragment> fragments, List<Integer> mTabImglist) {
        super(fm);
        this.fragmentManager = fm;
        this.mTabList = list;
        this.mContext = context;
        this.mFragments = fragments;
        this.mTabImgList = mTabImglist;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    public List<Fragment> getFragmentsList() {
        return mFragments;
    }

    public View getTabView(int position) {
        // The skin value is read only for the log line below.
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_main_tab_neo, null);
        mTabText = view.findViewById(R.id.tv_tab_text);
        mTabIcon = view.findViewById(R.id.iv_tab_icon);
        mTabText.setText(mTabList.get(position));
        Z.Log(TAG, "getTabView position:" + position + ",mTabImgList_size:" + mTabImgList.size() + ",skin:" + skinValue);
        ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.tab_nb3_selector);
        mTabText.setTextColor(colorStateList);
        // An empty icon list gives tabs without icons; a non-empty one needs an entry for every
        // position.
        if (mTabImgList.size() > 0) {
            mTabIcon.setImageResource(mTabImgList.get(position));
        }

        // Position 0 starts selected so the first tab shows its selected colors before any tab
        // change.
        mTabText.setSelected(position == 0);
        mTabIcon.setSelected(position == 0);
        return view;
    }


}
