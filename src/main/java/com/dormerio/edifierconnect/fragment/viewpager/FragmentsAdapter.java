/*
 * Feeds a ViewPager from a caller-supplied list of fragments and builds the custom tab views that
 * label each page. Pages go through FragmentStatePagerAdapter but are shown when instantiated and
 * only hidden when the pager drops them, so the same fragment objects stay in the FragmentManager
 * for the adapter's life. getTabView picks each tab icon from two things: the skin value read from
 * preferences when the adapter is built, and the isRegister flag chosen by the constructor.
 * Outside the TWS layout, only the tab for position 0 starts selected.
 */
package com.dormerio.edifierconnect.fragment.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.ArrayList;
import java.util.List;

public class FragmentsAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    /**
     * Kept separately from the superclass so instantiateItem and destroyItem can run their own
     * show and hide transactions.
     */
    private FragmentManager fm;
    /**
     * Starts empty, so getCount returns 0 until setList supplies the pages.
     */
    private List<Fragment> fragmentsArray = new ArrayList<>();

    /**
     * Overwritten by every getTabView call, so it only ever refers to the icon of the most
     * recently built tab.
     */
    private ImageView mTabIcon;

    /**
     * getTabView reads this by fixed index, so the order of the entries below must match those
     * indexes.
     */
    private int[] mTabImgs;
    private int[] mTabImgs_register;
    /**
     * Read once in the constructor, so a later change to the stored preference does not reach an
     * existing adapter.
     */
    private int skin;
    /**
     * The two-argument constructor leaves this false, so its tabs always take the non-register
     * branch of getTabView.
     */
    private boolean isRegister = false;

    /**
     * Reads the skin through the application context rather than the context passed here; the
     * passed context is used only to inflate tab views.
     */
    public FragmentsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fm = fm;
        mContext = context;

        mTabImgs = new int[]{
                R.drawable.selector_marvel_indicator_up,
                R.drawable.selector_marvel_indicator_down,
                R.drawable.selector_default_circle_indicator,
                R.drawable.selector_eq_indicator_neo,
                R.drawable.selector_eq_indicator_min,
                R.drawable.selector_eq_indicator_dpp,
                R.drawable.selector_eq_indicator_s3,
                R.drawable.selector_eq_indicator_nb,
                R.drawable.selector_eq_indicator_min_v2,
                R.drawable.selector_register_indicator_nx};

        mTabImgs_register = new int[]{
                R.drawable.selector_register_indicator_nx,
                R.drawable.selector_register_indicator_min_v2,
                R.drawable.selector_register_indicator_s3000,
                R.drawable.selector_register_indicator_nbsp,
                R.drawable.selector_register_indicator_gx,
                R.drawable.selector_register_indicator_dpp,
                R.drawable.selector_register_indicator_min};

        skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
    }
    /**
     * Same setup as the constructor above, plus isRegister, which sends getTabView down its
     * register branch.
     */
    public FragmentsAdapter(FragmentManager fm, Context context , boolean isRegister) {
        super(fm);
        mTabImgs = new int[]{
                R.drawable.selector_marvel_indicator_up,
                R.drawable.selector_marvel_indicator_down,
                R.drawable.selector_default_circle_indicator,
                R.drawable.selector_eq_indicator_neo,
                R.drawable.selector_eq_indicator_min,
                R.drawable.selector_eq_indicator_dpp,
                R.drawable.selector_eq_indicator_s3,
                R.drawable.selector_eq_indicator_nb,
                R.drawable.selector_eq_indicator_min_v2,
                R.drawable.selector_register_indicator_nx};

        mTabImgs_register = new int[]{
                R.drawable.selector_register_indicator_nx,
                R.drawable.selector_register_indicator_min_v2,
                R.drawable.selector_register_indicator_s3000,
                R.drawable.selector_register_indicator_nbsp,
                R.drawable.selector_register_indicator_gx,
                R.drawable.selector_register_indicator_dpp,
                R.drawable.selector_register_indicator_min};


        this.fm = fm;
        this.isRegister = isRegister;
        mContext = context;

        skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to that list change
     * what getItem and getCount return.
     */
    public void setList(List<Fragment> fragmentsArray) {
        //这里接收一个list对象，用来记录fragment的显示
        this.fragmentsArray = fragmentsArray;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Hands back the fragment already in the list instead of creating one, and an index
        // outside 0..size-1 throws from List.get.
        return fragmentsArray.get(i);
    }

    @Override
    public int getCount() {
        return fragmentsArray.size();
    }

    //复用Fragment：创建时显示，销毁时只隐藏
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either returns the instance it already tracks for this position or gets
        // it from getItem and adds it to the container.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shown explicitly because destroyItem may have hidden it. commitAllowingStateLoss avoids
        // an exception after the host's state is saved, but the change can be lost on restore.
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Looks the fragment up by position in the list, ignoring the object argument. The
        // superclass is never called, so the fragment is neither removed nor has its state saved.
        Fragment fragment = fragmentsArray.get(position);
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * Inflates a fresh tab view on each call: the TWS layout always uses the first table entry,
     * and the other layout chooses by skin, using a separate table when isRegister is set.
     */
    public View getTabView(int position, boolean isTwsEarphone) {
        View view;
        //设置自定义View的样式
        if (isTwsEarphone) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_marvel_indicator, null);
            mTabIcon = view.findViewById(R.id.iv_tab_icon);
            mTabIcon.setImageResource(mTabImgs[0]);
            // Shifting the position means a TWS tab is never marked selected below; for example,
            // position 0 becomes 1.
            position++;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_indicator, null);
            mTabIcon = view.findViewById(R.id.iv_tab_icon);
            // In both branches NEOBUDS_PRO2 uses a drawable outside the tables, skins accepted by
            // isCommonSkin share the NEOBUDS_S icon, and a skin matched by no test falls to the
            // final else.
            if (isRegister) {
                if (this.skin == SkinType.NEOBUDS_PRO) {
                    mTabIcon.setImageResource(mTabImgs_register[3]);
                } else if (this.skin == SkinType.MINIONS) {
                    mTabIcon.setImageResource(mTabImgs_register[6]);
                } else if (this.skin == SkinType.DREAMPODS_PRO) {
                    mTabIcon.setImageResource(mTabImgs_register[5]);
                } else if (this.skin == SkinType.STAX_S3) {
                    // This skin takes its icon from mTabImgs even in the register branch.
                    mTabIcon.setImageResource(mTabImgs[6]);
                } else if (this.skin == SkinType.NEOBUDS_S  || isCommonSkin()) {
                    mTabIcon.setImageResource(mTabImgs[7]);
                }else if (this.skin == SkinType.S3000){
                    mTabIcon.setImageResource(mTabImgs_register[2]);
                }else if (this.skin == SkinType.MINIONS_V2){
                    mTabIcon.setImageResource(mTabImgs_register[6]);
                }else if (this.skin == SkinType.HECATE){
                    mTabIcon.setImageResource(mTabImgs_register[4]);
                }else if (this.skin == SkinType.NEOBUDS_PRO2){
                    mTabIcon.setImageResource(R.drawable.selector_eq_indicator_nbp2);
                }else {
                    // Any skin value not matched above gets register entry 0.
                    mTabIcon.setImageResource(mTabImgs_register[0]);
                }
            }else{
                if (this.skin == SkinType.NEOBUDS_PRO) {
                    mTabIcon.setImageResource(mTabImgs[3]);
                }else if (this.skin == SkinType.MINIONS) {
                    mTabIcon.setImageResource(mTabImgs[4]);
                }   else if (this.skin == SkinType.DREAMPODS_PRO) {
                    mTabIcon.setImageResource(mTabImgs[5]);
                }   else if (this.skin == SkinType.STAX_S3) {
                    mTabIcon.setImageResource(mTabImgs[6]);
                }   else if (this.skin == SkinType.NEOBUDS_S || isCommonSkin()) {
                    mTabIcon.setImageResource(mTabImgs[7]);
                }else if (this.skin == SkinType.MINIONS_V2){
                    mTabIcon.setImageResource(mTabImgs[8]);
                }else if (this.skin == SkinType.NEW_X){
                    mTabIcon.setImageResource(mTabImgs[9]);
                }else if (this.skin == SkinType.NEOBUDS_PRO2){
                    mTabIcon.setImageResource(R.drawable.selector_eq_indicator_nbp2);
                }else {
                    // Any skin value not matched above gets entry 2.
                    mTabIcon.setImageResource(mTabImgs[2]);
                }
            }
        }
        //设置默认选中效果
        mTabIcon.setSelected(position == 0);
        return view;
    }

    /**
     * True for the five skin values that share entry 7 with NEOBUDS_S in getTabView.
     */
    private boolean isCommonSkin(){
        return this.skin == SkinType.INITIALIZE  || this.skin == SkinType.COMMON || this.skin == SkinType.NULLVALUE || this.skin == SkinType.NB3 || this.skin == SkinType.DEFAULT_;
    }
}
