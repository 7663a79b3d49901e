package com.MIRIVO.sph.bean

import androidx.annotation.Keep

/** The recommended goods block of a looked-goods list; nothing reads its fields. */
@Keep
class ScGoodsData
