/*
 * Extends JPush's JCommonService without overriding anything, inheriting its behavior unchanged.
 */
package com.MIRIVO.sph.jpush

import cn.jpush.android.service.JCommonService

class SpJCommonService : JCommonService() {

}
