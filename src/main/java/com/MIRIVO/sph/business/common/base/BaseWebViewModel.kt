/*
 * Empty, shrink-protected view model that inherits all behaviour from BaseViewModel2.
 */
package com.MIRIVO.sph.business.common.base

import androidx.annotation.Keep
import com.elravia.base.viewmodel.BaseViewModel2

@Keep
class BaseWebViewModel : BaseViewModel2() {
}
