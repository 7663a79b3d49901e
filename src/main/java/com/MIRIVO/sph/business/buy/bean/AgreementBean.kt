/*
 * Holds an agreement's display name and the URL to open for it.
 */
package com.MIRIVO.sph.business.buy.bean

import androidx.annotation.Keep

@Keep
class AgreementBean(val name: String, val jumpUrl: String)
