// Stand-in for MagicIndicator's IPagerTitleView (JitPack only, see MagicIndicator): a tab title
// view (an android.view.View) told when its tab is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
