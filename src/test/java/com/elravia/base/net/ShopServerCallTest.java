package com.elravia.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elravia.base.XsBaseApplication;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.AppShopServer;
import shopserver.ShopServer;

/** The app's Retrofit client reaches the shop server through the base-URL setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class ShopServerCallTest {

    /** The verify-code and login calls as the app's VerifyCodeApi and LoginApi declare them. */
    interface SignInApi {
        @GET("/shop/app/verifyCode")
        Observable<BaseResponse<Object>> getVerifyCode(@QueryMap GetParam param);

        @POST("/shop/app/login")
        Observable<BaseResponse<SpUserInfoBean>> login(@Body RequestBody params);
    }

    private static RequestBody login(String account, String code) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"account\":\"" + account + "\",\"password\":\"" + code + "\",\"loginType\":1}");
    }

    @Test
    public void smsLoginReturnsTheSellerAndAWrongCodeTheServersMessage() {
        ShopServer server = AppShopServer.start();
        SignInApi api = RetrofitClient2.INSTANCE.getRetrofitService(SignInApi.class);
        String mobile = "13800000001";

        assertEquals(0, api.getVerifyCode(new GetParam().add("mobile", mobile).add("type", "1").build()).blockingFirst().getCode());

        BaseResponse<SpUserInfoBean> wrong = api.login(login(mobile, "x")).blockingFirst();
        assertEquals(2002, wrong.getCode());
        assertEquals("验证码错误", wrong.getMsg());

        BaseResponse<SpUserInfoBean> ok = api.login(login(mobile, server.store().issuedCode(mobile, "1"))).blockingFirst();
        assertEquals(0, ok.getCode());
        assertEquals(mobile, ok.getData().getMobile());
        assertEquals(Integer.valueOf(10001), ok.getData().getUserId());
        assertFalse(ok.getData().getToken().isEmpty());
    }
}
