// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the Maven registry does
// not serve. A title that tells where its text sits, so an indicator can wrap the text only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
