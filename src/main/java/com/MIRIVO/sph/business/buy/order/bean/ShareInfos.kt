package com.MIRIVO.sph.business.buy.order.bean

import androidx.annotation.Keep

/** The share infos of a pay answer; nothing reads its fields. */
@Keep
class ShareInfos
