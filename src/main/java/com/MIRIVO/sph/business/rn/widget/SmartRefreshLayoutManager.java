/*
 * Exposes ReactSmartRefreshLayout to React Native as the native component XsRnRefreshView.
 * createViewInstance builds the view and caches the JS event emitter. addEventEmitters then
 * attaches a listener that turns refresh, load-more and header-pull callbacks into direct events,
 * whose JS prop names are declared in getExportedCustomDirectEventTypeConstants. Props flow the
 * other way: enableLoadMore switches the footer, and setting isRefreshing to false closes a
 * refresh that an onXsRefresh event started.
 */
package com.MIRIVO.sph.business.rn.widget;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Map;

public class SmartRefreshLayoutManager extends ViewGroupManager<ReactSmartRefreshLayout> {
  protected static final String REACT_CLASS = "XsRnRefreshView";
  private RCTEventEmitter mEventEmitter;
  /**
   * These hold the most recently created view and context, and each createViewInstance call
   * overwrites them. The listeners read mEventEmitter when an event fires, not when they are
   * attached.
   */
  private ReactSmartRefreshLayout mSmartRefreshLayout;
  private ThemedReactContext mThemedReactContext;


  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Each key is the event name passed to receiveEvent below, and registrationName is the JS prop
    // that receives it, here the same string.
    MapBuilder.Builder builder = MapBuilder.builder();

    builder.put("onXsLoadMore",
      MapBuilder.of("registrationName", "onXsLoadMore"));
    builder.put("onXsRefresh",
      MapBuilder.of("registrationName", "onXsRefresh"));
    builder.put("onXsHeaderPulling",
            MapBuilder.of("registrationName", "onXsHeaderPulling"));

    return builder.build();
  }

  @ReactProp(defaultBoolean = false, name = "enableLoadMore")
  public void setBorderRadius(SmartRefreshLayout view, boolean enableLoadMore) {
      view.setEnableLoadMore(enableLoadMore);
  }

  @ReactProp(defaultBoolean = false, name = "isRefreshing")
  public void setIsRefreshing(SmartRefreshLayout view, boolean isRefreshing) {
    // Only false acts, ending the header refresh; true does nothing, so a refresh starts only from
    // the user's pull and never from this prop.
    if(!isRefreshing) {
      view.finishRefresh();
    }
  }

  @Override
  protected void addEventEmitters(final ThemedReactContext reactContext, final ReactSmartRefreshLayout refreshLayout) {
    refreshLayout.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {

          }
        });

    refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.listener.OnMultiListener() {
      private int getViewId() {
        // Reads the id when each event fires, so the event goes to whatever id the view holds at
        // that moment.
        return refreshLayout.getId();
      }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {

        }

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            WritableMap event = Arguments.createMap();
            event.putDouble("percent", (double)percent);
            // Sent on every header movement, whether dragging or animating, with the library's
            // percent widened to double for the JS map.
            mEventEmitter.receiveEvent(getViewId(), "onXsHeaderPulling", event);
        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
      public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

      }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The footer is finished right after the event is sent, so it closes without waiting
            // for JS to load anything.
            mEventEmitter.receiveEvent(getViewId(), "onXsLoadMore", null);
            refreshLayout.finishLoadMore();
        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

        }

        @Override
      public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike load-more, the header keeps refreshing until JS sets isRefreshing to false.
        mEventEmitter.receiveEvent(getViewId(), "onXsRefresh", null);
      }
    });
  }

  @Override
  protected ReactSmartRefreshLayout createViewInstance(ThemedReactContext reactContext) {
    mThemedReactContext = reactContext;
    mEventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
    mSmartRefreshLayout = new ReactSmartRefreshLayout(mThemedReactContext);
    // Pull-to-refresh is on from creation, while load-more stays off until the enableLoadMore prop
    // turns it on.
    mSmartRefreshLayout.setEnableRefresh(true);
    mSmartRefreshLayout.setEnableLoadMore(false);
    return mSmartRefreshLayout;
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
