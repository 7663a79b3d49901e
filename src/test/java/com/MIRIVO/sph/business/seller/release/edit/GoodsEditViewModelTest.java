/*
 * Drives GoodsEditViewModel directly against a ShopServer. setUp sets goodsId 501, starts
 * loadGoodsDetail and waits for the release result, which also fills the submit bean and the price
 * bounds. Tests then edit the submit bean and call submitIfValid. They compare the model's toast
 * event and submit result with goods 501 as stored on the server.
 */
package com.MIRIVO.sph.business.seller.release.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The goods edit form's load and submit, as GoodsEditActivity drives its view model, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEditViewModelTest {

    private ShopServer server;
    private GoodsEditViewModel model;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        model = new GoodsEditViewModel();
        model.goodsId = "501";
        model.loadGoodsDetail();
        TestServer.await(() -> model.getReleaseResult().get() != null);
    }

    /**
     * Finds goods 501 in the store; if the row is missing the test fails with an AssertionError.
     */
    private JsonObject goods() {
        for (JsonElement e : server.store().list("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals("501")) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }

    /**
     * Gives the content of the latest action event, or null when the model has posted none.
     */
    private String toast() {
        return model.getBaseActionEvent().getValue() == null ? null : model.getBaseActionEvent().getValue().getContent();
    }

    @Test
    public void loadsTheFormAndSubmitsANewPrice() {
        GoodsReleaseBean bean = model.getReleaseResult().get();
        assertEquals("3200.00", bean.getToHandPrice());
        // The detail's "3200.00" becomes the submit bean's Long 3200, and the model's minimum
        // to-hand price is 10.
        assertEquals(Long.valueOf(3200), model.getSubmitBean().getToHandPrice());
        assertEquals(Long.valueOf(10), model.mComputePriceBean.getMinToHandPrice());

        model.getSubmitBean().setToHandPrice(3000L);
        model.getSubmitBean().setStockNum("2");
        model.submitIfValid();
        TestServer.await(() -> model.getSubmitSuccess().get() != null);
        assertEquals("3000.00", goods().get("toHandPrice").getAsString());
        assertEquals(2, goods().get("stockNum").getAsInt());
        // After the change, the old price 3200 heads the stored historyPrice.
        assertEquals(3200, goods().getAsJsonArray("historyPrice").get(0).getAsJsonObject().get("price").getAsInt());
    }

    @Test
    public void missingPriceAndZeroStockAreNotSent() {
        model.getSubmitBean().setToHandPrice(null);
        model.submitIfValid();
        // The refusal is read without waiting, so validation answers synchronously.
        assertEquals("请输入到手价", toast());

        model.getSubmitBean().setToHandPrice(3000L);
        model.getSubmitBean().setStockNum("0");
        model.submitIfValid();
        assertEquals("库存输入有误，请重新输入", toast());
        // Neither refused submit reached the server: there is no success result and the stored
        // price is still 3200.00.
        assertNull(model.getSubmitSuccess().get());
        assertEquals("3200.00", goods().get("toHandPrice").getAsString());
    }
}
