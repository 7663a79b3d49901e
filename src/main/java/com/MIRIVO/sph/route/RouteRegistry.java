package com.MIRIVO.sph.route;

import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskActivity;
import com.MIRIVO.sph.business.common.base.WebViewClientActivity;
import com.MIRIVO.sph.business.common.ui.ChoiceAreaActivity;
import com.MIRIVO.sph.business.launch.splash.SplashActivity;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.seller.release.consign.detail.ConsignBookingDetailActivity;
import com.MIRIVO.sph.business.seller.release.consign.detail.ExpressInfoActivity;
import com.MIRIVO.sph.business.seller.release.consign.release.ConsignReleaseAddActivity;
import com.MIRIVO.sph.business.seller.release.consign.release.ConsignReleaseSubmitActivity;
import com.MIRIVO.sph.business.user.earn.MyEarnActivity;
import com.MIRIVO.sph.business.user.login.LoginActivity;
import com.MIRIVO.sph.business.user.setting.MineSetAct;
import com.MIRIVO.sph.sendgoods.SendGoodsActivity;
import com.MIRIVO.sph.ui.AddNewAddressAct;
import com.MIRIVO.sph.ui.BindPayAccountAct;
import com.MIRIVO.sph.ui.CameraPreviewAct;
import com.MIRIVO.sph.ui.ChooseAddressAct;
import com.MIRIVO.sph.ui.ChooseBrandActV322;
import com.MIRIVO.sph.ui.ChooseBrandFromServerAct;
import com.MIRIVO.sph.ui.ChooseCateAct;
import com.MIRIVO.sph.ui.ChooseGoodsSizeActV330;
import com.MIRIVO.sph.ui.ChooseTypeFromServerAct;
import com.MIRIVO.sph.ui.CouponManageAct;
import com.MIRIVO.sph.ui.CropImageActivity;
import com.MIRIVO.sph.ui.EditNickNameAct;
import com.MIRIVO.sph.ui.GoodsControlC2cActivity;
import com.MIRIVO.sph.ui.GoodsControlGlovesActivity;
import com.MIRIVO.sph.ui.GoodsSaledControlAct;
import com.MIRIVO.sph.ui.MessageFromNetListAct;
import com.MIRIVO.sph.ui.PayWayAct;
import com.MIRIVO.sph.ui.ReleaseShopCouponAct;
import com.MIRIVO.sph.ui.SendGoodAct;
import com.MIRIVO.sph.ui.SpNetDialogAct;
import com.MIRIVO.sph.ui.WithDrawActivity;
import com.garrolia.basekit.router.RouteMap;
import com.zbar.lib.CaptureActivity;

/**
 * Description:  路由统一注册类
 */
final public class RouteRegistry {

