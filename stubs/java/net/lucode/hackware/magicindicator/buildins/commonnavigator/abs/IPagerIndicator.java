// Stand-in for MagicIndicator's IPagerIndicator (JitPack only, see MagicIndicator): the mark under
// the selected tab (an android.view.View), following the pager's scroll over the title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset);
}
