// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the Maven registry does
// not serve. A navigator draws a MagicIndicator's tabs and follows the pager it is bound to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
