/*
 * Implemented by the host screen so its pages read the booking, the self-delivery option, the type
 * and the address from one place, and ask it to toggle fragments or show the finish page.
 */
package com.MIRIVO.sph.sendgoods;

import com.MIRIVO.sph.sendgoods.entity.BookingDataEntity;
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity;

/**
 * What the send-goods host screen gives its take-goods and send-goods pages.
 */
public interface SendGoodsDealListener {

    BookingDataEntity getBookingData();

    Integer getCanSelfDelivery();

    void showFinishPage(int finishType, String promptText);

    SendDeliveryStateEntity.SendDeliveryStateBean.CorporationAddressInfoBean getCorporationAddressInfo();

    void toggleFragment();

    Integer getType();
}
