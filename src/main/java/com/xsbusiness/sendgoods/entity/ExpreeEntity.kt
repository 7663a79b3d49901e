/*
 * A plain mutable holder; both fields stay null until set.
 */
package com.xsbusiness.sendgoods.entity

/**
 * The express company that a waybill number belongs to.
 */
class ExpreeEntity {
    var expressName: String? = null
    var expressCode: String? = null
}