    /**
     * Static and stateless; a second call repeats every register call with the same arguments.
     */
    public static void registerRoutes(){
        // app
        RouteMap.register("native://app/ui/MainActivity", MainActivity.class.getName());
        // Each line pairs one literal key with one class, so adding a screen means adding a line
        // here with a new key string.
        RouteMap.register("native://app/ui/SplashActivity", SplashActivity.class.getName());
        // user
        RouteMap.register("native://app/ui/LoginActivity", LoginActivity.class.getName());
        // release
        RouteMap.register("native://app/ui/CameraPreviewAct", CameraPreviewAct.class.getName());
        RouteMap.register("native://app/ui/ChooseAddressAct", ChooseAddressAct.class.getName());
        RouteMap.register("native://app/ui/AddNewAddressAct", AddNewAddressAct.class.getName());
        // The key's last segment need not match the class name: "MyearnAct" maps to
        // MyEarnActivity, so searching for the class name will not find this key.
        RouteMap.register("native://app/ui/MyearnAct", MyEarnActivity.class.getName());
        RouteMap.register("native://app/ui/BindPayAccountAct", BindPayAccountAct.class.getName());
        RouteMap.register("native://app/ui/WithDrawActivity", WithDrawActivity.class.getName());
        RouteMap.register("native://app/ui/WebViewClientActivity", WebViewClientActivity.class.getName());
        // "AddAreaAct" maps to ChoiceAreaActivity; a caller must use the key string, not the class
        // name.
        RouteMap.register("native://app/ui/AddAreaAct", ChoiceAreaActivity.class.getName());
        RouteMap.register("native://app/ui/EditNickNameAct", EditNickNameAct.class.getName());
        // This key uses a zbar segment instead of ui and maps to a class from the com.zbar.lib
        // package.
        RouteMap.register("native://app/zbar/CaptureActivity", CaptureActivity.class.getName());
        RouteMap.register("native://app/ui/MineSetAct", MineSetAct.class.getName());
        RouteMap.register("native://app/ui/SendGoodAct", SendGoodAct.class.getName());
        // Key and class differ: "AddGlovesGoodsAct" opens ConsignReleaseAddActivity.
        RouteMap.register("native://app/ui/AddGlovesGoodsAct", ConsignReleaseAddActivity.class.getName());

        RouteMap.register("native://app/ui/NetDialogAct", SpNetDialogAct.class.getName());

        RouteMap.register("native://app/ui/PayWayAct", PayWayAct.class.getName());
        RouteMap.register("native://app/ui/PayWayAct", BaseCashierDeskActivity.class.getName());
        RouteMap.register("native://app/ui/MessageFromNetListAct", MessageFromNetListAct.class.getName());

        // CropImageActivity is registered under two keys, here and under a nim/common/activity
        // path below; removing or renaming one key leaves the other in place.
        RouteMap.register("native://app/ui/CropImageActivity", CropImageActivity.class.getName());

        RouteMap.register("native://app/ui/GoodsSaledControlAct", GoodsSaledControlAct.class.getName());

        RouteMap.register("native://app/ui/ReleaseShopCouponAct", ReleaseShopCouponAct.class.getName());
        RouteMap.register("native://app/ui/ChooseBrandFromServerAct", ChooseBrandFromServerAct.class.getName());
        RouteMap.register("native://app/ui/CouponManageAct", CouponManageAct.class.getName());
        RouteMap.register("native://app/ui/ChooseTypeFromServerAct", ChooseTypeFromServerAct.class.getName());
        // The versioned key "ReleaseGlovesActV302" maps to ConsignReleaseSubmitActivity, and
        // "GlovesDetailAct" on the next line maps to ConsignBookingDetailActivity.
        RouteMap.register("native://app/ui/ReleaseGlovesActV302", ConsignReleaseSubmitActivity.class.getName());
        RouteMap.register("native://app/ui/GlovesDetailAct", ConsignBookingDetailActivity.class.getName());
        RouteMap.register("native://app/ui/GoodsControlC2cActivity", GoodsControlC2cActivity.class.getName());
        RouteMap.register("native://app/ui/GoodsControlGlovesActivity", GoodsControlGlovesActivity.class.getName());
        RouteMap.register("native://app/nim/common/activity/CropImageActivity", CropImageActivity.class.getName());
        RouteMap.register("native://app/ui/ChooseCateAct", ChooseCateAct.class.getName());
        RouteMap.register("native://app/ui/ChooseBrandActV322", ChooseBrandActV322.class.getName());
        RouteMap.register("native://app/ui/ExpressInfoAct", ExpressInfoActivity.class.getName());
        RouteMap.register("native://app/ui/ChooseGoodsSizeActV330", ChooseGoodsSizeActV330.class.getName());
        // "AppUiSendGoodsActivity" maps to SendGoodsActivity from the sendgoods package; it is a
        // separate class from SendGoodAct, which has its own key above.
        RouteMap.register("native://app/ui/AppUiSendGoodsActivity",SendGoodsActivity.class.getName());
    }
}
