/*
 * Gson-mapped holder of a cart count, read from the JSON key result.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class CartNumBean(@SerializedName("result")
                  val cartNum: Int) : Serializable
