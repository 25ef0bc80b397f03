/*
 * Pager adapter that hosts a list of fragments and builds the tab views for them. instantiateItem
 * and destroyItem queue add, attach, detach or remove operations on one shared transaction.
 * finishUpdate commits that transaction and clears it, following the pager's instantiate, destroy
 * and finish cycle. Fragments are tagged from the container id and the position, so a later pass
 * finds and reattaches a fragment created earlier. While the refresh flag is set, fragments that
 * implement RefeshFragment are reported as gone and removed, then replaced by the list's current
 * instances. The flag clears once the last position is instantiated.
 */
package com.dormerio.edifierconnect.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class TapFragmentPagerAdapter extends PagerAdapter {

    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = true;

    private final FragmentManager mFragmentManager;
    /**
     * Opened lazily by the first instantiate or destroy of a pass, and set back to null after the
     * commit in finishUpdate.
     */
    private FragmentTransaction mCurTransaction = null;
    /**
     * The fragment whose menu and user-visible hint are on; every other fragment this adapter
     * handles keeps both off.
     */
    private Fragment mCurrentPrimaryItem = null;
    private Context mContext;
    private List<String> mTabList;
    private List<Integer> mTabImgList;



    /**
     * Each getTabView call overwrites these, so they point only at the last tab built.
     */
    private ImageView mTabIcon;
    private TextView mTabText;

    /**
     * Set by setRefesh. While true, getItemPosition, instantiateItem and destroyItem treat
     * RefeshFragment instances as replaceable.
     */
    private boolean isRefesh = false;

    /**
     * True only when the flag is on and the object implements RefeshFragment; all other fragments
     * keep the normal detach and reattach path.
     */
    public boolean isRefesh(Object fragment) {
        return isRefesh && fragment instanceof RefeshFragment;
    }

    public void setRefesh(boolean refesh) {
        isRefesh = refesh;
    }

    public TapFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }


    public TapFragmentPagerAdapter(FragmentManager fm, List<String> tabList, Context context, List<Fragment> fragments,List<Integer> mTabImglist) {
        mFragmentManager = fm;
        this.mTabList = tabList;
        mContext = context;
        list = fragments;
        mTabImgList = mTabImglist;
    }

    public void setTabList(List<String> tabList,List<Integer> mTabImglist) {
        this.mTabList = tabList;
        mTabImgList = mTabImglist;
    }

    /**
     * Fragments by position. getItem indexes this list directly, so a position past its size
     * throws.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * The size is logged first, so a null argument fails there before the list is touched.
     */
    public void setFragments(List<Fragment> fragments) {
        Z.Log(TAG, "setFragments fragments_size:"+fragments.size());
        if (list != null) {
            list = fragments;
        }
    }

    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Builds one tab: the label comes from the tab list, the text color selector from the saved
     * "skin" value, and the icon from the image list when that list is not empty. Only position 0
     * starts selected, so the first tab begins highlighted. Text is 11sp for Chinese locales and
     * 10sp otherwise, with 9sp on one specific device model.
     */
    public View getTabView(int currentPosition) {

        int skin=new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_main_tab_neo, null);
        mTabText = view.findViewById(R.id.tv_tab_text);
        mTabIcon = view.findViewById(R.id.iv_tab_icon);
        mTabText.setText(mTabList.get(currentPosition));

        mTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        if (!MyUtils.isZh()){
            mTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        }

        Z.Log(TAG, "getTabView position:" +currentPosition+",mTabImgList_size:"+mTabImgList.size()+",skin:"+skin);
        // A skin value with no matching branch falls back to the final default selector.
        if(skin==SkinType.NEOBUDS_PRO||skin==SkinType.NEOBUDS_PRO2){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_neo);
            mTabText.setTextColor(colorStateList);
        }else if(skin==SkinType.MINIONS){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_min);
            mTabText.setTextColor(colorStateList);
        }else if(skin==SkinType.DREAMPODS_PRO){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_dpp);
            mTabText.setTextColor(colorStateList);
        }else if(skin==SkinType.S3000){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_s3000);
            mTabText.setTextColor(colorStateList);
        }
        else if(skin==SkinType.NEOBUDS_S){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.tab_nbs_selector);
            mTabText.setTextColor(colorStateList);
        }
        else if(skin==SkinType.STAX_S3){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_s3);
            mTabText.setTextColor(colorStateList);
        }
        else if(skin==SkinType.HECATE){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text);
            mTabText.setTextColor(colorStateList);
        }else if(skin==SkinType.MINIONS_V2){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_min_v2);
            mTabText.setTextColor(colorStateList);
        }else if(skin==SkinType.NEW_X){
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_main_tab_text_nx);
            mTabText.setTextColor(colorStateList);
        }
        else{
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.tab_nb3_selector);
            mTabText.setTextColor(colorStateList);
        }


        // An empty icon list leaves the image unset. A non-empty list must hold an entry for every
        // position, or get throws.
        if (mTabImgList.size() > 0) {
            mTabIcon.setImageResource(mTabImgList.get(currentPosition));
        }

        mTabText.setSelected(currentPosition == 0);
        mTabIcon.setSelected(currentPosition == 0);

        // For non-Chinese locales this overrides the size set above. The device check compares the
        // brand and model strings exactly.
        if (!MyUtils.isZh()){
            if(SystemUtil.getDeviceBrand().equals("Xiaomi")&& SystemUtil.getSystemModel().equals("M2102K1AC")){
                mTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
            }else {
                mTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // The tag is built from the container id and the position. For example, container id 100
        // and position 2 give android:switcher:100:2, and the same tag finds the fragment on later
        // passes.
        long itemId = getItemId(position);

        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        // A tagged fragment is reattached unless a refresh is on and it is a RefeshFragment. In
        // that case the list's instance for the position is added instead, because destroyItem
        // removed the old one in the same refresh.
        if (fragment != null && !isRefesh(fragment)) {
            if (DEBUG) Z.Log(TAG, "Attaching item #" + itemId + ": f=" + fragment + ",isRefesh:" + isRefesh + ",position:" + position);
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            Z.Log(TAG, "Adding item #" + itemId + ": f=" + fragment + ",position:" + position);
            mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }

        // New pages start with the menu and visibility hint off; setPrimaryItem turns them on for
        // the page shown.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        // The flag clears only when the last list position is instantiated; later passes then go
        // back to plain attach and detach.
        if (isRefesh(fragment) && (list.size() - 1 == position)) {
            isRefesh = false;
        }

        return fragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The removal or detach joins the transaction of the current pass.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        Z.Log(TAG, "Detaching item #" + getItemId(position) + ": f=" + object + " v="
                + ((Fragment) object).getView());

        // During a refresh, a RefeshFragment is removed so instantiateItem can add a new instance
        // under the same tag. Other fragments are only detached, which keeps them in the manager
        // for reattach.
        if (isRefesh(object)) {
            Z.Log(TAG, "remove item #" + getItemId(position) + ": f=" + object + " v="
                    + ((Fragment) object).getView());
            mCurTransaction.remove((Fragment) object);
        } else {
            Z.Log(TAG, "detach item #" + getItemId(position) + ": f=" + object + " v="
                    + ((Fragment) object).getView());
            mCurTransaction.detach((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Moves the menu and visibility flags from the previous primary fragment to the new one.
        // Repeated calls with the same fragment do nothing.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Commits with state loss allowed, so a commit after the host has saved its state does not
        // throw. Changes made that way are not in the saved state.
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view is the fragment's own root view, which exists once the committed add or
        // attach has created it.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so the pager restores nothing, and fragments are found again by tag.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Ids equal positions, so each tag is tied to a position rather than to a particular fragment.
     */
    public long getItemId(int position) {
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and re-create the page when the data set
        // changes. All other pages stay where they are.
        if (isRefesh(object)) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    /**
     * A marker only: implementing it opts a fragment into the refresh path.
     */
    public interface RefeshFragment {

    }
}
